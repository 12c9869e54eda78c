/*
 * Dagger factory for MainController; each get() calls ControllerFactoryModule.provideController(),
 * which constructs a new MainController, so this factory hands out a fresh controller per call.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.features.main.MainController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactoryModule_ProvideControllerFactory implements Factory<MainController> {
  private final ControllerFactoryModule module;

  public ControllerFactoryModule_ProvideControllerFactory(ControllerFactoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public MainController get() {  
    // The module's constructor call cannot yield null, so checkNotNull here only passes the object
    // through.
    return Preconditions.checkNotNull(
        module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainController> create(ControllerFactoryModule module) {  
    return new ControllerFactoryModule_ProvideControllerFactory(module);
  }
}

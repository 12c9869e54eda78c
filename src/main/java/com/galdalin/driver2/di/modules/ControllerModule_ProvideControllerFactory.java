/*
 * Dagger factory that returns the Conductor Controller stored in a ControllerModule; every get()
 * hands back that same stored object, so all injections from one module share the requesting
 * controller.
 */
package com.galdalin.driver2.di.modules;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ProvideControllerFactory implements Factory<Controller> {
  private final ControllerModule module;

  public ControllerModule_ProvideControllerFactory(ControllerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Controller get() {  
    // A module built with a null controller fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Controller> create(ControllerModule module) {  
    return new ControllerModule_ProvideControllerFactory(module);
  }
}

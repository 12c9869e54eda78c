/*
 * Exposes the main router stored in ActivityModule through the Factory interface. Every get()
 * returns the Router instance the module was constructed with.
 */
package com.galdalin.driver2.di.modules;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRouterFactory implements Factory<Router> {
  private final ActivityModule module;

  public ActivityModule_ProvideRouterFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Router get() {  
    // A null main router passed to the ActivityModule constructor fails here with this message
    // rather than at construction.
    return Preconditions.checkNotNull(
        module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, building the factory from the module alone.
   */
  public static Factory<Router> create(ActivityModule module) {  
    return new ActivityModule_ProvideRouterFactory(module);
  }
}

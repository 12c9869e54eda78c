/*
 * Exposes the overlay router stored in ActivityModule through the Factory interface. Every get()
 * returns the same Router the module was built with.
 */
package com.galdalin.driver2.di.modules;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideOverlayRouterFactory implements Factory<Router> {
  private final ActivityModule module;

  public ActivityModule_ProvideOverlayRouterFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Router get() {  
    // A null overlay router passed to the ActivityModule constructor surfaces here as a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideOverlayRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; kept static so callers can build the factory from the module
   * alone.
   */
  public static Factory<Router> create(ActivityModule module) {  
    return new ActivityModule_ProvideOverlayRouterFactory(module);
  }
}

/*
 * Dagger factory for the ReactiveLocationProvider bound in AppModule; get() forwards to
 * module.reactiveLocationProvider() on every call, so whether callers share one provider is
 * decided by that method, not here.
 */
package com.galdalin.driver2.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class AppModule_ReactiveLocationProviderFactory implements Factory<ReactiveLocationProvider> {
  private final AppModule module;

  public AppModule_ReactiveLocationProviderFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public ReactiveLocationProvider get() {  
    // Throws NullPointerException rather than return null when the module gives none.
    return Preconditions.checkNotNull(
        module.reactiveLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReactiveLocationProvider> create(AppModule module) {  
    return new AppModule_ReactiveLocationProviderFactory(module);
  }
}

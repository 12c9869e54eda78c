/*
 * Builds a LocationManager on request by taking a ReactiveLocationProvider from its provider and
 * passing it to AppModule.provideLocationManager. The two steps always run in that order.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.utils.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;
  /**
   * Holds the ReactiveLocationProvider binding that AppModule supplies; it is read only inside
   * get().
   */
  private final Provider<ReactiveLocationProvider> providerProvider;

  public AppModule_ProvideLocationManagerFactory(
      AppModule module, Provider<ReactiveLocationProvider> providerProvider) {  
    // The assertions only fire with JVM assertions enabled; otherwise a null argument surfaces at
    // the first get().
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public LocationManager get() {  
    // The provider is resolved on each call, so whether two LocationManagers share one
    // ReactiveLocationProvider depends on how that binding is provided.
    return Preconditions.checkNotNull(
        module.provideLocationManager(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; lets the graph wire this factory from the module and the
   * location provider binding.
   */
  public static Factory<LocationManager> create(
      AppModule module, Provider<ReactiveLocationProvider> providerProvider) {  
    return new AppModule_ProvideLocationManagerFactory(module, providerProvider);
  }
}

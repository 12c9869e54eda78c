/*
 * Dagger factory that builds a new SetDriverLocationUseCase on each get call. It pulls the
 * location manager, API service, app store and handler provider from their providers. The
 * constructor and create only keep the four providers. Nothing is cached, so callers that need one
 * shared use case must get that from the component's scoping.
 */
package com.galdalin.driver2.services.driverlocation;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.utils.androids.HandlerProvider;
import com.galdalin.driver2.utils.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDriverLocationUseCase_Factory implements Factory<SetDriverLocationUseCase> {
  private final Provider<LocationManager> managerProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<AppStore> storeProvider;

  private final Provider<HandlerProvider> providerProvider;

  public SetDriverLocationUseCase_Factory(Provider<LocationManager> managerProvider, Provider<ApiService> apiProvider, Provider<AppStore> storeProvider, Provider<HandlerProvider> providerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces at
    // the first get.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public SetDriverLocationUseCase get() {
    // Argument order must match the use case constructor: location manager, API, store, handler
    // provider.
    return new SetDriverLocationUseCase(managerProvider.get(), apiProvider.get(), storeProvider.get(), providerProvider.get());
  }

  public static Factory<SetDriverLocationUseCase> create(Provider<LocationManager> managerProvider, Provider<ApiService> apiProvider, Provider<AppStore> storeProvider, Provider<HandlerProvider> providerProvider) {
    return new SetDriverLocationUseCase_Factory(managerProvider, apiProvider, storeProvider, providerProvider);
  }
}

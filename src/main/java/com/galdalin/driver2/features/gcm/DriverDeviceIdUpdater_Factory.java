/*
 * Builds a DriverDeviceIdUpdater on each get() call, taking the ApiService and AppStore from their
 * providers at that moment. Whether those dependencies are shared between updaters depends on how
 * the providers are scoped.
 */
package com.galdalin.driver2.features.gcm;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverDeviceIdUpdater_Factory implements Factory<DriverDeviceIdUpdater> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AppStore> appStoreProvider;

  public DriverDeviceIdUpdater_Factory(
      Provider<ApiService> apiProvider, Provider<AppStore> appStoreProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public DriverDeviceIdUpdater get() {
    return new DriverDeviceIdUpdater(apiProvider.get(), appStoreProvider.get());
  }

  public static Factory<DriverDeviceIdUpdater> create(
      Provider<ApiService> apiProvider, Provider<AppStore> appStoreProvider) {
    return new DriverDeviceIdUpdater_Factory(apiProvider, appStoreProvider);
  }
}

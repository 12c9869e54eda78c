/*
 * Supplies a fresh LoginUseCase for each get() call by taking one value from each of five
 * providers and passing them to its constructor in order. The providers are fixed when the factory
 * is built, either directly or through create().
 */
package com.galdalin.driver2.features.auth.usecases;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.ui.ResolutionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<ApiService> apiProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AppStore> storeProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<ResolutionProvider> resProProvider;

  public LoginUseCase_Factory(
      Provider<ApiService> apiProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AppStore> storeProvider,
      Provider<RxBus> busProvider,
      Provider<ResolutionProvider> resProProvider) {
    // These asserts execute only with assertions enabled; when they are disabled, a null provider
    // is kept and fails with a NullPointerException the first time get() runs.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resProProvider != null;
    this.resProProvider = resProProvider;
  }

  @Override
  public LoginUseCase get() {
    // The store provider supplies the AppStore argument, and the use case also takes its user
    // store from that object.
    return new LoginUseCase(
        apiProvider.get(),
        locationManagerProvider.get(),
        storeProvider.get(),
        busProvider.get(),
        resProProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the result typed as Factory<LoginUseCase>.
   */
  public static Factory<LoginUseCase> create(
      Provider<ApiService> apiProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AppStore> storeProvider,
      Provider<RxBus> busProvider,
      Provider<ResolutionProvider> resProProvider) {
    return new LoginUseCase_Factory(
        apiProvider, locationManagerProvider, storeProvider, busProvider, resProProvider);
  }
}

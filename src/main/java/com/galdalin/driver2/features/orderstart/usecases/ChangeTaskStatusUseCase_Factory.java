/*
 * Builds ChangeTaskStatusUseCase instances for the injection graph from five providers, one for
 * each constructor argument.
 */
package com.galdalin.driver2.features.orderstart.usecases;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeTaskStatusUseCase_Factory implements Factory<ChangeTaskStatusUseCase> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TimeGetter> timeGetterProvider;

  private final Provider<AppStore> appStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is stored
   * and fails later, in get().
   */
  public ChangeTaskStatusUseCase_Factory(
      Provider<LocationManager> locationManagerProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<AppStore> appStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RxBus> rxBusProvider) {
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert timeGetterProvider != null;
    this.timeGetterProvider = timeGetterProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ChangeTaskStatusUseCase get() {
    // Every call asks each provider again and constructs a new use case, so whether instances are
    // shared is decided by the providers. Arguments are passed in the constructor's declared
    // order.
    return new ChangeTaskStatusUseCase(
        locationManagerProvider.get(),
        timeGetterProvider.get(),
        appStoreProvider.get(),
        apiServiceProvider.get(),
        rxBusProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, returning the factory as a Factory.
   */
  public static Factory<ChangeTaskStatusUseCase> create(
      Provider<LocationManager> locationManagerProvider,
      Provider<TimeGetter> timeGetterProvider,
      Provider<AppStore> appStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RxBus> rxBusProvider) {
    return new ChangeTaskStatusUseCase_Factory(
        locationManagerProvider,
        timeGetterProvider,
        appStoreProvider,
        apiServiceProvider,
        rxBusProvider);
  }
}

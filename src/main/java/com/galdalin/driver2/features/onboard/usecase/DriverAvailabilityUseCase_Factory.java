/*
 * Supplies DriverAvailabilityUseCase instances, building a new one on each get call from an
 * ApiService and a UserStore taken from its two providers.
 */
package com.galdalin.driver2.features.onboard.usecase;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverAvailabilityUseCase_Factory implements Factory<DriverAvailabilityUseCase> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserStore> userStoreProvider;

  public DriverAvailabilityUseCase_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> userStoreProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public DriverAvailabilityUseCase get() {  
    // Two get calls give two separate use cases, though they share the ApiService and UserStore
    // whenever the providers return the same objects.
    return new DriverAvailabilityUseCase(apiServiceProvider.get(), userStoreProvider.get());
  }

  public static Factory<DriverAvailabilityUseCase> create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> userStoreProvider) {  
    return new DriverAvailabilityUseCase_Factory(apiServiceProvider, userStoreProvider);
  }
}

/*
 * Dagger factory that builds a new SubmitOrderProofUseCase on each get from the current API
 * service and app store providers. Unlike the manager factories it has no members injector, so
 * nothing is injected after construction.
 */
package com.galdalin.driver.data.manager.orderproof;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitOrderProofUseCase_Factory implements Factory<SubmitOrderProofUseCase> {
  private final Provider<ApiService> apiProvider;
  private final Provider<AppStore> appStoreProvider;

  public SubmitOrderProofUseCase_Factory(
      Provider<ApiService> apiProvider, Provider<AppStore> appStoreProvider) {
    // These null checks take effect only with assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public SubmitOrderProofUseCase get() {
    return new SubmitOrderProofUseCase(apiProvider.get(), appStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SubmitOrderProofUseCase> create(
      Provider<ApiService> apiProvider, Provider<AppStore> appStoreProvider) {
    return new SubmitOrderProofUseCase_Factory(apiProvider, appStoreProvider);
  }
}

/*
 * Builds a CodTransferPresenter for Dagger each time get is called. It passes the ApiService and
 * AppStore from their providers to the constructor, then hands the new presenter to the members
 * injector. The presenter's constructor only reads the user and pending-transfer stores from
 * AppStore and keeps neither the AppStore nor the providers.
 */
package com.galdalin.driver2.features.codtransfer.presenter;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodTransferPresenter_Factory implements Factory<CodTransferPresenter> {
  private final MembersInjector<CodTransferPresenter> codTransferPresenterMembersInjector;

  private final Provider<ApiService> apiProvider;

  private final Provider<AppStore> storeProvider;

  public CodTransferPresenter_Factory(
      MembersInjector<CodTransferPresenter> codTransferPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<AppStore> storeProvider) {
    assert codTransferPresenterMembersInjector != null;
    this.codTransferPresenterMembersInjector = codTransferPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public CodTransferPresenter get() {
    // Each call takes new values from both providers, so whether instances are shared depends on
    // how those providers are bound.
    return MembersInjectors.injectMembers(
        codTransferPresenterMembersInjector,
        new CodTransferPresenter(apiProvider.get(), storeProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers without calling any of them yet.
   */
  public static Factory<CodTransferPresenter> create(
      MembersInjector<CodTransferPresenter> codTransferPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<AppStore> storeProvider) {
    return new CodTransferPresenter_Factory(
        codTransferPresenterMembersInjector, apiProvider, storeProvider);
  }
}

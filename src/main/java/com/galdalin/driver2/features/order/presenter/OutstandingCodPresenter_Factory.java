/*
 * Dagger factory for OutstandingCodPresenter. On every get call it builds the presenter from an
 * API service and a user store taken from their providers, then runs the members injector on the
 * new instance before returning it.
 */
package com.galdalin.driver2.features.order.presenter;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutstandingCodPresenter_Factory implements Factory<OutstandingCodPresenter> {
  private final MembersInjector<OutstandingCodPresenter> outstandingCodPresenterMembersInjector;

  private final Provider<ApiService> apiProvider;

  private final Provider<UserStore> storeProvider;

  public OutstandingCodPresenter_Factory(
      MembersInjector<OutstandingCodPresenter> outstandingCodPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> storeProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider would
    // fail later, in get.
    assert outstandingCodPresenterMembersInjector != null;
    this.outstandingCodPresenterMembersInjector = outstandingCodPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public OutstandingCodPresenter get() {
    // The providers are asked again on each call, so whether two presenters share a service or
    // store depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        outstandingCodPresenterMembersInjector,
        new OutstandingCodPresenter(apiProvider.get(), storeProvider.get()));
  }

  public static Factory<OutstandingCodPresenter> create(
      MembersInjector<OutstandingCodPresenter> outstandingCodPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> storeProvider) {
    // Static entry point that does the same as the constructor.
    return new OutstandingCodPresenter_Factory(
        outstandingCodPresenterMembersInjector, apiProvider, storeProvider);
  }
}

/*
 * Supplies DropCashPresenter instances to Dagger. Each get() pulls an ApiService and a UserStore
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the result. No instance is kept, so every call yields a new presenter.
 */
package com.galdalin.driver2.features.cod.presenter;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DropCashPresenter_Factory implements Factory<DropCashPresenter> {
  private final MembersInjector<DropCashPresenter> dropCashPresenterMembersInjector;

  private final Provider<ApiService> apiProvider;

  private final Provider<UserStore> storeProvider;

  public DropCashPresenter_Factory(
      MembersInjector<DropCashPresenter> dropCashPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> storeProvider) {
    // These asserts only fire when assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert dropCashPresenterMembersInjector != null;
    this.dropCashPresenterMembersInjector = dropCashPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public DropCashPresenter get() {
    // Both providers are queried on every get(), in the order api then store.
    return MembersInjectors.injectMembers(
        dropCashPresenterMembersInjector,
        new DropCashPresenter(apiProvider.get(), storeProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<DropCashPresenter> create(
      MembersInjector<DropCashPresenter> dropCashPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> storeProvider) {
    return new DropCashPresenter_Factory(dropCashPresenterMembersInjector, apiProvider, storeProvider);
  }
}

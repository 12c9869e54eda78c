/*
 * Dagger factory for OrderMapDetailPresenter. Each get call builds a presenter from an API service
 * and a user store taken from their providers, then runs the members injector on the new instance.
 */
package com.galdalin.driver2.features.order.presenters;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderMapDetailPresenter_Factory implements Factory<OrderMapDetailPresenter> {
  private final MembersInjector<OrderMapDetailPresenter> orderMapDetailPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserStore> storeProvider;

  public OrderMapDetailPresenter_Factory(
      MembersInjector<OrderMapDetailPresenter> orderMapDetailPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider) {
    // These null checks run only when Java assertions are enabled; without them, a null provider
    // fails later, in get.
    assert orderMapDetailPresenterMembersInjector != null;
    this.orderMapDetailPresenterMembersInjector = orderMapDetailPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public OrderMapDetailPresenter get() {
    // Both providers are asked again on every call, so sharing between presenters depends on
    // provider scoping.
    return MembersInjectors.injectMembers(
        orderMapDetailPresenterMembersInjector,
        new OrderMapDetailPresenter(apiServiceProvider.get(), storeProvider.get()));
  }

  public static Factory<OrderMapDetailPresenter> create(
      MembersInjector<OrderMapDetailPresenter> orderMapDetailPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider) {
    // Static entry point that does the same as the constructor.
    return new OrderMapDetailPresenter_Factory(
        orderMapDetailPresenterMembersInjector, apiServiceProvider, storeProvider);
  }
}

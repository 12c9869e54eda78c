/*
 * Dagger factory for OrderMapPresenter. Each get call takes an API service, a user store, a
 * network listener and a location manager from their providers, passes them to the constructor in
 * that order, and then runs the members injector on the new presenter.
 */
package com.galdalin.driver2.features.order.presenters;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderMapPresenter_Factory implements Factory<OrderMapPresenter> {
  private final MembersInjector<OrderMapPresenter> orderMapPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserStore> storeProvider;

  /**
   * Supplies the constructor's NetworkListener argument.
   */
  private final Provider<NetworkListener> listenerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public OrderMapPresenter_Factory(
      MembersInjector<OrderMapPresenter> orderMapPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider,
      Provider<NetworkListener> listenerProvider,
      Provider<LocationManager> locationManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert orderMapPresenterMembersInjector != null;
    this.orderMapPresenterMembersInjector = orderMapPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public OrderMapPresenter get() {
    // Each provider is asked again on every call, so whether presenters share a listener or
    // location manager depends on provider scoping. The argument order must match the constructor:
    // API service, store, network listener, location manager.
    return MembersInjectors.injectMembers(
        orderMapPresenterMembersInjector,
        new OrderMapPresenter(
            apiServiceProvider.get(),
            storeProvider.get(),
            listenerProvider.get(),
            locationManagerProvider.get()));
  }

  public static Factory<OrderMapPresenter> create(
      MembersInjector<OrderMapPresenter> orderMapPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider,
      Provider<NetworkListener> listenerProvider,
      Provider<LocationManager> locationManagerProvider) {
    // Static entry point that does the same as the constructor, with the same argument order.
    return new OrderMapPresenter_Factory(
        orderMapPresenterMembersInjector,
        apiServiceProvider,
        storeProvider,
        listenerProvider,
        locationManagerProvider);
  }
}

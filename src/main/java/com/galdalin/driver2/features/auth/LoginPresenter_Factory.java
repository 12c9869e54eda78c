/*
 * Builds a LoginPresenter on each get() call: it takes one instance from each of seven providers,
 * passes them to the constructor in a fixed order, then runs the members injector on the new
 * object before returning it. The injector and providers are supplied once, through the
 * constructor or create(), and are kept for the factory's whole lifetime.
 */
package com.galdalin.driver2.features.auth;

import com.galdalin.driver.data.manager.CodDataManager;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.auth.usecases.CheckUpdateUseCase;
import com.galdalin.driver2.features.auth.usecases.LoginUseCase;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied only after the constructor has finished, so any injected fields or methods on the
   * presenter are filled in second.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<CodDataManager> codDataManagerProvider;

  private final Provider<AppStore> storeProvider;

  private final Provider<NetworkListener> networkListenerProvider;

  private final Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RxBus> rxBusProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LocationManager> locationManagerProvider,
      Provider<CodDataManager> codDataManagerProvider,
      Provider<AppStore> storeProvider,
      Provider<NetworkListener> networkListenerProvider,
      Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RxBus> rxBusProvider) {
    // Each assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first get().
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert codDataManagerProvider != null;
    this.codDataManagerProvider = codDataManagerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert networkListenerProvider != null;
    this.networkListenerProvider = networkListenerProvider;
    assert checkUpdateUseCaseProvider != null;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
    assert loginUseCaseProvider != null;
    this.loginUseCaseProvider = loginUseCaseProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public LoginPresenter get() {
    // Arguments are evaluated left to right, so the seven providers are queried in constructor
    // order, and injection happens last. A new presenter is created on every call; whether its
    // dependencies are shared between calls depends on the providers passed in.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            locationManagerProvider.get(),
            codDataManagerProvider.get(),
            storeProvider.get(),
            networkListenerProvider.get(),
            checkUpdateUseCaseProvider.get(),
            loginUseCaseProvider.get(),
            rxBusProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the result typed as Factory<LoginPresenter>, so
   * callers depend only on the interface.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LocationManager> locationManagerProvider,
      Provider<CodDataManager> codDataManagerProvider,
      Provider<AppStore> storeProvider,
      Provider<NetworkListener> networkListenerProvider,
      Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RxBus> rxBusProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        locationManagerProvider,
        codDataManagerProvider,
        storeProvider,
        networkListenerProvider,
        checkUpdateUseCaseProvider,
        loginUseCaseProvider,
        rxBusProvider);
  }
}

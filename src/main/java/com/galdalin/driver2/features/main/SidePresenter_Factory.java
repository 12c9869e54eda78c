/*
 * Builds SidePresenter instances for the dependency graph. Each get() pulls the four constructor
 * dependencies from their providers, constructs a new presenter and then runs the members injector
 * on it. Repeated calls therefore give separate presenters unless a caller caches them.
 */
package com.galdalin.driver2.features.main;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.features.onboard.usecase.DriverAvailabilityUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SidePresenter_Factory implements Factory<SidePresenter> {
  /**
   * Applied after construction, so any field injection on SidePresenter runs after its
   * constructor.
   */
  private final MembersInjector<SidePresenter> sidePresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AppStore> appStoreProvider;

  private final Provider<DriverAvailabilityUseCase> useCaseProvider;

  public SidePresenter_Factory(
      MembersInjector<SidePresenter> sidePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider,
      Provider<AppStore> appStoreProvider,
      Provider<DriverAvailabilityUseCase> useCaseProvider) {
    // Assertions run only when enabled, so null arguments are not otherwise rejected here.
    assert sidePresenterMembersInjector != null;
    this.sidePresenterMembersInjector = sidePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SidePresenter get() {
    // Constructor injection happens first; injectMembers then applies any field or method
    // injection to the new object and returns it.
    return MembersInjectors.injectMembers(
        sidePresenterMembersInjector,
        new SidePresenter(
            apiServiceProvider.get(),
            storeProvider.get(),
            appStoreProvider.get(),
            useCaseProvider.get()));
  }

  /**
   * Same as calling the constructor with the same five arguments.
   */
  public static Factory<SidePresenter> create(
      MembersInjector<SidePresenter> sidePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider,
      Provider<AppStore> appStoreProvider,
      Provider<DriverAvailabilityUseCase> useCaseProvider) {
    return new SidePresenter_Factory(
        sidePresenterMembersInjector,
        apiServiceProvider,
        storeProvider,
        appStoreProvider,
        useCaseProvider);
  }
}

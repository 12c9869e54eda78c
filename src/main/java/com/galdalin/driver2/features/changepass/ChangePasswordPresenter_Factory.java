/*
 * Creates ChangePasswordPresenter instances for dependency injection. It pulls an ApiService and a
 * UserStore from their providers on every get(), passes them to the constructor, then runs the
 * members injector over the new object. Each call yields a separate presenter unless a scope
 * elsewhere caches it. The static create method builds the factory from the three inputs.
 */
package com.galdalin.driver2.features.changepass;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private final Provider<ApiService> apiProvider;

  private final Provider<UserStore> userStoreProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> userStoreProvider) {
    // Assertions guard each dependency only when the JVM runs with assertions enabled; otherwise a
    // null would surface later in get().
    assert changePasswordPresenterMembersInjector != null;
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Constructor injection happens first, then any field or method injection through the members
    // injector, on the same new instance.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector,
        new ChangePasswordPresenter(apiProvider.get(), userStoreProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ApiService> apiProvider,
      Provider<UserStore> userStoreProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, apiProvider, userStoreProvider);
  }
}

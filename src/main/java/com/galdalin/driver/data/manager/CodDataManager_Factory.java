/*
 * Dagger factory that builds a CodDataManager from providers of its API service and app store,
 * then runs its members injector on the new instance. Each get call asks both providers again and
 * returns a fresh manager, and no instance is kept between calls.
 */
package com.galdalin.driver.data.manager;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodDataManager_Factory implements Factory<CodDataManager> {
  private final MembersInjector<CodDataManager> codDataManagerMembersInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppStore> storeProvider;

  public CodDataManager_Factory(
      MembersInjector<CodDataManager> codDataManagerMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AppStore> storeProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert codDataManagerMembersInjector != null;
    this.codDataManagerMembersInjector = codDataManagerMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public CodDataManager get() {
    return MembersInjectors.injectMembers(
        codDataManagerMembersInjector,
        new CodDataManager(apiServiceProvider.get(), storeProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, returning the result as the Factory
   * interface type.
   */
  public static Factory<CodDataManager> create(
      MembersInjector<CodDataManager> codDataManagerMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AppStore> storeProvider) {
    return new CodDataManager_Factory(
        codDataManagerMembersInjector, apiServiceProvider, storeProvider);
  }
}

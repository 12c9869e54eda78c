/*
 * Dagger factory that constructs a ReportDataManager from an ApiService provider and a UserStore
 * provider, then passes it through the members injector before returning it. Every get call pulls
 * values from both providers again and yields a new manager, so any sharing of dependencies
 * depends on how those providers are bound.
 */
package com.galdalin.driver.data.manager;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportDataManager_Factory implements Factory<ReportDataManager> {
  private final MembersInjector<ReportDataManager> reportDataManagerMembersInjector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserStore> storeProvider;

  public ReportDataManager_Factory(
      MembersInjector<ReportDataManager> reportDataManagerMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider) {
    // These null checks take effect only with assertions enabled; otherwise the constructor stores
    // whatever it receives.
    assert reportDataManagerMembersInjector != null;
    this.reportDataManagerMembersInjector = reportDataManagerMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReportDataManager get() {
    return MembersInjectors.injectMembers(
        reportDataManagerMembersInjector,
        new ReportDataManager(apiServiceProvider.get(), storeProvider.get()));
  }

  /**
   * Convenience wrapper over the constructor that returns the Factory interface type.
   */
  public static Factory<ReportDataManager> create(
      MembersInjector<ReportDataManager> reportDataManagerMembersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<UserStore> storeProvider) {
    return new ReportDataManager_Factory(
        reportDataManagerMembersInjector, apiServiceProvider, storeProvider);
  }
}

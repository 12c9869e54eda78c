/*
 * Supplies ShowChangelogUseCase instances, each built around the AppStore that its provider
 * returns.
 */
package com.galdalin.driver2.features.main.usecases;

import com.galdalin.driver.data.storages.AppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowChangelogUseCase_Factory implements Factory<ShowChangelogUseCase> {
  private final Provider<AppStore> appStoreProvider;

  public ShowChangelogUseCase_Factory(Provider<AppStore> appStoreProvider) {
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public ShowChangelogUseCase get() {
    // A new use case is created on each call; no instance is cached here.
    return new ShowChangelogUseCase(appStoreProvider.get());
  }

  public static Factory<ShowChangelogUseCase> create(Provider<AppStore> appStoreProvider) {
    return new ShowChangelogUseCase_Factory(appStoreProvider);
  }
}

/*
 * Builds SaveActionChoseDataUseCase for the dependency graph. It holds providers for the use
 * case's two dependencies and asks each provider for a value on every get call, so each call
 * yields a new use case instance.
 */
package com.galdalin.driver2.features.taskactionchooser;

import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore;
import com.galdalin.driver2.utils.rx.TimeGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveActionChoseDataUseCase_Factory implements Factory<SaveActionChoseDataUseCase> {
  private final Provider<AnalyticDataStore> analyticDataStoreProvider;

  private final Provider<TimeGetter> timeGetterProvider;

  public SaveActionChoseDataUseCase_Factory(
      Provider<AnalyticDataStore> analyticDataStoreProvider,
      Provider<TimeGetter> timeGetterProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert analyticDataStoreProvider != null;
    this.analyticDataStoreProvider = analyticDataStoreProvider;
    assert timeGetterProvider != null;
    this.timeGetterProvider = timeGetterProvider;
  }

  @Override
  public SaveActionChoseDataUseCase get() {
    // The providers' scoping decides whether the store and the time getter are shared across
    // calls; this factory caches nothing itself.
    return new SaveActionChoseDataUseCase(analyticDataStoreProvider.get(), timeGetterProvider.get());
  }

  public static Factory<SaveActionChoseDataUseCase> create(
      Provider<AnalyticDataStore> analyticDataStoreProvider,
      Provider<TimeGetter> timeGetterProvider) {
    // A static entry point that wraps both providers; it does the same as calling the constructor.
    return new SaveActionChoseDataUseCase_Factory(analyticDataStoreProvider, timeGetterProvider);
  }
}

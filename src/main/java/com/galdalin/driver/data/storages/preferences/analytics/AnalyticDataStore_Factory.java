/*
 * Dagger factory returning a new AnalyticDataStore for each get call, built from whatever
 * Preferences the provider supplies at that moment; create is a static shortcut, and the fully
 * qualified Preferences type names the same class as the import.
 */
package com.galdalin.driver.data.storages.preferences.analytics;

import com.galdalin.driver.data.storages.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *A factory for creating AnalyticDataStore objects.
 */
public final class AnalyticDataStore_Factory implements Factory<AnalyticDataStore> {

  private final Provider<Preferences> preferencesProvider;

  public AnalyticDataStore_Factory(Provider<com.galdalin.driver.data.storages.preferences.Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    // Asserts run only when enabled, so otherwise a null provider fails inside get.
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticDataStore get() {
    return new AnalyticDataStore((preferencesProvider.get()));
  }

  public static Factory<AnalyticDataStore> create(Provider<com.galdalin.driver.data.storages.preferences.Preferences> preferencesProvider) {
    return new AnalyticDataStore_Factory(preferencesProvider);
  }

}

/*
 * Builds a ConfigStore with the Preferences from the provider on every get call. It has no members
 * injector, so the result comes straight from the constructor.
 */
package com.galdalin.driver2.features.config;

import com.galdalin.driver.data.storages.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigStore_Factory implements Factory<ConfigStore> {
  private final Provider<Preferences> preferencesProvider;

  public ConfigStore_Factory(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigStore get() {
    return new ConfigStore(preferencesProvider.get());
  }

  public static Factory<ConfigStore> create(Provider<Preferences> preferencesProvider) {
    return new ConfigStore_Factory(preferencesProvider);
  }
}

/*
 * Fills ConfigController's configStore field from a provider. This lets the controller, which it
 * does not construct, get its dependency after creation.
 */
package com.galdalin.driver2.features.config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigController_MembersInjector implements MembersInjector<ConfigController> {
  private final Provider<ConfigStore> configStoreProvider;

  public ConfigController_MembersInjector(Provider<ConfigStore> configStoreProvider) {
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
  }

  public static MembersInjector<ConfigController> create(Provider<ConfigStore> configStoreProvider) {
    return new ConfigController_MembersInjector(configStoreProvider);
  }

  @Override
  public void injectMembers(ConfigController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider and overwrites whatever the field held.
    instance.configStore = configStoreProvider.get();
  }
}

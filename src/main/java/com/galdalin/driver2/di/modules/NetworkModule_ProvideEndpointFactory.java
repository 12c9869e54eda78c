/*
 * Supplies the endpoint String to Dagger. On each get(), the ConfigStore is pulled from its
 * provider, handed to NetworkModule.provideEndpoint(), and a null endpoint is turned into a
 * NullPointerException.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.features.config.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEndpointFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<ConfigStore> configStoreProvider;

  public NetworkModule_ProvideEndpointFactory(
      NetworkModule module, Provider<ConfigStore> configStoreProvider) {
    assert module != null;
    this.module = module;
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public String get() {
    // The store is requested inside get() rather than in the constructor, so the provider is
    // consulted on every call and a different store can yield a different endpoint.
    return Preconditions.checkNotNull(
        module.provideEndpoint(configStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      NetworkModule module, Provider<ConfigStore> configStoreProvider) {
    return new NetworkModule_ProvideEndpointFactory(module, configStoreProvider);
  }
}

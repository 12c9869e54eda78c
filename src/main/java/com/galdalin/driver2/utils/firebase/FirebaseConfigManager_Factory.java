/*
 * Dagger factory that builds a FirebaseConfigManager from a Gson and a FirebaseRemoteConfig, each
 * taken from its own provider. create() wraps the two providers in a new factory. The asserts
 * reject null providers only when JVM assertions are enabled.
 */
package com.galdalin.driver2.utils.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseConfigManager_Factory implements Factory<FirebaseConfigManager> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FirebaseRemoteConfig> configProvider;

  public FirebaseConfigManager_Factory(
      Provider<Gson> gsonProvider, Provider<FirebaseRemoteConfig> configProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public FirebaseConfigManager get() {
    // Both providers are asked on every get(), so each manager gets whatever instances the
    // providers hand out.
    return new FirebaseConfigManager(gsonProvider.get(), configProvider.get());
  }

  public static Factory<FirebaseConfigManager> create(
      Provider<Gson> gsonProvider, Provider<FirebaseRemoteConfig> configProvider) {
    return new FirebaseConfigManager_Factory(gsonProvider, configProvider);
  }
}

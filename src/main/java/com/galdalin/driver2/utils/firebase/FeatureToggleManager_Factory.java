/*
 * Dagger factory that builds a FeatureToggleManager from a FeatureToggleFactory and a
 * FirebaseRemoteConfig, each taken from its own provider. create() wraps the two providers in a
 * new factory. The asserts reject null providers only when JVM assertions are enabled.
 */
package com.galdalin.driver2.utils.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureToggleManager_Factory implements Factory<FeatureToggleManager> {
  private final Provider<FeatureToggleFactory> factoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public FeatureToggleManager_Factory(
      Provider<FeatureToggleFactory> factoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureToggleManager get() {
    // Both providers are asked on every get(), so whether managers share their dependencies
    // depends on how those providers are scoped.
    return new FeatureToggleManager(factoryProvider.get(), remoteConfigProvider.get());
  }

  public static Factory<FeatureToggleManager> create(
      Provider<FeatureToggleFactory> factoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new FeatureToggleManager_Factory(factoryProvider, remoteConfigProvider);
  }
}

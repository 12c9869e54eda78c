/*
 * Adapts AppModule.provideFirebaseRemoteConfig to the Factory interface. Each get() re-applies the
 * developer-mode settings to the shared remote config instance before returning it.
 */
package com.galdalin.driver2.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_ProvideFirebaseRemoteConfigFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {  
    // Fails with a NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, building the factory from the module alone.
   */
  public static Factory<FirebaseRemoteConfig> create(AppModule module) {  
    return new AppModule_ProvideFirebaseRemoteConfigFactory(module);
  }
}

/*
 * Dagger factory for the Preferences bound in AppModule; every get() delegates to
 * module.providePreferences() and never caches the result.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.storages.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final AppModule module;

  public AppModule_ProvidePreferencesFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Preferences get() {  
    // A null from the module makes checkNotNull throw NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(AppModule module) {  
    return new AppModule_ProvidePreferencesFactory(module);
  }
}

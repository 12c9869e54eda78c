/*
 * Creates a new CheckUpdateUseCase on every get() call, wrapping whatever FirebaseConfigManager
 * the provider returns at that moment.
 */
package com.galdalin.driver2.features.auth.usecases;

import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUpdateUseCase_Factory implements Factory<CheckUpdateUseCase> {
  private final Provider<FirebaseConfigManager> configManagerProvider;

  public CheckUpdateUseCase_Factory(Provider<FirebaseConfigManager> configManagerProvider) {
    // The null check runs only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public CheckUpdateUseCase get() {
    return new CheckUpdateUseCase(configManagerProvider.get());
  }

  public static Factory<CheckUpdateUseCase> create(
      Provider<FirebaseConfigManager> configManagerProvider) {
    return new CheckUpdateUseCase_Factory(configManagerProvider);
  }
}

/*
 * Dagger factory that builds a new SessionErrorHandler on every get(). The AppStore is taken from
 * the provider at that moment.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.galdalin.driver.data.storages.AppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionErrorHandler_Factory implements Factory<SessionErrorHandler> {
  private final Provider<AppStore> appStoreProvider;

  public SessionErrorHandler_Factory(Provider<AppStore> appStoreProvider) {
    // Only checked when JVM assertions are enabled.
    assert appStoreProvider != null;
    this.appStoreProvider = appStoreProvider;
  }

  @Override
  public SessionErrorHandler get() {
    return new SessionErrorHandler(appStoreProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<SessionErrorHandler> create(Provider<AppStore> appStoreProvider) {
    return new SessionErrorHandler_Factory(appStoreProvider);
  }
}

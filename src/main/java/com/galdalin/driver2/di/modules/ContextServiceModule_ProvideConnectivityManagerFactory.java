/*
 * Supplies ConnectivityManager through ContextServiceModule: every get first pulls a Context from
 * the injected Provider, passes it to provideConnectivityManager, and rejects a null result. The
 * factory keeps no state beyond the module and provider, so each call repeats both lookups and can
 * see a different Context if the provider returns one.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ConnectivityManager; the Context is resolved through its provider on every get().
 */
public final class ContextServiceModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ContextServiceModule module;

  /**
   * A provider rather than a Context, so the Context is resolved lazily on every get.
   */
  private final Provider<Context> contextProvider;

  public ContextServiceModule_ProvideConnectivityManagerFactory(ContextServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The provider is asked first; a null from the module then becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory for the component; both arguments must be non-null for get to work.
   */
  public static Factory<ConnectivityManager> create(ContextServiceModule module, Provider<Context> contextProvider) {
    return new ContextServiceModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }
}

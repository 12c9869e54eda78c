/*
 * Adapts ContextServiceModule's notification-manager method to the Factory interface. get() takes
 * a Context from the held provider and passes it to the module. A null result is rejected with a
 * NullPointerException that carries the message below.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for NotificationManager; the Context is resolved through its provider on every get().
 */
public final class ContextServiceModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final ContextServiceModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceModule_ProvideNotificationManagerFactory(ContextServiceModule module, Provider<Context> contextProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null module or provider is
    // stored as is, and the first get() then throws NullPointerException.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(ContextServiceModule module, Provider<Context> contextProvider) {
    return new ContextServiceModule_ProvideNotificationManagerFactory(module, contextProvider);
  }
}

/*
 * Dagger factory that resolves a Context from its provider on each get() and passes it to
 * ContextServiceModule.provideAlarmManager, which reads the alarm service from it; nothing is
 * cached here.
 */
package com.galdalin.driver2.di.modules;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ContextServiceModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceModule_ProvideAlarmManagerFactory(ContextServiceModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public AlarmManager get() {  
    // If the context yields no alarm service the module returns null and checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAlarmManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(ContextServiceModule module, Provider<Context> contextProvider) {  
    return new ContextServiceModule_ProvideAlarmManagerFactory(module, contextProvider);
  }
}

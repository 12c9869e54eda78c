/*
 * Dagger factory for VibrateManager: each get() pulls a Context from contextProvider, then
 * ContextServiceModule.provideVibrateManager wraps that context's vibrator service, so every call
 * yields a new VibrateManager object.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;

import com.galdalin.driver2.utils.androids.VibrateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceModule_ProvideVibrateManagerFactory implements Factory<VibrateManager> {
  private final ContextServiceModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceModule_ProvideVibrateManagerFactory(ContextServiceModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public VibrateManager get() {  
    // contextProvider.get() runs before the module call, so a failing context lookup stops here
    // before any VibrateManager is built.
    return Preconditions.checkNotNull(
        module.provideVibrateManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VibrateManager> create(ContextServiceModule module, Provider<Context> contextProvider) {  
    return new ContextServiceModule_ProvideVibrateManagerFactory(module, contextProvider);
  }
}

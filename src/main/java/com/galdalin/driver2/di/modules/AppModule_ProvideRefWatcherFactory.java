/*
 * Dagger factory for the LeakCanary RefWatcher bound in AppModule; each get() asks
 * module.provideRefWatcher() afresh and keeps no instance itself.
 */
package com.galdalin.driver2.di.modules;

import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRefWatcherFactory implements Factory<RefWatcher> {
  private final AppModule module;

  public AppModule_ProvideRefWatcherFactory(AppModule module) {  
    // Only checked when assertions are enabled; otherwise a null module surfaces at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public RefWatcher get() {  
    return Preconditions.checkNotNull(
        module.provideRefWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefWatcher> create(AppModule module) {  
    return new AppModule_ProvideRefWatcherFactory(module);
  }
}

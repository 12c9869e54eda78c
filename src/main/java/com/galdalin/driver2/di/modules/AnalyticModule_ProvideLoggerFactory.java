/*
 * Adapts AnalyticModule.provideLogger to the Factory interface. Each get() calls the module again,
 * so it returns a new Timber-forwarding lambda.
 */
package com.galdalin.driver2.di.modules;

import com.orhanobut.tracklytics.TracklyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideLoggerFactory implements Factory<TracklyticsLogger> {
  private final AnalyticModule module;

  public AnalyticModule_ProvideLoggerFactory(AnalyticModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TracklyticsLogger get() {  
    // A null logger from the module raises a NullPointerException with this message instead of
    // reaching the tracker.
    return Preconditions.checkNotNull(
        module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, building the factory from the module alone.
   */
  public static Factory<TracklyticsLogger> create(AnalyticModule module) {  
    return new AnalyticModule_ProvideLoggerFactory(module);
  }
}

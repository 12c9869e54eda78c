/*
 * Supplies TimeGetter instances, building a new one from the injected Context on every get() call,
 * so no instance is cached here.
 */
package com.galdalin.driver2.utils.rx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeGetter_Factory implements Factory<TimeGetter> {
  private final Provider<Context> contextProvider;

  public TimeGetter_Factory(Provider<Context> contextProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeGetter get() {
    return new TimeGetter(contextProvider.get());
  }

  public static Factory<TimeGetter> create(Provider<Context> contextProvider) {
    return new TimeGetter_Factory(contextProvider);
  }
}

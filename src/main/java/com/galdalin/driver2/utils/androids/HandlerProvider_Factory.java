/*
 * Dagger factory for HandlerProvider; with no dependencies, a single shared instance serves every
 * create() call.
 */
package com.galdalin.driver2.utils.androids;

import dagger.internal.Factory;

public final class HandlerProvider_Factory implements Factory<HandlerProvider> {
  private static final HandlerProvider_Factory INSTANCE = new HandlerProvider_Factory();

  @Override
  public HandlerProvider get() {
    return new HandlerProvider();
  }

  public static Factory<HandlerProvider> create() {
    return INSTANCE;
  }
}

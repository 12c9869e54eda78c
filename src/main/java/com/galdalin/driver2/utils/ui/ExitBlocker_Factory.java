/*
 * create always returns one shared factory, but each get() builds a new ExitBlocker with its own
 * press time.
 */
package com.galdalin.driver2.utils.ui;

import dagger.internal.Factory;

public final class ExitBlocker_Factory implements Factory<ExitBlocker> {
  private static final ExitBlocker_Factory INSTANCE = new ExitBlocker_Factory();

  @Override
  public ExitBlocker get() {
    return new ExitBlocker();
  }

  public static Factory<ExitBlocker> create() {
    return INSTANCE;
  }
}

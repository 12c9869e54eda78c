/*
 * Dagger factory shared as a single instance; each get call builds a new StatefulValueAnimator.
 */
package com.galdalin.driver.uikit.anims;

import dagger.internal.Factory;

public final class StatefulValueAnimator_Factory implements Factory<StatefulValueAnimator> {
  private static final StatefulValueAnimator_Factory INSTANCE = new StatefulValueAnimator_Factory();

  @Override
  public StatefulValueAnimator get() {  
    return new StatefulValueAnimator();
  }

  public static Factory<StatefulValueAnimator> create() {
    return INSTANCE;
  }
}

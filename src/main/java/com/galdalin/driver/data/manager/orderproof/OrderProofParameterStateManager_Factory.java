/*
 * Dagger factory with no dependencies. create returns one shared factory instance, and each get
 * builds a new, independent state manager.
 */
package com.galdalin.driver.data.manager.orderproof;

import dagger.internal.Factory;

public final class OrderProofParameterStateManager_Factory
    implements Factory<OrderProofParameterStateManager> {
  private static final OrderProofParameterStateManager_Factory INSTANCE =
      new OrderProofParameterStateManager_Factory();

  @Override
  public OrderProofParameterStateManager get() {
    return new OrderProofParameterStateManager();
  }

  public static Factory<OrderProofParameterStateManager> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory whose get builds a new OrderMapAdapter on every call, while create always returns
 * the same shared factory instance.
 */
package com.galdalin.driver2.features.order.adapter;

import dagger.internal.Factory;

public final class OrderMapAdapter_Factory implements Factory<OrderMapAdapter> {
  private static final OrderMapAdapter_Factory INSTANCE = new OrderMapAdapter_Factory();

  @Override
  public OrderMapAdapter get() {
    return new OrderMapAdapter();
  }

  public static Factory<OrderMapAdapter> create() {
    return INSTANCE;
  }
}

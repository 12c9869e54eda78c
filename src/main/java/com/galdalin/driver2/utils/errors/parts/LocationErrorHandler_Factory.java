/*
 * Dagger factory that builds a new LocationErrorHandler on every get(). The RxBus is taken from
 * the provider at that moment.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationErrorHandler_Factory implements Factory<LocationErrorHandler> {
  private final Provider<RxBus> busProvider;

  public LocationErrorHandler_Factory(Provider<RxBus> busProvider) {
    // Only checked when JVM assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public LocationErrorHandler get() {
    return new LocationErrorHandler(busProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<LocationErrorHandler> create(Provider<RxBus> busProvider) {
    return new LocationErrorHandler_Factory(busProvider);
  }
}

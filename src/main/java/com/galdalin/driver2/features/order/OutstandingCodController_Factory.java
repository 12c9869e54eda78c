/*
 * Dagger factory that builds OutstandingCodController with its no-argument constructor, then runs
 * the members injector over it. Each get therefore returns a new controller with its presenter and
 * progress dialog fields set.
 */
package com.galdalin.driver2.features.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OutstandingCodController_Factory implements Factory<OutstandingCodController> {
  private final MembersInjector<OutstandingCodController> outstandingCodControllerMembersInjector;

  public OutstandingCodController_Factory(
      MembersInjector<OutstandingCodController> outstandingCodControllerMembersInjector) {
    // Only checked when assertions are enabled.
    assert outstandingCodControllerMembersInjector != null;
    this.outstandingCodControllerMembersInjector = outstandingCodControllerMembersInjector;
  }

  @Override
  public OutstandingCodController get() {
    // Every call builds a separate controller instance; nothing is cached here.
    return MembersInjectors.injectMembers(
        outstandingCodControllerMembersInjector, new OutstandingCodController());
  }

  public static Factory<OutstandingCodController> create(
      MembersInjector<OutstandingCodController> outstandingCodControllerMembersInjector) {
    return new OutstandingCodController_Factory(outstandingCodControllerMembersInjector);
  }
}

/*
 * Creates HistoryPagerController instances for injection. Each one is built with the no-argument
 * constructor, and the members injector then fills its fields.
 */
package com.galdalin.driver2.features.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HistoryPagerController_Factory implements Factory<HistoryPagerController> {
  private final MembersInjector<HistoryPagerController> historyPagerControllerMembersInjector;

  public HistoryPagerController_Factory(
      MembersInjector<HistoryPagerController> historyPagerControllerMembersInjector) {
    assert historyPagerControllerMembersInjector != null;
    this.historyPagerControllerMembersInjector = historyPagerControllerMembersInjector;
  }

  @Override
  public HistoryPagerController get() {
    // Each get returns a new controller, with pagerAdapter filled before it is returned.
    return MembersInjectors.injectMembers(
        historyPagerControllerMembersInjector, new HistoryPagerController());
  }

  public static Factory<HistoryPagerController> create(
      MembersInjector<HistoryPagerController> historyPagerControllerMembersInjector) {
    return new HistoryPagerController_Factory(historyPagerControllerMembersInjector);
  }
}

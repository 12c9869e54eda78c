/*
 * Builds HistoryPagerAdapter instances for injection. The host is a Controller supplied by the
 * provider, and the members injector runs on the new adapter before it is handed out. Each get
 * creates a separate adapter, and each adapter needs a host controller to own its child routers.
 */
package com.galdalin.driver2.features.history;

import com.bluelinelabs.conductor.Controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPagerAdapter_Factory implements Factory<HistoryPagerAdapter> {
  private final MembersInjector<HistoryPagerAdapter> historyPagerAdapterMembersInjector;

  private final Provider<Controller> hostProvider;

  public HistoryPagerAdapter_Factory(
      MembersInjector<HistoryPagerAdapter> historyPagerAdapterMembersInjector,
      Provider<Controller> hostProvider) {
    // These asserts check only when assertions are enabled.
    assert historyPagerAdapterMembersInjector != null;
    this.historyPagerAdapterMembersInjector = historyPagerAdapterMembersInjector;
    assert hostProvider != null;
    this.hostProvider = hostProvider;
  }

  @Override
  public HistoryPagerAdapter get() {
    // hostProvider.get runs on every get, so the provider decides which controller becomes the
    // host.
    return MembersInjectors.injectMembers(
        historyPagerAdapterMembersInjector, new HistoryPagerAdapter(hostProvider.get()));
  }

  public static Factory<HistoryPagerAdapter> create(
      MembersInjector<HistoryPagerAdapter> historyPagerAdapterMembersInjector,
      Provider<Controller> hostProvider) {
    return new HistoryPagerAdapter_Factory(historyPagerAdapterMembersInjector, hostProvider);
  }
}

/*
 * Supplies AnalyticQueueStore for injection. Each get() builds a new store and runs it through the
 * members injector before returning it; this factory keeps no instance, so any reuse is up to
 * whatever holds the factory.
 */
package com.galdalin.driver.data.storages.databases.analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnalyticQueueStore_Factory implements Factory<AnalyticQueueStore> {
  private final MembersInjector<AnalyticQueueStore> analyticQueueStoreMembersInjector;

  public AnalyticQueueStore_Factory(
      MembersInjector<AnalyticQueueStore> analyticQueueStoreMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert analyticQueueStoreMembersInjector != null;
    this.analyticQueueStoreMembersInjector = analyticQueueStoreMembersInjector;
  }

  @Override
  public AnalyticQueueStore get() {
    return MembersInjectors.injectMembers(
        analyticQueueStoreMembersInjector, new AnalyticQueueStore());
  }

  public static Factory<AnalyticQueueStore> create(
      MembersInjector<AnalyticQueueStore> analyticQueueStoreMembersInjector) {
    return new AnalyticQueueStore_Factory(analyticQueueStoreMembersInjector);
  }
}

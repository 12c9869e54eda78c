/*
 * Dagger factory that creates a new PendingTaskStore on each get() and runs the members injector
 * on it before returning it.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PendingTaskStore_Factory implements Factory<PendingTaskStore> {
  private final MembersInjector<PendingTaskStore> pendingTaskStoreMembersInjector;

  public PendingTaskStore_Factory(MembersInjector<PendingTaskStore> pendingTaskStoreMembersInjector) {
    // The check runs only when the JVM has assertions enabled.
    assert pendingTaskStoreMembersInjector != null;
    this.pendingTaskStoreMembersInjector = pendingTaskStoreMembersInjector;
  }

  @Override
  public PendingTaskStore get() {
    // Each call yields a fresh instance, with no caching here.
    return MembersInjectors.injectMembers(pendingTaskStoreMembersInjector, new PendingTaskStore());
  }

  public static Factory<PendingTaskStore> create(MembersInjector<PendingTaskStore> pendingTaskStoreMembersInjector) {
    return new PendingTaskStore_Factory(pendingTaskStoreMembersInjector);
  }
}

/*
 * Supplies PendingTaskAdapter instances to Dagger: get() builds a new adapter from the Context
 * provider's current value on every call, then passes it through the members injector before
 * returning it. The static create method is the usual way to build the factory. The asserts on the
 * constructor arguments run only when Java assertions are enabled.
 */
package com.galdalin.driver2.features.pendingtask;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingTaskAdapter_Factory implements Factory<PendingTaskAdapter> {
  private final MembersInjector<PendingTaskAdapter> pendingTaskAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public PendingTaskAdapter_Factory(
      MembersInjector<PendingTaskAdapter> pendingTaskAdapterMembersInjector,
      Provider<Context> contextProvider) {
    assert pendingTaskAdapterMembersInjector != null;
    this.pendingTaskAdapterMembersInjector = pendingTaskAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingTaskAdapter get() {
    return MembersInjectors.injectMembers(
        pendingTaskAdapterMembersInjector, new PendingTaskAdapter(contextProvider.get()));
  }

  public static Factory<PendingTaskAdapter> create(
      MembersInjector<PendingTaskAdapter> pendingTaskAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new PendingTaskAdapter_Factory(pendingTaskAdapterMembersInjector, contextProvider);
  }
}

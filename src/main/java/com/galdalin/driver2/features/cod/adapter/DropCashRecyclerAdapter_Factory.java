/*
 * Builds DropCashRecyclerAdapter instances for Dagger. Each get() asks the context provider for a
 * Context, constructs the adapter with it, and then runs the members injector on the new instance
 * before returning it.
 */
package com.galdalin.driver2.features.cod.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DropCashRecyclerAdapter_Factory implements Factory<DropCashRecyclerAdapter> {
  private final MembersInjector<DropCashRecyclerAdapter> dropCashRecyclerAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public DropCashRecyclerAdapter_Factory(
      MembersInjector<DropCashRecyclerAdapter> dropCashRecyclerAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert dropCashRecyclerAdapterMembersInjector != null;
    this.dropCashRecyclerAdapterMembersInjector = dropCashRecyclerAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DropCashRecyclerAdapter get() {
    // Creates a new adapter on every call; nothing is cached in this factory.
    return MembersInjectors.injectMembers(
        dropCashRecyclerAdapterMembersInjector, new DropCashRecyclerAdapter(contextProvider.get()));
  }

  /**
   * Static entry point that builds the same factory as the constructor.
   */
  public static Factory<DropCashRecyclerAdapter> create(
      MembersInjector<DropCashRecyclerAdapter> dropCashRecyclerAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new DropCashRecyclerAdapter_Factory(
        dropCashRecyclerAdapterMembersInjector, contextProvider);
  }
}

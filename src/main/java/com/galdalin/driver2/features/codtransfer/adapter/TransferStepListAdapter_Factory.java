/*
 * Builds a TransferStepListAdapter for Dagger each time get is called. It takes a Context from the
 * provider, constructs the adapter with it, then runs the members injector on the new object
 * before returning it.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferStepListAdapter_Factory implements Factory<TransferStepListAdapter> {
  private final MembersInjector<TransferStepListAdapter> transferStepListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public TransferStepListAdapter_Factory(
      MembersInjector<TransferStepListAdapter> transferStepListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only check anything when the JVM runs with assertions on; otherwise a null
    // argument is stored and only fails on a later get.
    assert transferStepListAdapterMembersInjector != null;
    this.transferStepListAdapterMembersInjector = transferStepListAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferStepListAdapter get() {
    // The constructor runs before member injection, so fields filled by the injector are still
    // unset inside the adapter's constructor.
    return MembersInjectors.injectMembers(
        transferStepListAdapterMembersInjector,
        new TransferStepListAdapter(contextProvider.get()));
  }

  public static Factory<TransferStepListAdapter> create(
      MembersInjector<TransferStepListAdapter> transferStepListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new TransferStepListAdapter_Factory(
        transferStepListAdapterMembersInjector, contextProvider);
  }
}

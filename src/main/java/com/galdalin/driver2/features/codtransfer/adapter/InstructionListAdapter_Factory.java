/*
 * Creates InstructionListAdapter instances for injection. Each get() builds a new adapter with a
 * Context taken from contextProvider, then passes it through the members injector before returning
 * it. The static create method is a shortcut to the constructor.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InstructionListAdapter_Factory implements Factory<InstructionListAdapter> {
  private final MembersInjector<InstructionListAdapter> instructionListAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public InstructionListAdapter_Factory(
      MembersInjector<InstructionListAdapter> instructionListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These null checks are asserts, so they run only when assertions are enabled.
    assert instructionListAdapterMembersInjector != null;
    this.instructionListAdapterMembersInjector = instructionListAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstructionListAdapter get() {
    // injectMembers returns the same instance it was given, so construction runs first and field
    // injection second.
    return MembersInjectors.injectMembers(
        instructionListAdapterMembersInjector, new InstructionListAdapter(contextProvider.get()));
  }

  public static Factory<InstructionListAdapter> create(
      MembersInjector<InstructionListAdapter> instructionListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new InstructionListAdapter_Factory(instructionListAdapterMembersInjector, contextProvider);
  }
}

/*
 * Fills the injected adapter field of a TransferInstructionController from a provider. Each
 * injectMembers call takes a value from adapterProvider.get(), and a null controller is rejected
 * with NullPointerException before anything is assigned.
 */
package com.galdalin.driver2.features.codtransfer;

import com.galdalin.driver2.features.codtransfer.adapter.InstructionListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferInstructionController_MembersInjector
    implements MembersInjector<TransferInstructionController> {
  private final Provider<InstructionListAdapter> adapterProvider;

  public TransferInstructionController_MembersInjector(
      Provider<InstructionListAdapter> adapterProvider) {
    // The null check is an assert, so it runs only when Java assertions are enabled.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TransferInstructionController> create(
      Provider<InstructionListAdapter> adapterProvider) {
    return new TransferInstructionController_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(TransferInstructionController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Sets a CODTransferStepController's RxBus and TransferStepListAdapter fields from their
 * providers. Each injectMembers call fetches a value from both providers.
 */
package com.galdalin.driver2.features.codtransfer;

import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.codtransfer.adapter.TransferStepListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CODTransferStepController_MembersInjector implements MembersInjector<CODTransferStepController> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<TransferStepListAdapter> adapterProvider;

  public CODTransferStepController_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<TransferStepListAdapter> adapterProvider) {
    // These asserts only run when assertions are enabled.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CODTransferStepController instance) {
    // A null instance is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rxBus = rxBusProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<CODTransferStepController> create(
      Provider<RxBus> rxBusProvider,
      Provider<TransferStepListAdapter> adapterProvider) {
    return new CODTransferStepController_MembersInjector(rxBusProvider, adapterProvider);
  }
}

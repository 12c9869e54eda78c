/*
 * Dagger Factory that creates a fresh ShowPickupReceivedUseCase on every get call, passing in the
 * bus and the whole AppStore from its providers; the use case itself then keeps only the pickup
 * sub-store.
 */
package com.galdalin.driver2.features.order.tasklist.usecases;

import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPickupReceivedUseCase_Factory implements Factory<ShowPickupReceivedUseCase> {
  private final Provider<RxBus> busProvider;
  private final Provider<AppStore> storeProvider;

  public ShowPickupReceivedUseCase_Factory(Provider<RxBus> busProvider, Provider<AppStore> storeProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public ShowPickupReceivedUseCase get() {  
    return new ShowPickupReceivedUseCase(busProvider.get(), storeProvider.get());
  }

  public static Factory<ShowPickupReceivedUseCase> create(Provider<RxBus> busProvider, Provider<AppStore> storeProvider) {  
    // Static entry point that wraps the two providers; null providers are rejected only when
    // assertions are enabled.
    return new ShowPickupReceivedUseCase_Factory(busProvider, storeProvider);
  }
}

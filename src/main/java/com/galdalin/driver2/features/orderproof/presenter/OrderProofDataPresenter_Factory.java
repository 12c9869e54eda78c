/*
 * Builds an OrderProofDataPresenter for Dagger by taking an RxBus from its provider, constructing
 * the presenter and running member injection on it.
 */
package com.galdalin.driver2.features.orderproof.presenter;

import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderProofDataPresenter_Factory implements Factory<OrderProofDataPresenter> {
  private final MembersInjector<OrderProofDataPresenter> orderProofDataPresenterMembersInjector;
  private final Provider<RxBus> rxBusProvider;

  public OrderProofDataPresenter_Factory(
      MembersInjector<OrderProofDataPresenter> orderProofDataPresenterMembersInjector, Provider<RxBus> rxBusProvider) {  
    // These asserts only fire when JVM assertions are enabled, so a null provider otherwise fails
    // later, in get.
    assert orderProofDataPresenterMembersInjector != null;
    this.orderProofDataPresenterMembersInjector = orderProofDataPresenterMembersInjector;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public OrderProofDataPresenter get() {  
    // Each call creates a new presenter and asks rxBusProvider for an RxBus again, so any sharing
    // depends on that provider.
    return MembersInjectors.injectMembers(
        orderProofDataPresenterMembersInjector, new OrderProofDataPresenter(rxBusProvider.get()));
  }

  public static Factory<OrderProofDataPresenter> create(
      MembersInjector<OrderProofDataPresenter> orderProofDataPresenterMembersInjector, Provider<RxBus> rxBusProvider) {  
    // Static entry point; it passes both arguments unchanged to the constructor.
    return new OrderProofDataPresenter_Factory(orderProofDataPresenterMembersInjector, rxBusProvider);
  }
}

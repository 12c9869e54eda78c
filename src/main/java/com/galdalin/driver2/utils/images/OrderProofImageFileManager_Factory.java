/*
 * Dagger factory for OrderProofImageFileManager. get() builds the manager with the Context from
 * its provider, then passes it through a MembersInjector before returning it. create() wraps both
 * dependencies in a new factory. The asserts reject null arguments only when JVM assertions are
 * enabled.
 */
package com.galdalin.driver2.utils.images;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderProofImageFileManager_Factory implements Factory<OrderProofImageFileManager> {
  /**
   * Applies any field or method injection that the manager's class declares, after construction.
   */
  private final MembersInjector<OrderProofImageFileManager> orderProofImageFileManagerMembersInjector;

  private final Provider<Context> appContextProvider;

  public OrderProofImageFileManager_Factory(
      MembersInjector<OrderProofImageFileManager> orderProofImageFileManagerMembersInjector,
      Provider<Context> appContextProvider) {
    assert orderProofImageFileManagerMembersInjector != null;
    this.orderProofImageFileManagerMembersInjector = orderProofImageFileManagerMembersInjector;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OrderProofImageFileManager get() {
    // The manager is built first because member injection needs an existing instance; that same
    // injected instance is returned.
    return MembersInjectors.injectMembers(
        orderProofImageFileManagerMembersInjector, new OrderProofImageFileManager(appContextProvider.get()));
  }

  public static Factory<OrderProofImageFileManager> create(
      MembersInjector<OrderProofImageFileManager> orderProofImageFileManagerMembersInjector,
      Provider<Context> appContextProvider) {
    return new OrderProofImageFileManager_Factory(orderProofImageFileManagerMembersInjector, appContextProvider);
  }
}

/*
 * Fills the four transient dependencies of an OrderProofJob from providers given at construction.
 * Injection is needed both for a newly created job and for one restored from persistence, since
 * those fields are not serialized.
 */
package com.galdalin.driver2.services.jobs;

import android.app.NotificationManager;

import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProofJob_MembersInjector implements MembersInjector<OrderProofJob> {
  private final Provider<NotificationManager> managerProvider;
  private final Provider<OrderProofDataManager> dataManagerProvider;
  private final Provider<OrderProofUploadImageParameterFactory> uploadParameterFactoryProvider;
  private final Provider<RxBus> busProvider;

  public OrderProofJob_MembersInjector(
      Provider<NotificationManager> managerProvider,
      Provider<OrderProofDataManager> dataManagerProvider,
      Provider<OrderProofUploadImageParameterFactory> uploadParameterFactoryProvider,
      Provider<RxBus> busProvider) {
    // Asserts only run when the JVM has assertions enabled, so a null provider otherwise shows up
    // later as a NullPointerException in injectMembers.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert uploadParameterFactoryProvider != null;
    this.uploadParameterFactoryProvider = uploadParameterFactoryProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderProofJob> create(
      Provider<NotificationManager> managerProvider,
      Provider<OrderProofDataManager> dataManagerProvider,
      Provider<OrderProofUploadImageParameterFactory> uploadParameterFactoryProvider,
      Provider<RxBus> busProvider) {
    return new OrderProofJob_MembersInjector(
        managerProvider, dataManagerProvider, uploadParameterFactoryProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderProofJob instance) {
    // Injecting into a null job fails right away with a clear message, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider is asked once per injected job, so whether jobs share instances depends on each
    // provider's scope.
    instance.manager = managerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.uploadParameterFactory = uploadParameterFactoryProvider.get();
    instance.bus = busProvider.get();
  }
}

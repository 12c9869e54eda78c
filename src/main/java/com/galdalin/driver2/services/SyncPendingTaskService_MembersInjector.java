/*
 * Dagger members injector that fills the two @Inject fields of SyncPendingTaskService from
 * providers. The constructor and create only store the providers. Each injectMembers call asks
 * both providers again, so whether the service gets a shared instance or a fresh one depends on
 * how those providers are bound.
 */
package com.galdalin.driver2.services;

import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncPendingTaskService_MembersInjector implements MembersInjector<SyncPendingTaskService> {
  private final Provider<RxBus> busProvider;

  private final Provider<JobManager> jobManagerProvider;

  public SyncPendingTaskService_MembersInjector(Provider<RxBus> busProvider, Provider<JobManager> jobManagerProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<SyncPendingTaskService> create(Provider<RxBus> busProvider, Provider<JobManager> jobManagerProvider) {
    return new SyncPendingTaskService_MembersInjector(busProvider, jobManagerProvider);
    }

  @Override
  public void injectMembers(SyncPendingTaskService instance) {
    // A null service fails here with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.jobManager = jobManagerProvider.get();
  }
}

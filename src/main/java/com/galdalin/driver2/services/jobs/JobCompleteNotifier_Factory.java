/*
 * Dagger factory that builds a new JobCompleteNotifier on each get call from the notification
 * manager and pending-task store providers, then runs the members injector on it. The constructor
 * and create only keep the three dependencies. Nothing is cached here, so whether the notifier and
 * its running job total are shared depends on how the component scopes this binding.
 */
package com.galdalin.driver2.services.jobs;

import android.app.NotificationManager;

import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JobCompleteNotifier_Factory implements Factory<JobCompleteNotifier> {
  private final MembersInjector<JobCompleteNotifier> jobCompleteNotifierMembersInjector;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PendingTaskStore> storeProvider;

  public JobCompleteNotifier_Factory(MembersInjector<JobCompleteNotifier> jobCompleteNotifierMembersInjector, Provider<NotificationManager> notificationManagerProvider, Provider<PendingTaskStore> storeProvider) {
    assert jobCompleteNotifierMembersInjector != null;
    this.jobCompleteNotifierMembersInjector = jobCompleteNotifierMembersInjector;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public JobCompleteNotifier get() {
    // Constructor injection happens first; MembersInjectors.injectMembers then applies field
    // injection to the built instance and returns that instance.
    return MembersInjectors.injectMembers(jobCompleteNotifierMembersInjector, new JobCompleteNotifier(notificationManagerProvider.get(), storeProvider.get()));
  }

  public static Factory<JobCompleteNotifier> create(MembersInjector<JobCompleteNotifier> jobCompleteNotifierMembersInjector, Provider<NotificationManager> notificationManagerProvider, Provider<PendingTaskStore> storeProvider) {
    return new JobCompleteNotifier_Factory(jobCompleteNotifierMembersInjector, notificationManagerProvider, storeProvider);
  }
}

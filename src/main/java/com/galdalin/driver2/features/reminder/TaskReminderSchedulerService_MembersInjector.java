/*
 * Dagger members injector that sets TaskReminderSchedulerService's scheduler field from a
 * provider; create wraps the constructor, and injectMembers is called with each service instance
 * to fill.
 */
package com.galdalin.driver2.features.reminder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskReminderSchedulerService_MembersInjector
    implements MembersInjector<TaskReminderSchedulerService> {
  private final Provider<TaskReminderScheduler> schedulerProvider;

  public TaskReminderSchedulerService_MembersInjector(
      Provider<TaskReminderScheduler> schedulerProvider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<TaskReminderSchedulerService> create(
      Provider<TaskReminderScheduler> schedulerProvider) {
    return new TaskReminderSchedulerService_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(TaskReminderSchedulerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.scheduler = schedulerProvider.get();
  }
}

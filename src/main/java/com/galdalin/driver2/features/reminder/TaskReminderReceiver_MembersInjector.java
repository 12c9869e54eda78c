/*
 * Dagger members injector that fills TaskReminderReceiver's taskReminder field from a provider;
 * create wraps the constructor, and injectMembers asks the provider for a value on each call.
 */
package com.galdalin.driver2.features.reminder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskReminderReceiver_MembersInjector
    implements MembersInjector<TaskReminderReceiver> {
  private final Provider<TaskReminderUseCase> taskReminderProvider;

  public TaskReminderReceiver_MembersInjector(Provider<TaskReminderUseCase> taskReminderProvider) {
    assert taskReminderProvider != null;
    this.taskReminderProvider = taskReminderProvider;
  }

  public static MembersInjector<TaskReminderReceiver> create(
      Provider<TaskReminderUseCase> taskReminderProvider) {
    return new TaskReminderReceiver_MembersInjector(taskReminderProvider);
  }

  @Override
  public void injectMembers(TaskReminderReceiver instance) {
    // A null receiver is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskReminder = taskReminderProvider.get();
  }
}

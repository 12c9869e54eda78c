/*
 * Dagger factory that builds a new TaskReminderScheduler on each get call, pulling its
 * AppAlarmManager from the provider at that moment rather than at construction.
 */
package com.galdalin.driver2.features.reminder;

import com.galdalin.driver2.utils.androids.AppAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskReminderScheduler_Factory implements Factory<TaskReminderScheduler> {
  private final Provider<AppAlarmManager> alarmManagerProvider;

  public TaskReminderScheduler_Factory(Provider<AppAlarmManager> alarmManagerProvider) {
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public TaskReminderScheduler get() {
    // The scheduler takes the alarm manager by constructor, so the factory must resolve it here.
    return new TaskReminderScheduler(alarmManagerProvider.get());
  }

  public static Factory<TaskReminderScheduler> create(
      Provider<AppAlarmManager> alarmManagerProvider) {
    return new TaskReminderScheduler_Factory(alarmManagerProvider);
  }
}

/*
 * Dagger factory that builds a new TaskReminderUseCase on each get, resolving the task data
 * manager, notification manager and user store from their providers at that call; create is a
 * static shortcut to the constructor.
 */
package com.galdalin.driver2.features.reminder;

import android.app.NotificationManager;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskReminderUseCase_Factory implements Factory<TaskReminderUseCase> {
  private final Provider<TaskDataManager> taskDataManagerProvider;

  private final Provider<NotificationManager> managerProvider;

  private final Provider<UserStore> userStoreProvider;

  public TaskReminderUseCase_Factory(
      Provider<TaskDataManager> taskDataManagerProvider,
      Provider<NotificationManager> managerProvider,
      Provider<UserStore> userStoreProvider) {
    // Each provider is checked only when assertions are enabled; otherwise a null provider first
    // shows up as a NullPointerException in get.
    assert taskDataManagerProvider != null;
    this.taskDataManagerProvider = taskDataManagerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public TaskReminderUseCase get() {
    // Arguments must stay in constructor order: task data manager, notification manager, user
    // store.
    return new TaskReminderUseCase(
        taskDataManagerProvider.get(), managerProvider.get(), userStoreProvider.get());
  }

  public static Factory<TaskReminderUseCase> create(
      Provider<TaskDataManager> taskDataManagerProvider,
      Provider<NotificationManager> managerProvider,
      Provider<UserStore> userStoreProvider) {
    return new TaskReminderUseCase_Factory(taskDataManagerProvider, managerProvider, userStoreProvider);
  }
}

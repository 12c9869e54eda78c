/*
 * Dagger factory that builds a new TaskStore on every get call. It takes a TaskMapper from the
 * provider, constructs the store and then runs the members injector on it before returning.
 * Nothing is cached here, so any sharing of one instance depends on how the calling component
 * scopes it.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import com.galdalin.driver.data.manager.tasks.TaskMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskStore_Factory implements Factory<TaskStore> {
  private final MembersInjector<TaskStore> taskStoreMembersInjector;

  private final Provider<TaskMapper> taskMapperProvider;

  public TaskStore_Factory(
      MembersInjector<TaskStore> taskStoreMembersInjector,
      Provider<TaskMapper> taskMapperProvider) {
    // The asserts reject a null injector or provider only when the JVM runs with assertions
    // enabled.
    assert taskStoreMembersInjector != null;
    this.taskStoreMembersInjector = taskStoreMembersInjector;
    assert taskMapperProvider != null;
    this.taskMapperProvider = taskMapperProvider;
  }

  @Override
  public TaskStore get() {
    return MembersInjectors.injectMembers(
        taskStoreMembersInjector, new TaskStore(taskMapperProvider.get()));
  }

  public static Factory<TaskStore> create(
      MembersInjector<TaskStore> taskStoreMembersInjector,
      Provider<TaskMapper> taskMapperProvider) {
    return new TaskStore_Factory(taskStoreMembersInjector, taskMapperProvider);
  }
}

/*
 * Builds a new TaskDataManager on each get() call, taking the current value from each of its three
 * providers. The static create method is the entry point that wraps those providers.
 */
package com.galdalin.driver.data.manager.tasks;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDataManager_Factory implements Factory<TaskDataManager> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppStore> storeProvider;

  private final Provider<TaskMapper> taskMapperProvider;

  public TaskDataManager_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<AppStore> storeProvider,
      Provider<TaskMapper> taskMapperProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert taskMapperProvider != null;
    this.taskMapperProvider = taskMapperProvider;
  }

  @Override
  public TaskDataManager get() {
    // The arguments are passed in the constructor's order: API service, app store, mapper.
    return new TaskDataManager(
        apiServiceProvider.get(), storeProvider.get(), taskMapperProvider.get());
  }

  public static Factory<TaskDataManager> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppStore> storeProvider,
      Provider<TaskMapper> taskMapperProvider) {
    return new TaskDataManager_Factory(apiServiceProvider, storeProvider, taskMapperProvider);
  }
}

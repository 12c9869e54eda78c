/*
 * Dagger Factory that builds a new LoadTaskUseCase on each get call, taking the bus and task data
 * manager from their providers at that moment. The providers are checked for null only by assert,
 * so the check runs only when assertions are enabled.
 */
package com.galdalin.driver2.features.order.tasklist.usecases;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.utils.rx.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadTaskUseCase_Factory implements Factory<LoadTaskUseCase> {
  private final Provider<RxBus> busProvider;
  private final Provider<TaskDataManager> taskDataManagerProvider;

  public LoadTaskUseCase_Factory(Provider<RxBus> busProvider, Provider<TaskDataManager> taskDataManagerProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert taskDataManagerProvider != null;
    this.taskDataManagerProvider = taskDataManagerProvider;
  }

  @Override
  public LoadTaskUseCase get() {  
    // Nothing is cached, so two get calls give two separate use cases.
    return new LoadTaskUseCase(busProvider.get(), taskDataManagerProvider.get());
  }

  public static Factory<LoadTaskUseCase> create(Provider<RxBus> busProvider, Provider<TaskDataManager> taskDataManagerProvider) {  
    return new LoadTaskUseCase_Factory(busProvider, taskDataManagerProvider);
  }
}

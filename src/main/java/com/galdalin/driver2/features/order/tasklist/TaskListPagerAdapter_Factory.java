/*
 * Builds a TaskListPagerAdapter for Dagger. It takes the host Controller from its provider,
 * constructs the adapter and runs the members injector on it. Every get() returns a new adapter.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.bluelinelabs.conductor.Controller;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPagerAdapter_Factory implements Factory<TaskListPagerAdapter> {
  private final MembersInjector<TaskListPagerAdapter> taskListPagerAdapterMembersInjector;

  private final Provider<Controller> hostProvider;

  public TaskListPagerAdapter_Factory(
      MembersInjector<TaskListPagerAdapter> taskListPagerAdapterMembersInjector,
      Provider<Controller> hostProvider) {
    // These checks are Java asserts and run only with assertions enabled.
    assert taskListPagerAdapterMembersInjector != null;
    this.taskListPagerAdapterMembersInjector = taskListPagerAdapterMembersInjector;
    assert hostProvider != null;
    this.hostProvider = hostProvider;
  }

  @Override
  public TaskListPagerAdapter get() {
    return MembersInjectors.injectMembers(
        taskListPagerAdapterMembersInjector, new TaskListPagerAdapter(hostProvider.get()));
  }

  /**
   * create just forwards both arguments to the constructor in the same order.
   */
  public static Factory<TaskListPagerAdapter> create(
      MembersInjector<TaskListPagerAdapter> taskListPagerAdapterMembersInjector,
      Provider<Controller> hostProvider) {
    return new TaskListPagerAdapter_Factory(taskListPagerAdapterMembersInjector, hostProvider);
  }
}

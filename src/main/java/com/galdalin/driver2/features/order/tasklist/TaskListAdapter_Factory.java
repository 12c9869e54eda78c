/*
 * Builds a TaskListAdapter for Dagger. Each get() takes a Context from the provider, constructs a
 * new adapter and runs the members injector on it before returning it.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListAdapter_Factory implements Factory<TaskListAdapter> {
  private final MembersInjector<TaskListAdapter> taskListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public TaskListAdapter_Factory(
      MembersInjector<TaskListAdapter> taskListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert taskListAdapterMembersInjector != null;
    this.taskListAdapterMembersInjector = taskListAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskListAdapter get() {
    // Every call makes a new adapter; nothing is cached in this factory.
    return MembersInjectors.injectMembers(
        taskListAdapterMembersInjector, new TaskListAdapter(contextProvider.get()));
  }

  /**
   * create just forwards both arguments to the constructor in the same order.
   */
  public static Factory<TaskListAdapter> create(
      MembersInjector<TaskListAdapter> taskListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new TaskListAdapter_Factory(taskListAdapterMembersInjector, contextProvider);
  }
}

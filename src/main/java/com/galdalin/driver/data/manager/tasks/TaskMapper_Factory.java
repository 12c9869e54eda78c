/*
 * Supplies TaskMapper instances. create always returns the same shared factory, while get builds a
 * new mapper on each call.
 */
package com.galdalin.driver.data.manager.tasks;

import dagger.internal.Factory;

public final class TaskMapper_Factory implements Factory<TaskMapper> {
  private static final TaskMapper_Factory INSTANCE = new TaskMapper_Factory();

  @Override
  public TaskMapper get() {
    return new TaskMapper();
  }

  public static Factory<TaskMapper> create() {
    return INSTANCE;
  }
}

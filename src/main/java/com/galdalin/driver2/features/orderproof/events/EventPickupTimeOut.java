/*
 * Carries the Task whose pickup wait timed out.
 */
package com.galdalin.driver2.features.orderproof.events;

import com.galdalin.driver.data.model.tasks.Task;

public class EventPickupTimeOut {
  private final Task task;

  public EventPickupTimeOut(Task task) {
    this.task = task;
  }

  public Task getTask() {
    return task;
  }
}

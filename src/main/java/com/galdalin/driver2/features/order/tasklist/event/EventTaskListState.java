/*
 * Immutable snapshot of the task list screen, built through three factories: loading with no
 * tasks, content with tasks, or error. Content is detected by non-null tasks alone, so one state
 * can carry tasks and isLoading together.
 */
package com.galdalin.driver2.features.order.tasklist.event;

import com.galdalin.driver.data.model.tasks.Task;

import java.util.List;

public class EventTaskListState {
  private final boolean isLoading;
  private final List<Task> tasks;
  private final Throwable error;

  public static EventTaskListState loading(boolean state) {
    return new EventTaskListState(state, null, null);
  }

  public static EventTaskListState content(List<Task> tasks) {
    return new EventTaskListState(false, tasks, null);
  }

  public static EventTaskListState error(Throwable error) {
    return new EventTaskListState(false, null, error);
  }

  public EventTaskListState(boolean isLoading, List<Task> tasks, Throwable error) {
    this.isLoading = isLoading;
    this.tasks = tasks;
    this.error = error;
  }

  /**
   * True whenever tasks is non-null, even while isLoading is true, so the cached-task state that
   * LoadTaskUseCase builds counts as both content and loading.
   */
  public boolean isContent() {
    return tasks != null;
  }

  public boolean isLoading() {
    return isLoading;
  }

  public List<Task> getTasks() {
    return tasks;
  }

  public Throwable getError() {
    return error;
  }

  @Override public String toString() {
    return "EventTaskListState{" +
        "isLoading=" + isLoading +
        ", tasks=" + tasks +
        ", error=" + error +
        '}';
  }
}

package com.galdalin.driver.data.model.tasks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Task list returned by the server, with its row count.
 */
public class TaskResponse {
  @SerializedName("rows")
  private List<Task> tasks;

  @SerializedName("count")
  private int count;

  /**
   * Count is derived from the list size, so a null list throws here.
   */
  public TaskResponse(List<Task> tasks) {
    this.tasks = tasks;
    this.count = tasks.size();
  }

  public int getCount() {
    return count;
  }

  public List<Task> getRows() {
    return tasks;
  }
}

/*
 * View contract for a task-list tab, adding empty-state and pending-task banner controls.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpLceView;

import java.util.List;

public interface TaskListView extends MvpLceView<List<Task>> {

    void showEmptyErrorView(boolean show);

    void showBottomInfo(boolean show, int pendingTask);
}

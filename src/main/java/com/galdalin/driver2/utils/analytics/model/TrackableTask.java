/*
 * Wraps a Task so the tracking library can read it as attributes. It reports the task type and a
 * comma-joined list of the task's order numbers.
 */
package com.galdalin.driver2.utils.analytics.model;

import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.orhanobut.tracklytics.Trackable;

import java.util.HashMap;
import java.util.Map;

public class TrackableTask implements Trackable {

    private final Task task;

    public TrackableTask(Task task) {
        this.task = task;
    }

    public Task getTask() {
        return task;
    }

    @Override
    public Map<String, Object> getTrackableAttributes() {
        Map<String, Object> map = new HashMap<>();
        // Stores the task type's value, not the enum-like object itself.
        map.put("task_type", task.getTaskType().getValue());

        StringBuilder stringBuilder = new StringBuilder();

        for (UserOrder userOrder : task.getOrders()) {
            // A comma goes only between entries. Orders 101 and 102 give "101,102", and an empty
            // order list gives "".
            if (stringBuilder.length() > 0)
                stringBuilder.append(",");

            stringBuilder.append(userOrder.getUserOrderNumber());
        }

        map.put("eds_number", stringBuilder.toString());

        return map;
    }
}

/*
 * Ties the GsonTypeConverter base to Task, letting PendingTask_Table store the task field as text.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.GsonTypeConverter;

public class TaskConverter extends GsonTypeConverter<String, Task> {

    public TaskConverter() {
        super(Task.class);
    }
}

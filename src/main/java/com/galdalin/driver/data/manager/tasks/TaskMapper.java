/*
 * Converts a Task to and from its stored LocalTask form by handing it to the other type's
 * constructor. TaskDataManager uses transformBack when reading stored tasks.
 */
package com.galdalin.driver.data.manager.tasks;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.tasks.LocalTask;

import javax.inject.Inject;

public class TaskMapper {
    @Inject
    public TaskMapper() {
    }

    public LocalTask transform(Task tasks) {
        return new LocalTask(tasks);
    }

    public Task transformBack(LocalTask value) {
        return new Task(value);
    }

}

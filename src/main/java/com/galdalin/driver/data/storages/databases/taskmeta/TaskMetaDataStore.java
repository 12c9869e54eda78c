/*
 * Keeps the per-task contact flag in the TaskMetaData table through the generic database store. A
 * task is marked by inserting a row under its unique id, read back as an Observable boolean, and
 * rows are deleted for one task or all at once.
 */
package com.galdalin.driver.data.storages.databases.taskmeta;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.commons.AbsDatabaseStore;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.rx.RxUtil;

import rx.Observable;

public class TaskMetaDataStore extends AbsDatabaseStore<TaskMetaData> {

    public TaskMetaDataStore() {
        super(TaskMetaData.class);
    }

    public void markHaveContactUser(Task task) {
        insert(new TaskMetaData(task.getTaskUniqueId(), true));
    }

    public Observable<Boolean> isHaveContactUser(Task task) {
        // The query runs only when the Observable is subscribed; both a missing row and a stored
        // false give false.
        return Observable.fromCallable(() -> select().where(TaskMetaData_Table.taskIdentifier.eq(task.getTaskUniqueId()))
                                                     .queryList())
                         .map(dbs -> {
                             TaskMetaData taskMetaData = CollectionUtil.firstOrNull(dbs);
                             return taskMetaData != null && taskMetaData.isHaveContactUser();
                         });
    }

    public void remove(String taskIdentifier) {
        // The delete is wrapped in RxUtil.bg, while clear below runs its delete directly on the
        // calling thread.
        RxUtil.bg(() -> delete().where(TaskMetaData_Table.taskIdentifier.eq(taskIdentifier))
                                .executeUpdateDelete());
    }

    public void clear() {
        delete().executeUpdateDelete();
    }
}

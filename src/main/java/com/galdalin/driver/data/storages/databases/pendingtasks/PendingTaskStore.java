/*
 * Queries and edits the PendingTask table through the AbsDatabaseStore base, matching rows by task
 * identifier and, except in contain, by type.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.commons.AbsDatabaseStore;

import rx.Observable;
import rx.functions.Func1;

public class PendingTaskStore extends AbsDatabaseStore<PendingTask> {
    public PendingTaskStore() {
        super(PendingTask.class);
    }

    public void removeTask(String taskIdentifier, PendingTaskType type) {
        delete().where(PendingTask_Table.taskIdentifier.eq(taskIdentifier))
                .and(PendingTask_Table.type.eq(type))
                .executeUpdateDelete();
    }

    /**
     * Matches on identifier alone, so an UPLOAD row or a REPORT row for the task both count.
     */
    public boolean contain(Task task) {
        return selectCount().where(PendingTask_Table.taskIdentifier.eq(task.getTaskUniqueId())).count() > 0;
    }

    /**
     * defer runs the query only at subscription time; first() emits the first match, or signals
     * NoSuchElementException when no row matches.
     */
    public Observable<PendingTask> find(String taskIdentifier, PendingTaskType type) {
        return Observable.defer(() -> Observable.from(select().where(PendingTask_Table.taskIdentifier.eq(taskIdentifier))
                .and(PendingTask_Table.type.eq(type))
                .queryList()))
                .first();
    }

    /**
     * Reads the row, applies mapper, then passes the result to insert as it is emitted; nothing
     * runs until subscribed, and a missing row errors out as in find.
     */
    public Observable<PendingTask> updatePendingTask(String taskIdentifier, PendingTaskType type, Func1<PendingTask, PendingTask> mapper) {
        return find(taskIdentifier, type)
                .map(mapper)
                .doOnNext(this::insert);
    }

    /**
     * Deletes every row, with no condition.
     */
    public void clear() {
        delete().executeUpdateDelete();
    }
}

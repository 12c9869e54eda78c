/*
 * Persists driver tasks in the LocalTask table, converting between Task and LocalTask with the
 * injected TaskMapper. Reads map every stored row back to a Task. saveAll maps the whole list on
 * the io scheduler and writes it in one asynchronous DBFlow transaction. It completes when that
 * transaction reports success and fails with the transaction's error otherwise. Removing one task
 * and clearing the table rely on the base store's delete helpers.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import com.galdalin.driver.data.manager.tasks.TaskMapper;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.commons.AbsDatabaseStore;
import com.galdalin.driver.data.storages.databases.DriverDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;

public class TaskStore extends AbsDatabaseStore<LocalTask> {

  private final TaskMapper mapper;

  public TaskStore(TaskMapper mapper) {
    super(LocalTask.class);
    this.mapper = mapper;
  }

  public Observable<List<Task>> getAllTask() {
    // all() runs as soon as getAllTask is called, on the caller's thread, not when the Observable
    // is subscribed. The emitted list therefore reflects the table at call time.
    return Observable.from(all()).map(mapper::transformBack).toList();
  }

  public Completable saveAll(List<Task> tasks) {
    // toList gathers every mapped task first, so a single transaction carries the whole batch.
    return Observable.from(tasks).subscribeOn(Schedulers.io())
        .map(mapper::transform)
        .toList()
        .map(localTasks -> FastStoreModelTransaction.<LocalTask>insertBuilder(FlowManager.getModelAdapter(LocalTask.class))
            .addAll(localTasks)
            .build())
        .flatMap(this::insertTasks)
        .toCompletable();
  }

  private Observable<Boolean> insertTasks(ITransaction transaction) {
    // Turns the transaction's success and error callbacks into an Observable that emits one true
    // and then completes, or emits the transaction's error.
    return Observable.fromEmitter(emitter -> DriverDatabase.getDatabase().beginTransactionAsync(transaction)
        .success(result -> {
          emitter.onNext(true);
          emitter.onCompleted();
        })
        .error((result, error) -> emitter.onError(error))
        .build()
        .execute(), Emitter.BackpressureMode.LATEST);
  }

  public Completable removeTask(Task task) {
    // The mapped LocalTask must carry the same taskId and taskType as the stored row, since these
    // two fields make up the key the delete matches on.
    return Completable.fromAction(() -> delete(mapper.transform(task)));
  }

  public void clear() {
    deleteAll(true);
  }
}

/*
 * Completes the first pickup leg of an order proof in sequence. It uploads the signature and
 * photos, then sends a pickup request built from the upload's result, then removes the task from
 * the local store, and finally emits the caller's original parameter. Each step starts only after
 * the previous one completes. An error at any step ends the chain before the task is removed.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.manager.orderproof.OrderProofUploadImageParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.pickup.OrderProofPickupParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory;

import rx.Observable;

public class PickupFirstLegUseCase {

  private final OrderProofDataManager manager;
  private final TaskStore taskStore;
  private final OrderProofUploadImageParameterFactory parameterFactory;

  public PickupFirstLegUseCase(OrderProofDataManager manager, TaskStore taskStore,
      OrderProofUploadImageParameterFactory f) {
    this.manager = manager;
    this.taskStore = taskStore;
    this.parameterFactory = f;
  }

  public Observable<OrderProofParameter> execute(OrderProofParameter parameter) {
    OrderProofUploadImageParameter imageParameter =
        parameterFactory.createSignatureAndPhotos(parameter);
    // Only the id and type are copied from the parameter into this task, which is then handed to
    // removeTask.
    Task task = Task.newBuilder()
        .withTaskID(parameter.getTaskId())
        .withTaskType(parameter.getTaskType())
        .build();
    // switchMap unsubscribes any earlier pickup request if the upload emits again. toCompletable
    // discards the pickup results. removeTask(task) is invoked while the chain is assembled, but
    // andThen subscribes to its result only after the pickup completes.
    return manager.uploadPickupSignatureAndPhoto(imageParameter)
        .switchMap(param -> manager.pickupFirstleg(OrderProofPickupParameter.fromOrderProofParameter(param)))
        .toCompletable()
        .andThen(taskStore.removeTask(task))
        .andThen(Observable.just(parameter));
  }
}

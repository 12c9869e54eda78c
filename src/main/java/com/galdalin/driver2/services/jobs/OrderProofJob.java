/*
 * Uploads an order proof for one task as a persistent, network-bound background job, first the
 * signature and photos and then the proof itself. onAdded records the job as pending, and onRun
 * reloads the stored parameter and chains the image upload into the proof submission, updating one
 * notification id throughout. A 4xx error, or cancellation by the queue, goes to onFailed. That
 * clears the pending state and posts a failure notification whose tap sends the same task and
 * parameter to RestartJobService, which queues a fresh job.
 */
package com.galdalin.driver2.services.jobs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.manager.orderproof.OrderProofUploadImageParameter;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofUtils;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.events.EventTaskComplete;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.notifications.NotificationFactory;

import javax.inject.Inject;

import rx.Observable;

public class OrderProofJob extends Job {

  /**
   * Both task and parameter are serialized with the persisted job, so they are what a restored job
   * and the retry intent are rebuilt from.
   */
  private final Task task;
  private final OrderProofParameter parameter;

  /**
   * These fields are transient, so they are not kept when the job is persisted; the members
   * injector must fill them before onAdded or onRun touches them.
   */
  @Inject transient NotificationManager manager;
  @Inject transient OrderProofDataManager dataManager;
  @Inject transient OrderProofUploadImageParameterFactory uploadParameterFactory;
  @Inject transient RxBus bus;

  public OrderProofJob(OrderProofParameter parameter, Task task) {
    // The single id keyed on the task's unique id keeps at most one waiting job per task. The
    // group id, the task id, makes jobs for the same task run one after another, and persist plus
    // requireNetwork keep the job across restarts and hold it until there is a connection.
    super(new Params(Priority.HIGH)
          .setSingleId(JobUtils.createIdForJob(OrderProofJob.class, task.getTaskUniqueId()))
          .setGroupId(String.valueOf(task.getTaskID()))
          .requireNetwork()
          .persist());
    this.task = task;
    this.parameter = parameter;
  }

  @Override public void onAdded() {
    // The queue calls this once the job is stored, so getId() is the real queue id recorded with
    // the pending entry.
    dataManager.insertToPending(task, parameter, getId());
  }

  private void showLoadingNotification() {
    // Every notification in this job uses the same parameter-derived id, so each one replaces the
    // previous instead of stacking up.
    manager.notify(OrderProofUtils.createNotificationId(parameter),
        NotificationFactory.createUploadOrderProof(parameter.getTaskType() == TaskType.PICKUP));
  }

  private Observable<OrderProofParameter> uploadImages(OrderProofParameter orderProofParameter) {
    int notificationId = OrderProofUtils.createNotificationId(orderProofParameter);
    OrderProofUploadImageParameter uploadParameter = uploadParameterFactory.createSignatureAndPhotos(orderProofParameter);
    // Each emission of the upload also swaps the notification to upload success, before the proof
    // itself is submitted.
    return dataManager.uploadSignatureAndPhoto(uploadParameter)
        .doOnNext(images -> manager.notify(notificationId, NotificationFactory.createUploadSuccess()));
  }

  @Override public void onRun() throws Throwable {
    // The loading notification appears when the storage read is subscribed. The stored parameter
    // is then fed to submit, and the final response shows success, while any error in the chain
    // lands in handleError.
    dataManager.getParameterFromStorage(task)
        .doOnSubscribe(this::showLoadingNotification)
        .toObservable()
        .flatMap(this::submit)
        .subscribe(res -> manager.notify(
            OrderProofUtils.createNotificationId(parameter),
            NotificationFactory.createUploadOrderProofSuccess(parameter.getTaskType() == TaskType.PICKUP)),
            this::handleError);
  }

  private Observable<ApiResponse<DefaultResponse>> submit(OrderProofParameter orderProofParameter) {
    // A missing stored parameter fails here. The failure is not an HTTP 4xx, so handleError treats
    // it like any other retryable error.
    Preconditions.checkNotNull(orderProofParameter, "Parameter must not be null");
    return uploadImages(orderProofParameter)
        .switchMap(t -> dataManager.submitOrderProof(t))
        .doOnCompleted(() -> bus.post(EventTaskComplete.create()));
  }

  // Anything other than a 4xx response is rethrown so the job gets retried
  private void handleError(Throwable throwable) {
    if (!NetworkUtils.isHttpException(throwable, NetworkUtils.MATCHER_ERROR_40X)) {
      ErrorHandler.handleError(throwable, false);
      throw new IllegalStateException();
    }
    // A 4xx is treated as final: no rethrow, so the job is not retried, and the user gets the
    // manual-restart notification instead.
    onFailed();
  }

  @Override protected int getRetryLimit() {
    // After this many runs the queue gives up and cancels the job, which reaches onFailed through
    // onCancel.
    return 2;
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {
    onFailed();
  }

  private void onFailed() {
    bus.post(EventTaskComplete.create());
    dataManager.completeSubmitOrderProof(parameter);
    // The extras keys are the simple class names that RestartJobService.restartOrderProofJob reads
    // back, so they must stay in step with it.
    Intent intent = RestartJobService.getStartIntent(OrderProofJob.class);
    intent.putExtras(new BundleBuilder()
        .putSerializable(OrderProofParameter.class.getSimpleName(), parameter)
        .putParcelable(Task.class.getSimpleName(), task)
        .build());
    PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(),
        OrderProofUtils.createNotificationId(parameter), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    manager.notify(
        OrderProofUtils.createNotificationId(parameter),
        NotificationFactory
            .createUploadOrderProofFail(parameter.getTaskType() == TaskType.PICKUP, pendingIntent));
  }

  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
    // Wait times start at 3000 ms and double with each run: 3 s after run 1, then 6 s after run 2.
    return RetryConstraint.createExponentialBackoff(runCount, 3000L);
  }
}

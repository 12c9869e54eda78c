/*
 * Sends a bulk report for one task as a persistent, network-bound job. It first uploads the report
 * photo stored under the task's unique id, then submits the parameter with the returned URL. The
 * success and failure counts returned pick one of three notifications. Success, a 4xx error or
 * cancellation all clear the pending and metadata stores and post a task-complete event. Failure
 * also posts a notification whose tap restarts the job through RestartJobService.
 */
package com.galdalin.driver2.services.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Pair;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.galdalin.driver.R;
import com.galdalin.driver.data.manager.ReportDataManager;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskType;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.uploader.ImageUploadType;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.events.EventTaskComplete;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.notifications.NotificationFactory;

import javax.inject.Inject;

import rx.Observable;

public class ReportBulkJob extends Job {

  private final ReportBulkParameter parameter;
  private final Task task;

  /**
   * These fields are transient, so they must be injected again after the job is restored from
   * persistence.
   */
  @Inject transient ReportDataManager reportManager;
  @Inject transient SingleImageUploader imageUploader;
  @Inject transient ReportImageFileManager imageFileManager;
  @Inject transient NotificationManager manager;
  @Inject transient PendingTaskStore store;
  @Inject transient TaskMetaDataStore taskMetaDataStore;
  @Inject transient RxBus bus;

  public ReportBulkJob(ReportBulkParameter parameter, Task task) {
    // The single id keyed on the task's unique id allows one waiting report job per task, and the
    // task-id group runs jobs for the same task one at a time.
    super(new Params(Priority.HIGH)
        .setSingleId(JobUtils.createIdForJob(ReportBulkJob.class, task.getTaskUniqueId()))
        .groupBy(String.valueOf(task.getTaskID()))
        .requireNetwork()
        .persist());
    this.parameter = parameter;
    this.task = task;
  }

  @Override public void onAdded() {
    // The pending entry stored here carries the queue id and is removed again by onComplete.
    store.insert(new PendingTask(task, parameter, getId()));
  }

  private Observable<String> uploadPhoto() {
    String taskIdentifier = task.getTaskUniqueId();
    // The photo file is looked up under the same unique id used as the upload identifier.
    return imageUploader.upload(taskIdentifier, imageFileManager.get(taskIdentifier), ImageUploadType.REPORT);
  }

  @Override public void onRun() throws Throwable {
    showLoadingNotification();

    uploadPhoto()
          .map(url -> ReportBulkParameter.from(parameter, url))
          .flatMap(reportManager::reportBulk)
          .subscribe(successAndFail -> {
            // The stores are cleared before the result notification is shown, so the task is no
            // longer pending even when some items failed.
            onComplete();
            manager.notify(makeNotificationId(parameter), createReportNotification(successAndFail));
          }, this::handleError);
  }

  private void onComplete() {
    String taskIdentifier = task.getTaskUniqueId();
    store.removeTask(taskIdentifier, PendingTaskType.REPORT);
    taskMetaDataStore.remove(taskIdentifier);
    bus.post(EventTaskComplete.create());
  }

  private void showLoadingNotification() {
    manager.notify(makeNotificationId(parameter), NotificationFactory.createUploadReport());
  }

  private Notification createReportNotification(Pair<Integer, Integer> successAndFail) {
    // first counts successes and second failures. (3, 2) is a partial success and gets the text
    // with both counts, (5, 0) gives the plain success notice, and (0, 4) gives the fail notice.
    // (0, 0) also shows success, because second is 0.
    boolean isPartialSuccess = successAndFail.first != 0 && successAndFail.second != 0;
    return isPartialSuccess
          ? createSuccessReport(successAndFail)
          : (successAndFail.second == 0 ? NotificationFactory.createSuccessReport() : NotificationFactory.createFailReport());
  }

  private Notification createSuccessReport(Pair<Integer, Integer> successAndFail) {
    // The formatted string takes the success count, then the failure count, as its two arguments.
    Context context = DriverApp.appContext();
    String content = context.getString(R.string.notification_report_title,
        successAndFail.first,
        successAndFail.second);
    return NotificationFactory.createSuccessReport(content, false);
  }

  // Anything other than a 4xx response is rethrown so the job gets retried
  private void handleError(Throwable throwable) {
    if (!NetworkUtils.isHttpException(throwable, NetworkUtils.MATCHER_ERROR_40X)) {
      ErrorHandler.handleError(throwable, false);
      throw new IllegalStateException();
    }
    // Only 4xx errors reach here; they end the job without a retry and offer a manual restart.
    onFailed();
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {
    onFailed();
  }

  @Override protected int getRetryLimit() {
    // After three runs the queue cancels the job, which ends in onFailed through onCancel.
    return 3;
  }

  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
    // Waits start at 3000 ms and double per run: 3 s, 6 s, then 12 s.
    return RetryConstraint.createExponentialBackoff(runCount, 3000L);
  }

  private void onFailed() {
    // Failure clears the same stores as success, so the restart intent is the only way left to
    // resend this report.
    onComplete();
    int notificationId = makeNotificationId(parameter);
    Intent intent = RestartJobService.getStartIntent(ReportBulkJob.class);
    intent.putExtra(ReportBulkParameter.class.getSimpleName(), parameter);
    // The Parcelable cast picks the putExtra overload that RestartJobService reads with
    // getParcelable.
    intent.putExtra(Task.class.getSimpleName(), (Parcelable) task);
    PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), notificationId, intent,
        PendingIntent.FLAG_CANCEL_CURRENT);
    manager.notify(notificationId, NotificationFactory.createFailReport(pendingIntent));
  }

  private static int makeNotificationId(ReportBulkParameter parameter) {
    // For order id 12 this gives 77789; the same id is used for the loading, result and failure
    // notifications and for the pending intent's request code.
    return 77777 + ReportBulkParameter.getOrderId(parameter);
  }
}

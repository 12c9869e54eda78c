/*
 * Rebuilds the job queue from the stored pending tasks when the service is created. onCreate
 * injects the JobManager and then subscribes on the io scheduler to an observable. That observable
 * first clears every queued job and the job-status tracking, then emits each stored PendingTask.
 * Each task becomes a ReportBulkJob or an OrderProofJob, added in the background. When the stream
 * ends, with or without an error, the service stops itself.
 */
package com.galdalin.driver2.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskType;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.services.jobs.OrderProofJob;
import com.galdalin.driver2.services.jobs.ReportBulkJob;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SyncPendingTaskService extends Service {

  public static void start(Context context) {
    context.startService(new Intent(context, SyncPendingTaskService.class));
  }

  @Inject RxBus bus;
  @Inject JobManager jobManager;

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();

    Timber.d("SyncPendingTaskService created");

    // Injection must come before the chain below, because the chain reads jobManager.
    DriverApp.component().inject(this);

    getPendingTaskObservable(jobManager)
        .subscribeOn(Schedulers.io())
        .doOnNext(pendingTask -> {
          // Only the REPORT type is matched, so every other type, including types added later,
          // becomes an order-proof job.
          if (pendingTask.getType() == PendingTaskType.REPORT) {
            jobManager.addJobInBackground(new ReportBulkJob(
                pendingTask.getReportParameter(), pendingTask.getTask()));
          } else {
            jobManager.addJobInBackground(new OrderProofJob(
                pendingTask.getParameter(), pendingTask.getTask()));
          }
        })
        .doOnError(ErrorHandler::handleError)
        .doAfterTerminate(this::stopSelf)
        .toCompletable()
        .subscribe(() -> Timber.d("Sync assignment complete"), ErrorHandler::handleError);
  }

  private Observable<PendingTask> getPendingTaskObservable(JobManager jobManager) {
    return Observable.fromEmitter(emitter -> {
      PendingTaskStore pendingTaskStore = DriverApp.component().pendingTaskStore();

      // Clearing before emitting means each stored task is queued exactly once, even if an earlier
      // run of this service already queued its job.
      jobManager.clear();
      DriverApp.component().jobStatusManager().onQueueCleared();

      for (PendingTask pendingTask : pendingTaskStore.all()) {
        emitter.onNext(pendingTask);
      }

      emitter.onCompleted();
    }, Emitter.BackpressureMode.LATEST);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Timber.d("SyncPendingTaskService onDestroy");
  }
}

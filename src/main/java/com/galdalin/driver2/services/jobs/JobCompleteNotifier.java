/*
 * Listens to job-manager callbacks so it can post one notification once all pending tasks are
 * done. Each added job records the highest pending-task count seen so far. Each finished job
 * recounts the store. When that count reaches zero, a notification reporting the recorded total is
 * posted and the total resets to zero, ready for the next sync.
 */
package com.galdalin.driver2.services.jobs;

import android.app.NotificationManager;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.notifications.NotificationFactory;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import rx.Observable;

public class JobCompleteNotifier extends JobManagerCallbackAdapter {

  private final PendingTaskStore store;
  private final NotificationManager notificationManager;
  private AtomicInteger jobTotal = new AtomicInteger(0);

  @Inject
  public JobCompleteNotifier(NotificationManager notificationManager, PendingTaskStore store) {
    this.store = store;
    this.notificationManager = notificationManager;
  }

  @Override public void onJobAdded(Job job) {
    count().forEach(pendingTaskCount -> {
      // Only ever raising the total keeps it at the peak of one sync; for example, counts 1, 3, 2
      // leave 3.
      if (pendingTaskCount > jobTotal.get()) {
        jobTotal.set(pendingTaskCount.intValue());
      }
    });
  }

  @Override public void onDone(Job job) {
    count().forEach(this::sendNotificationIfNeeded, ErrorHandler::handleError);
  }

  private void sendNotificationIfNeeded(long pendingTaskCount) {
    if (pendingTaskCount == 0) {
      // Notification id 436 is fixed, so a later finish replaces the earlier notification instead
      // of adding one.
      notificationManager.notify(436,
          NotificationFactory.createSyncTaskFinish(jobTotal.get()));

      jobTotal.set(0);
    }
  }

  private Observable<Long> count() {
    return Observable.fromCallable(store::count)
        .compose(Transformers.applyScheduler());
  }
}

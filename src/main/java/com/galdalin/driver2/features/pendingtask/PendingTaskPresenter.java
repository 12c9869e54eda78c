/*
 * Drives the pending-task screen from two sources: the PendingTaskStore, read in full for the
 * list, and JobStatusManager's status stream for upload progress. While a view is attached it
 * observes each distinct JobStatus on the main thread, shows it and reloads the list; detaching
 * unsubscribes. syncAllPendingTask shows an uploading state right away and starts
 * SyncPendingTaskService when the store holds any tasks.
 */
package com.galdalin.driver2.features.pendingtask;

import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.services.SyncPendingTaskService;
import com.galdalin.driver2.services.jobs.status.JobStatus;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PendingTaskPresenter extends AbsPresenter<PendingTaskView> {
  private final PendingTaskStore store;
  private final JobStatusManager statusManager;

  private Subscription subscription;

  @Inject public PendingTaskPresenter(PendingTaskStore store, JobStatusManager statusManager) {
    this.store = store;
    this.statusManager = statusManager;
  }

  @Override protected void onViewAttached() {
    // The null check keeps repeated attaches from stacking a second subscription.
    if (subscription == null) {
      subscription = statusManager.getStatus()
          .observeOn(AndroidSchedulers.mainThread())
          .distinctUntilChanged()
          .subscribe(jobStatus -> {
            getView().showUploading(jobStatus);
            loadTasks();
          }, ErrorHandler::handleError);
    }
  }

  @Override protected void onViewDetached() {
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  @Override protected Class<PendingTaskView> getClassOfView() {
    return PendingTaskView.class;
  }

  public void loadPendingTasks() {
    getView().showLoading(true, 2);
    loadTasks();
  }

  private void loadTasks() {
    Observable.fromCallable(store::all)
        .compose(Transformers.applyScheduler())
        .doAfterTerminate(() -> getView().showLoading(false, 2))
        .subscribe(pendingTasks -> {
          getView().showContent(pendingTasks);
        }, throwable -> ErrorHandler.handleError(throwable, getView()));
  }

  public void syncAllPendingTask() {
    final int pendingTaskCount = (int) store.count();
    // With an empty store nothing is shown or started; with 3 tasks the view gets JobStatus(true,
    // 3, 3), so the button disables and the bottom bar appears before the service reports any
    // status.
    if (pendingTaskCount > 0) {
      getView().showUploading(new JobStatus(true, pendingTaskCount, pendingTaskCount));
      SyncPendingTaskService.start(DriverApp.appContext());
    }
  }
}

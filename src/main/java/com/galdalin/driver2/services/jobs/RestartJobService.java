/*
 * Started by a tapped failure notification to queue a failed upload job again. getStartIntent puts
 * the job's simple class name into the intent, and the failing job adds its parameter and task
 * under their simple class names. onStartCommand reads the name, rebuilds an OrderProofJob or
 * ReportBulkJob from those extras, hands it to the app's JobManager and stops itself.
 */
package com.galdalin.driver2.services.jobs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.errors.ErrorHandler;

public class RestartJobService extends Service {

  /**
   * The service is start-only; null means clients cannot bind to it.
   */
  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    Bundle bundle = intent.getExtras();
    // The key must match the one written in getStartIntent. A name that matches neither job class
    // leads to no job being queued.
    String jobName = bundle.getString("RestartJobService.JobName", "");
    if (jobName.equals(OrderProofJob.class.getSimpleName())) {
      restartOrderProofJob(bundle);
    } else if (jobName.equals(ReportBulkJob.class.getSimpleName())) {
      restartReportBulkJob(bundle);
    }
    // Jobs are queued in the background, so the service can stop right after handing the work
    // over.
    stopSelf();
    return START_REDELIVER_INTENT;
  }

  private void restartReportBulkJob(Bundle bundle) {
    Task task = bundle.getParcelable(Task.class.getSimpleName());
    ReportBulkParameter parameter = (ReportBulkParameter) bundle.getSerializable(ReportBulkParameter.class.getSimpleName());
    // A missing task or parameter is reported as an error instead of queuing a job that could not
    // run.
    if (task != null && parameter != null) {
      getJobManager().addJobInBackground(new ReportBulkJob(parameter, task));
    } else {
      ErrorHandler.handleError(new IllegalStateException("Task should not be null here"));
    }
  }

  private void restartOrderProofJob(Bundle bundle) {
    Task task = bundle.getParcelable(Task.class.getSimpleName());
    // The cast relies on the failing job having put an OrderProofParameter under this same key.
    OrderProofParameter parameter = (OrderProofParameter) bundle.getSerializable(OrderProofParameter.class
        .getSimpleName());
    if (task != null && parameter != null) {
      getJobManager().addJobInBackground(new OrderProofJob(parameter, task));
    } else {
      ErrorHandler.handleError(new IllegalStateException("Task should not be null here"));
    }
  }

  private JobManager getJobManager() {
    // The job manager comes from the app's component, so the new job lands in the same queue as
    // the original.
    return DriverApp.component().jobManager();
  }

  public static Intent getStartIntent(Class<? extends Job> jobClass) {
    Context context = DriverApp.appContext();
    Intent intent = new Intent(context, RestartJobService.class);
    // The simple class name written here is what onStartCommand compares against to choose which
    // job to rebuild.
    intent.putExtra("RestartJobService.JobName", jobClass.getSimpleName());
    return intent;
  }
}

/*
 * Gives the job library's framework JobScheduler service the app's JobManager from the Dagger
 * component, so system wake-ups run the app's queue.
 */
package com.galdalin.driver2.services.jobs;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.galdalin.driver2.DriverApp;

public class DriverJobService extends FrameworkJobSchedulerService {
  @Override protected JobManager getJobManager() {
    return DriverApp.component().jobManager();
  }
}

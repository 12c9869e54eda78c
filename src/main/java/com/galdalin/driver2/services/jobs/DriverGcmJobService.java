/*
 * Gives the job library's Play-services scheduler service the app's JobManager from the Dagger
 * component, so scheduled wake-ups run the app's queue.
 */
package com.galdalin.driver2.services.jobs;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.galdalin.driver2.DriverApp;

public class DriverGcmJobService extends GcmJobSchedulerService {
  @Override protected JobManager getJobManager() {
    return DriverApp.component().jobManager();
  }
}

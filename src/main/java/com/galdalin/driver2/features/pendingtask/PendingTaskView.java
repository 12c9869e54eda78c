/*
 * Adds upload progress reporting to the generic loading, content and error view contract, fed by
 * JobStatus updates from the presenter.
 */
package com.galdalin.driver2.features.pendingtask;

import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver2.mvp.MvpLceView;
import com.galdalin.driver2.services.jobs.status.JobStatus;

import java.util.List;

public interface PendingTaskView extends MvpLceView<List<PendingTask>> {

  void showUploading(JobStatus jobStatus);
}

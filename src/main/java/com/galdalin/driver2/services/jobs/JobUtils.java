/*
 * Builds a job identifier by putting the job class's simple name before the given id; for example,
 * ReportBulkJob with id "7" gives "ReportBulkJob7". Null arguments are rejected.
 */
package com.galdalin.driver2.services.jobs;

import com.birbit.android.jobqueue.Job;
import com.jakewharton.rxbinding.internal.Preconditions;

public class JobUtils {
  public static <T extends Job> String createIdForJob(Class<T> clazz, String id) {
    Preconditions.checkNotNull(clazz, "Job must not be null");
    Preconditions.checkNotNull(id, "Identifier must not be null");
    return clazz.getSimpleName() + id;
  }
}

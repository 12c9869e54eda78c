/*
 * Supplies JobStatusManager to Dagger: each get() calls JobManagerModule.provideJobStatusManager()
 * and fails with a NullPointerException on a null result. Whether repeated calls share one
 * instance depends only on what the module method returns.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.services.jobs.status.JobStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobManagerModule_ProvideJobStatusManagerFactory
    implements Factory<JobStatusManager> {
  private final JobManagerModule module;

  public JobManagerModule_ProvideJobStatusManagerFactory(JobManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JobStatusManager get() {
    return Preconditions.checkNotNull(
        module.provideJobStatusManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobStatusManager> create(JobManagerModule module) {
    return new JobManagerModule_ProvideJobStatusManagerFactory(module);
  }
}

/*
 * Supplies the job queue's CustomLogger to Dagger: get() asks JobManagerModule.provideJobLogger()
 * on every call and throws a NullPointerException if it returns null, so anything injected with
 * this logger never receives null.
 */
package com.galdalin.driver2.di.modules;

import com.birbit.android.jobqueue.log.CustomLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobManagerModule_ProvideJobLoggerFactory implements Factory<CustomLogger> {
  private final JobManagerModule module;

  public JobManagerModule_ProvideJobLoggerFactory(JobManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomLogger get() {
    return Preconditions.checkNotNull(
        module.provideJobLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomLogger> create(JobManagerModule module) {
    return new JobManagerModule_ProvideJobLoggerFactory(module);
  }
}

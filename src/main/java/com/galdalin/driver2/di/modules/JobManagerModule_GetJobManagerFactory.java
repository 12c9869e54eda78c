/*
 * Dagger factory for JobManager: it keeps one provider for each of the five inputs
 * JobManagerModule.getJobManager needs and, on every get(), resolves all of them and calls that
 * method. The module method configures and constructs a new JobManager each time, so this factory
 * by itself yields a separate queue per call. A null result is rejected with NullPointerException.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.galdalin.driver2.services.jobs.JobCompleteNotifier;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobManagerModule_GetJobManagerFactory implements Factory<JobManager> {
  private final JobManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CustomLogger> customLoggerProvider;

  /**
   * Supplies the injector the library uses to fill job dependencies.
   */
  private final Provider<DependencyInjector> injectorProvider;

  private final Provider<JobStatusManager> statusManagerProvider;

  private final Provider<JobCompleteNotifier> completeNotifierProvider;

  /**
   * Each assert runs only when assertions are enabled; otherwise a null provider is kept and fails
   * at the first get().
   */
  public JobManagerModule_GetJobManagerFactory(JobManagerModule module, Provider<Context> contextProvider, Provider<CustomLogger> customLoggerProvider, Provider<DependencyInjector> injectorProvider, Provider<JobStatusManager> statusManagerProvider, Provider<JobCompleteNotifier> completeNotifierProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert customLoggerProvider != null;
    this.customLoggerProvider = customLoggerProvider;
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert statusManagerProvider != null;
    this.statusManagerProvider = statusManagerProvider;
    assert completeNotifierProvider != null;
    this.completeNotifierProvider = completeNotifierProvider;
  }

  @Override 
  public JobManager get() {  
    // Providers are resolved left to right: context, logger, injector, status manager, then
    // completion notifier; the status manager and notifier obtained here are the objects
    // registered as callbacks on the new manager.
    return Preconditions.checkNotNull(
        module.getJobManager(contextProvider.get(), customLoggerProvider.get(), injectorProvider.get(), statusManagerProvider.get(), completeNotifierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(JobManagerModule module, Provider<Context> contextProvider, Provider<CustomLogger> customLoggerProvider, Provider<DependencyInjector> injectorProvider, Provider<JobStatusManager> statusManagerProvider, Provider<JobCompleteNotifier> completeNotifierProvider) {  
    return new JobManagerModule_GetJobManagerFactory(module, contextProvider, customLoggerProvider, injectorProvider, statusManagerProvider, completeNotifierProvider);
  }
}

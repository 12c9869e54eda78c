/*
 * Dagger factory for the job DependencyInjector; each get() calls
 * JobManagerModule.provideJobDependencyInjector(), which returns the lambda that routes jobs to
 * the app component, and the factory stores nothing.
 */
package com.galdalin.driver2.di.modules;

import com.birbit.android.jobqueue.di.DependencyInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobManagerModule_ProvideJobDependencyInjectorFactory implements Factory<DependencyInjector> {
  private final JobManagerModule module;

  public JobManagerModule_ProvideJobDependencyInjectorFactory(JobManagerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DependencyInjector get() {  
    // A null injector from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideJobDependencyInjector(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DependencyInjector> create(JobManagerModule module) {  
    return new JobManagerModule_ProvideJobDependencyInjectorFactory(module);
  }
}

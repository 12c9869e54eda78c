/*
 * Dagger factory for TaskListPagerController; get() delegates to
 * ControllerFactoryModule.provideTaskListPagerController(), which builds a new controller each
 * time, and the factory keeps no reference to what it returns.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.features.order.tasklist.TaskListPagerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactoryModule_ProvideTaskListPagerControllerFactory implements Factory<TaskListPagerController> {
  private final ControllerFactoryModule module;

  public ControllerFactoryModule_ProvideTaskListPagerControllerFactory(ControllerFactoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public TaskListPagerController get() {  
    return Preconditions.checkNotNull(
        module.provideTaskListPagerController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskListPagerController> create(ControllerFactoryModule module) {  
    // create() only forwards to the constructor, so both ways of building the factory carry the
    // same null-module assert.
    return new ControllerFactoryModule_ProvideTaskListPagerControllerFactory(module);
  }
}

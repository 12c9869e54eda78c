package com.galdalin.driver2.di.modules;

import com.galdalin.driver2.features.main.MainController;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerController;

import dagger.Module;
import dagger.Provides;

/**
 * Connect type controller generator with their dependencies
 */
@Module
public class ControllerFactoryModule {

    /**
     * default main controller
     */
    @Provides
    MainController provideController() {
        // Each call builds a new MainController, since this binding has no scope annotation.
        return new MainController();
    }

    /**
     * task list pager controller
     */
    @Provides
    TaskListPagerController provideTaskListPagerController() {
        // With no scope, every injection point receives its own TaskListPagerController.
        return new TaskListPagerController();
    }
}

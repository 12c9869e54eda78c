package com.galdalin.driver2.delegates.controllers;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver2.DriverApp;

public class RefWatcherControllerDelegate extends Controller.LifecycleListener {

    /**
     * One shared stateless listener, so every controller can register the same instance.
     */
    public static final Controller.LifecycleListener INSTANCE = new RefWatcherControllerDelegate();

    @Override public void postDestroyView(Controller controller) {
        super.postDestroyView(controller);
    }

    @Override public void postDestroy(Controller controller) {
        super.postDestroy(controller);

        // Runs after the controller is fully destroyed, so the refWatcher is asked to track a controller
        // that should no longer be referenced; a controller still reachable later is reported as retained.
        DriverApp.component().refWatcher().watch(controller);
    }
}

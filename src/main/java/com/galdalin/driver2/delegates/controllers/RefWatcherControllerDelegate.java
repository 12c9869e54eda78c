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

        // Runs after the view is torn down, so the refWatcher is asked to track a controller whose
        // view is already gone; a controller still reachable later is reported as retained.
        DriverApp.component().refWatcher().watch(controller);
    }
}

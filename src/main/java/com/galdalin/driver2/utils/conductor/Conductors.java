/*
 * Gets the router for an activity's container straight from Conductor's LifecycleHandler, which
 * restores the backstack from savedInstanceState but skips the rebind that Conductor.attachRouter
 * would do.
 */
package com.galdalin.driver2.utils.conductor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.internal.LifecycleHandler;

public class Conductors {

    /**
     * Like Conductor.attachRouter, but leaves the restored controllers unbound: the caller calls
     * router.rebindIfNeeded() once its own dependencies are ready.
     */
    public static Router attachWithoutRebind(Activity activity, ViewGroup container, Bundle savedInstanceState) {
        // install returns the handler bound to this activity, and getRouter returns the router for
        // this container with the saved state applied.
        return LifecycleHandler.install(activity).getRouter(container, savedInstanceState);
    }
}

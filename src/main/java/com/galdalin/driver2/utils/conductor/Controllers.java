/*
 * Helpers that attach actions to a Conductor Controller's lifecycle through LifecycleListener
 * callbacks. Each helper registers an anonymous listener on the controller. The listener either
 * stays registered for good or removes itself after its first call.
 */
package com.galdalin.driver2.utils.conductor;

import android.view.View;

import com.bluelinelabs.conductor.Controller;

import rx.functions.Action0;

public class Controllers {

    /**
     * Runs onAttach right away when the controller is already attached, and always registers a
     * listener so onDetach and later attach/detach cycles fire as well.
     */
    public static void bindOnAttachEvent(Controller controller,
                                         final Action0 onAttach,
                                         final Action0 onDetach) {

        if (controller.isAttached()) {
            onAttach.call();
        }
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void postAttach(Controller controller, View view) {
                onAttach.call();
            }

            @Override
            public void preDetach(Controller controller, View view) {
                onDetach.call();
            }
        });
    }


    /**
     * Runs the action on the next postAttach only, then removes the listener. Unlike
     * bindOnAttachEvent, it does not run at once if the controller is already attached.
     */
    public static void callWhenViewReady(Controller controller, final Action0 action) {
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void postAttach(Controller controller, View view) {
                action.call();
                // Removing the listener inside its own callback makes it one-shot, so a later
                // reattach does not run the action again.
                controller.removeLifecycleListener(this);
            }
        });
    }

    /**
     * The same one-shot pattern, fired in preDestroyView, before the controller's view is torn
     * down.
     */
    public static void callOnDestroyView(Controller controller, final Action0 action) {
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void preDestroyView(Controller controller, View view) {
                action.call();
                controller.removeLifecycleListener(this);
            }
        });
    }

}

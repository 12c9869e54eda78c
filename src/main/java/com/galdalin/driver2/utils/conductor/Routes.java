/*
 * Small Conductor helpers for building a push/pop transaction from one handler, reading the top of
 * a backstack and handling back against a floor. handleBackWithMinBackStack uses getTopController
 * to step into the top controller's child routers, and it calls itself on them with a floor of 1.
 */
package com.galdalin.driver2.utils.conductor;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

public class Routes {

    /**
     * A transaction that animates with the same kind of handler when pushed and when popped.
     */
    public static RouterTransaction simpleTransaction(Controller controller, ControllerChangeHandler handler) {
        return RouterTransaction.with(controller)
                .pushChangeHandler(handler)
                .popChangeHandler(handler.copy());
    }

    /**
     * The controller on top of the router's backstack, or null when it is empty.
     */
    public static Controller getTopController(Router router) {
        List<RouterTransaction> backstack = router.getBackstack();
        // The backstack runs from bottom to top, so the last entry is the visible controller.
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller();
    }

    /**
     * Handles back without popping below minBackStack controllers: with more on the stack the
     * router handles it, otherwise the top controller's child routers may, each keeping its last
     * controller (Conductor's own Controller.handleBack would pop the only controller of every
     * child router). A top controller without child routers decides itself.
     */
    public static boolean handleBackWithMinBackStack(Router router, int minBackStack) {
        // Example: with minBackStack 1 and two controllers, the router pops the top one; with only
        // one, the router is left alone and back goes down to the children.
        if (router.getBackstackSize() > minBackStack) {
            return router.handleBack();
        }
        Controller top = getTopController(router);
        if (top == null) return false;
        if (top.getChildRouters().isEmpty()) return top.handleBack();
        for (Router child : top.getChildRouters()) {
            // Stops at the first child router that consumes back, so later siblings are not asked.
            if (handleBackWithMinBackStack(child, 1)) return true;
        }
        return false;
    }
}

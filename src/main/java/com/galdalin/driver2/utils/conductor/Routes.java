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
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller();
    }

    /**
     * Handles back without popping below minBackStack controllers: with more on the stack the
     * router handles it, otherwise only the top controller (and its child routers) may.
     */
    public static boolean handleBackWithMinBackStack(Router router, int minBackStack) {
        if (router.getBackstackSize() > minBackStack) {
            return router.handleBack();
        }
        Controller top = getTopController(router);
        return top != null && top.handleBack();
    }
}

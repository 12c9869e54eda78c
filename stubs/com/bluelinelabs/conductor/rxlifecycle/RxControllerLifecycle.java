// Stand-in for conductor-rxlifecycle's RxControllerLifecycle: binds a stream until the event that ends the current one.
package com.bluelinelabs.conductor.rxlifecycle;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;

import rx.functions.Func1;

public class RxControllerLifecycle {

    private static final Func1<ControllerEvent, ControllerEvent> CONTROLLER_LIFECYCLE = event -> {
        switch (event) {
            case CREATE:
                return ControllerEvent.DESTROY;
            case CONTEXT_AVAILABLE:
                return ControllerEvent.CONTEXT_UNAVAILABLE;
            case CREATE_VIEW:
                return ControllerEvent.DESTROY_VIEW;
            case ATTACH:
                return ControllerEvent.DETACH;
            case DETACH:
            case DESTROY_VIEW:
            case CONTEXT_UNAVAILABLE:
                return ControllerEvent.DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to Controller lifecycle after it was destroyed.");
        }
    };

    /**
     * A stream composed with the result ends when the controller reaches the event matching the
     * last one it had when the stream was subscribed (ATTACH ends at DETACH, CREATE_VIEW at
     * DESTROY_VIEW, ...).
     */
    public static <T> LifecycleTransformer<T> bindController(rx.Observable<ControllerEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, CONTROLLER_LIFECYCLE);
    }
}

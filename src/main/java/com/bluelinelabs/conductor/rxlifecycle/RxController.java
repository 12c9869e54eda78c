/*
 * Conductor controller that reports its lifecycle to RxJava. A BehaviorSubject records controller
 * events, and bindToLifecycle turns that subject into a transformer that ties subscriptions to the
 * lifecycle.
 */
package com.bluelinelabs.conductor.rxlifecycle;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.subjects.BehaviorSubject;

/**
 * Extension of a Conductor {@link Controller} which provides lifecycle events for the object.
 */
public abstract class RxController extends Controller {
    /**
     * The helper builds this from this controller. Being a BehaviorSubject, it replays the latest
     * event to each new subscriber.
     */
    private final BehaviorSubject<ControllerEvent> lifecycleSubject = ControllerLifecycleSubjectHelper.create(this);

    public RxController() {
        this(null);
    }

    public RxController(Bundle args) {
        super(args);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxControllerLifecycle.bindController(lifecycleSubject);
    }
}

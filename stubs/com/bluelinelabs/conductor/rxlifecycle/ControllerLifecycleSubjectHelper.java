// Stand-in for conductor-rxlifecycle's ControllerLifecycleSubjectHelper: a subject fed by a Controller's lifecycle listener.
package com.bluelinelabs.conductor.rxlifecycle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bluelinelabs.conductor.Controller;

import rx.subjects.BehaviorSubject;

public class ControllerLifecycleSubjectHelper {

    /**
     * Starts at CREATE. Every event is sent before the controller's own callback runs, so work
     * bound inside a callback sees that callback's event, and streams end before the teardown.
     */
    public static BehaviorSubject<ControllerEvent> create(Controller controller) {
        BehaviorSubject<ControllerEvent> subject = BehaviorSubject.create(ControllerEvent.CREATE);
        controller.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void preContextAvailable(@NonNull Controller controller) {
                subject.onNext(ControllerEvent.CONTEXT_AVAILABLE);
            }

            @Override
            public void preCreateView(@NonNull Controller controller) {
                subject.onNext(ControllerEvent.CREATE_VIEW);
            }

            @Override
            public void preAttach(@NonNull Controller controller, @NonNull View view) {
                subject.onNext(ControllerEvent.ATTACH);
            }

            @Override
            public void preDetach(@NonNull Controller controller, @NonNull View view) {
                subject.onNext(ControllerEvent.DETACH);
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                subject.onNext(ControllerEvent.DESTROY_VIEW);
            }

            @Override
            public void preContextUnavailable(@NonNull Controller controller, @NonNull Context context) {
                subject.onNext(ControllerEvent.CONTEXT_UNAVAILABLE);
            }

            @Override
            public void preDestroy(@NonNull Controller controller) {
                subject.onNext(ControllerEvent.DESTROY);
            }
        });
        return subject;
    }
}

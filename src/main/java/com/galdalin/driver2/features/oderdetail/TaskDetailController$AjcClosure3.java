/*
 * Carries one trackCall call into TrackerAspect's around advice. run reads the controller, task
 * and join point in the order trackCall stored them, runs the empty body and returns null because
 * the method is void.
 */
package com.galdalin.driver2.features.oderdetail;

import com.galdalin.driver2.utils.analytics.model.TrackableTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskDetailController$AjcClosure3 extends AroundClosure {
    public TaskDetailController$AjcClosure3(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskDetailController.trackCall_aroundBody2((TaskDetailController) state[0], (TrackableTask) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Carries one trackFinishTask call into TrackerAspect's around advice. run reads the controller,
 * task and join point in the order trackFinishTask stored them, calls the body and boxes its
 * boolean result for the aspect.
 */
package com.galdalin.driver2.features.oderdetail;

import com.galdalin.driver2.utils.analytics.model.TrackableTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TaskDetailController$AjcClosure1 extends AroundClosure {
    public TaskDetailController$AjcClosure1(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(TaskDetailController.trackFinishTask_aroundBody0((TaskDetailController) state[0], (TrackableTask) state[1], (JoinPoint) state[2]));
    }
}

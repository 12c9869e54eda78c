/*
 * Wraps the body of slideFinishPOP so the tracker aspect can run it inside its around advice and
 * get its boolean result back as an object.
 */
package com.galdalin.driver2.features.orderproof;

import com.galdalin.driver2.utils.analytics.model.TrackableTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TaskProofController$AjcClosure3 extends AroundClosure {
    public TaskProofController$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args given to run are not read; the state slots must hold the controller, the task
        // and the join point in that order, or the casts fail.
        return Conversions.booleanObject(TaskProofController.slideFinishPOP_aroundBody2((TaskProofController)state[0], (TrackableTask)state[1], (JoinPoint)state[2]));
    }
}

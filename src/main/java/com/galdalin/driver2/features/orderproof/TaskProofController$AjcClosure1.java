/*
 * Wraps the body of trackBackPop so the tracker aspect can run it inside its around advice and get
 * back its boolean result as an object.
 */
package com.galdalin.driver2.features.orderproof;

import com.galdalin.driver2.utils.analytics.model.TrackableTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TaskProofController$AjcClosure1 extends AroundClosure {
    public TaskProofController$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are not read; the controller, task and join point come from
        // state, which is the array given to the constructor.
        return Conversions.booleanObject(TaskProofController.trackBackPop_aroundBody0((TaskProofController)this.state[0],(TrackableTask)this.state[1],(JoinPoint)this.state[2]));
    }
}

/*
 * Holds the controller and join point passed in by trackSlidePay. When the tracking aspect
 * proceeds, it runs the tracked body with them and returns null because that body is void.
 */
package com.galdalin.driver2.features.cod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DropCashController$AjcClosure1 extends AroundClosure {
    public DropCashController$AjcClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DropCashController.trackSlidePay_aroundBody0((DropCashController) state[0], (JoinPoint) state[1]);
        return null;
    }
}

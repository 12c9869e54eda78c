/*
 * Lets the tracking aspect run SideController's availability-change body: state holds the
 * controller, the boxed flag and the join point, and run returns null.
 */
package com.galdalin.driver2.features.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SideController$AjcClosure1 extends AroundClosure {
  public SideController$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    SideController.changeAvailabilityBody((SideController) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}

/*
 * Lets the tracking aspect run the logout-click body, unpacking the controller and join point from
 * state; run always returns null.
 */
package com.galdalin.driver2.features.main;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SideController$AjcClosure3 extends AroundClosure {
  public SideController$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    SideController.logoutClickBody((SideController) state[0], (JoinPoint) state[1]);
    return null;
  }
}

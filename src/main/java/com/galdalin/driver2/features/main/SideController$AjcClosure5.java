/*
 * Lets the tracking aspect run the click-tracking body with the controller, view and join point
 * from state, returning its action string or null.
 */
package com.galdalin.driver2.features.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SideController$AjcClosure5 extends AroundClosure {
  public SideController$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return SideController.trackClickBody((SideController) state[0], (View) state[1], (JoinPoint) state[2]);
  }
}

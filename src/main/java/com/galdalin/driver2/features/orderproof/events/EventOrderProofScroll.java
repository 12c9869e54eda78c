/*
 * Carries a SuperScrollView scroll direction as an immutable event object.
 */
package com.galdalin.driver2.features.orderproof.events;

import com.galdalin.driver2.views.SuperScrollView;

public class EventOrderProofScroll {
  private final SuperScrollView.ScrollDirection scrollDirection;

  public EventOrderProofScroll(SuperScrollView.ScrollDirection scrollDirection) {
    this.scrollDirection = scrollDirection;
  }

  public SuperScrollView.ScrollDirection getDirection() {
    return scrollDirection;
  }
}

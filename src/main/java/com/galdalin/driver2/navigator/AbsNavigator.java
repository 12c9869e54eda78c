/*
 * Holds the main Conductor router that subclasses use for screen transitions.
 */
package com.galdalin.driver2.navigator;

import com.bluelinelabs.conductor.Router;

public class AbsNavigator {

  private final Router router;

  public AbsNavigator(Router router) {
    this.router = router;
  }

  protected Router getRouter() {
    return router;
  }
}

/*
 * Base type for location-resolution outcomes, told apart by subclass: EventResolved records
 * whether the resolution was accepted, and EventError wraps the NoLocationException that ended it.
 */
package com.galdalin.driver2.events;

import com.galdalin.driver2.utils.location.NoLocationException;

public class EventLocationResolution {

  public static class EventResolved extends EventLocationResolution {
    public EventResolved(boolean isAccepted) {
      this.isAccepted = isAccepted;
    }
    private final boolean isAccepted;
  }

  public static class EventError extends EventLocationResolution {
    public EventError(NoLocationException e) {
      this.noLocationException = e;
    }

    public NoLocationException getException() {
      return noLocationException;
    }

    private NoLocationException noLocationException;
  }
}

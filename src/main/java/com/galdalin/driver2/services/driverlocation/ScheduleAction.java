/*
 * Carries one flag from the location use case to its service: true asks the service to schedule
 * another run before it stops.
 */
package com.galdalin.driver2.services.driverlocation;

public class ScheduleAction {
  private boolean isReschedule;

  ScheduleAction(boolean isReschedule) {
    this.isReschedule = isReschedule;
  }

  boolean isReschedule() {
    return isReschedule;
  }

}

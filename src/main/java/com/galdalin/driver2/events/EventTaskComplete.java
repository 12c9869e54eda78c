/*
 * Data-less event; the private constructor leaves create() as the only way to obtain one.
 */
package com.galdalin.driver2.events;

public class EventTaskComplete {
  private EventTaskComplete() {
  }

  public static EventTaskComplete create() {
    return new EventTaskComplete();
  }
}

/*
 * Immutable event pairing two int ids. The constructor takes the reason id first and the order id
 * second, and swapping them compiles silently.
 */
package com.galdalin.driver2.events;

public class EventReportPick {
  public EventReportPick(int reasonId, int orderId) {
    this.reasonId = reasonId;
    this.orderId = orderId;
  }

  public int getReasonId() {
    return reasonId;
  }

  public int getOrderId() {
    return orderId;
  }

  private final int reasonId;
  private final int orderId;
}

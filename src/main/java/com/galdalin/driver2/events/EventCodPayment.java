/*
 * Event that carries a payment transaction id, set at construction and readable through the public
 * final field or the getter.
 */
package com.galdalin.driver2.events;

public class EventCodPayment {
  public EventCodPayment(String transactionId) {
    this.transactionId = transactionId;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public final String transactionId;
}

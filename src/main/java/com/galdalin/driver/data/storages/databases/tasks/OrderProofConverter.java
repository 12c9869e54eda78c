/*
 * Stores an OrderProof as a String column through the Gson-based base converter, given the target
 * class.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import com.galdalin.driver.data.model.orders.OrderProof;
import com.galdalin.driver.data.storages.databases.GsonTypeConverter;

public class OrderProofConverter extends GsonTypeConverter<String, OrderProof> {

  public OrderProofConverter() {
    super(OrderProof.class);
  }
}

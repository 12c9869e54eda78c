/*
 * Stores an OrderList as a String column through the Gson-based base converter, given the target
 * class.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import com.galdalin.driver.data.model.tasks.OrderList;
import com.galdalin.driver.data.storages.databases.GsonTypeConverter;

public class OrderListConverter extends GsonTypeConverter<String, OrderList> {

  public OrderListConverter() {
    super(OrderList.class);
  }
}

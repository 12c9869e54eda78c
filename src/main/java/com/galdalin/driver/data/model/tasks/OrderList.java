/*
 * Typed list of UserOrder objects that Java serialization and Parcel.writeSerializable can carry
 * as one object.
 */
package com.galdalin.driver.data.model.tasks;

import com.galdalin.driver.data.model.orders.UserOrder;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderList extends ArrayList<UserOrder> implements Serializable {
  public OrderList() {
  }
}

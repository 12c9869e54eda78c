/*
 * Ties the GsonTypeConverter base to OrderProofParameter by passing its class, so
 * PendingTask_Table can store the parameter field as a text column.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.storages.databases.GsonTypeConverter;

public class OrderProofParameterConverter extends GsonTypeConverter<String, OrderProofParameter> {
    public OrderProofParameterConverter() {
        super(OrderProofParameter.class);
    }
}

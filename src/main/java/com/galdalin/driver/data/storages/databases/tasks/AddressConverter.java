/*
 * Passes Address.class to GsonTypeConverter so Address values can be kept as String database
 * values.
 */
package com.galdalin.driver.data.storages.databases.tasks;

import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.storages.databases.GsonTypeConverter;

public class AddressConverter extends GsonTypeConverter<String, Address> {

    public AddressConverter() {
        super(Address.class);
    }
}

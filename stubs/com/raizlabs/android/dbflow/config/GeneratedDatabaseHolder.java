// Stand-in for the GeneratedDatabaseHolder DBFlow's annotation processor writes: registers the
// project's type converters, then builds the project's database definition, whose tables look the
// converters up as they are constructed.
package com.raizlabs.android.dbflow.config;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.OrderProof;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.OrderList;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.pendingtasks.OrderProofParameterConverter;
import com.galdalin.driver.data.storages.databases.pendingtasks.ReportParameterConverter;
import com.galdalin.driver.data.storages.databases.pendingtasks.TaskConverter;
import com.galdalin.driver.data.storages.databases.tasks.AddressConverter;
import com.galdalin.driver.data.storages.databases.tasks.OrderListConverter;
import com.galdalin.driver.data.storages.databases.tasks.OrderProofConverter;

public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        // Only the project's converters are registered here. DBFlow's generated holder also
        // registers its built-in converters (for Boolean, Date, Calendar and others), so in this
        // stub those classes get no converter.
        typeConverters.put(Address.class, new AddressConverter());
        typeConverters.put(OrderList.class, new OrderListConverter());
        typeConverters.put(OrderProof.class, new OrderProofConverter());
        typeConverters.put(Task.class, new TaskConverter());
        typeConverters.put(OrderProofParameter.class, new OrderProofParameterConverter());
        typeConverters.put(ReportBulkParameter.class, new ReportParameterConverter());
        DatabaseDefinition database = new DriverDatabaseDriverDatabase_Database(this);
        databases.put(database.getAssociatedDatabaseClassFile(), database);
    }
}

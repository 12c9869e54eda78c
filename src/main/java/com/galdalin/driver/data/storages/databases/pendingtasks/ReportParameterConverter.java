/*
 * Ties the GsonTypeConverter base to ReportBulkParameter; PendingTask_Table fetches it from the
 * holder to store reportParameter as text.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.storages.databases.GsonTypeConverter;

public class ReportParameterConverter extends GsonTypeConverter<String, ReportBulkParameter> {
    public ReportParameterConverter() {
        super(ReportBulkParameter.class);
    }
}

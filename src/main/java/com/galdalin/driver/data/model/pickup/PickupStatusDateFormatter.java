package com.galdalin.driver.data.model.pickup;

import com.galdalin.driver.data.utils.DateUtils;

import java.util.Date;

public class PickupStatusDateFormatter {

    /**
     * "hh" is the 12-hour clock and the pattern has no AM/PM marker, so 13:05 and 01:05 format the
     * same.
     */
    private static final String PICKUP_STATUS_DATE_FORMAT = "yyyy-MM-dd'T'hh:mm:ssZ";

    public static String getFormattedReportDate(Date date) {
        return DateUtils.formatToString(date, PICKUP_STATUS_DATE_FORMAT);
    }

}

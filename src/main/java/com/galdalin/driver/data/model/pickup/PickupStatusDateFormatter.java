package com.galdalin.driver.data.model.pickup;

import com.galdalin.driver.data.utils.DateUtils;

import java.util.Date;

public class PickupStatusDateFormatter {

    /**
     * "HH" is the 24-hour clock, so 13:05 and 01:05 format apart.
     */
    private static final String PICKUP_STATUS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static String getFormattedReportDate(Date date) {
        return DateUtils.formatToString(date, PICKUP_STATUS_DATE_FORMAT);
    }

}

/*
 * Formats report timestamps in UTC with a numeric zone offset, and converts them to a
 * locale-dependent display pattern.
 */
package com.galdalin.driver.data.utils.reports;

import com.galdalin.driver.data.utils.DateUtils;

import java.util.Date;

public class ReportDateFormatter {

    /**
     * Unquoted Z writes an offset such as +0000, since DateUtils formats in UTC.
     */
    private static final String REPORT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String GALDALIN_ORDER_FORMAT = "MMM d,yyyy  hh:mm a";

    public static String getFormattedReportDate(Date date) {
        return DateUtils.formatToString(date, REPORT_DATE_FORMAT);
    }

    public static String formatFromReportToPending(String date) {
        return DateUtils.formatFromStringToString(date, REPORT_DATE_FORMAT, GALDALIN_ORDER_FORMAT);
    }
}

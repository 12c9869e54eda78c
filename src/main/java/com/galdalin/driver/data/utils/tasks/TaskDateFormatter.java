/*
 * Converts between the order timestamp pattern, which has a numeric zone offset, and a display
 * pattern with a short month name and a 12-hour clock.
 */
package com.galdalin.driver.data.utils.tasks;

import com.galdalin.driver.data.utils.DateUtils;

import java.util.Date;

public class TaskDateFormatter {

    public static String getFormattedOrderDate(Date date) {
        return DateUtils.formatToString(date, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static String formatFromOrderProofToPending(String orderProofDate) {
        return DateUtils.formatFromStringToString(orderProofDate, "yyyy-MM-dd'T'HH:mm:ssZ", "MMM d,yyyy  hh:mm a");
    }
}

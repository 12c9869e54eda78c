/*
 * Static helpers that decide whether a notification should be displayed and derive ids from its
 * message text.
 */
package com.galdalin.driver.data.model.gcm;

import com.galdalin.driver.data.utils.Strings;

public class GcmNotifications {

    /**
     * Needs a non-empty type and message. An expiry at or below 0 never expires; otherwise it must
     * be later than System.currentTimeMillis().
     */
    public static boolean shouldShow(GcmNotification notification) {
        return notification != null && !Strings.isEmpty(notification.getType()) && !Strings.isEmpty
                (notification.getMessage()) && (notification.getExpiry() <= 0 || notification
                .getExpiry() > System.currentTimeMillis());
    }

    public static String getTransactionId(GcmNotification notification) {
        String message = notification.getMessage();
        // Takes the text between the first '(' and the first ')': "Paid (TX42 )" gives "TX42". A
        // missing ')' makes substring throw.
        String transactionId = message.substring(message.indexOf("(") + 1, message.indexOf(")"));
        return transactionId.trim();
    }

    public static int getNotificationId(GcmNotification notification) {
        return notification.getMessage().hashCode();
    }
}

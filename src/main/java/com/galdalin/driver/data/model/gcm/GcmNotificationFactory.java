/*
 * Turns a push-message Bundle into a GcmNotification by reading string extras under fixed keys;
 * any other missing key gives a null field.
 */
package com.galdalin.driver.data.model.gcm;

import android.os.Bundle;

public class GcmNotificationFactory {

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TYPE = "type";
    private static final String KEY_EXPIRY = "expiry";
    private static final String KEY_NID = "nid";

    public static GcmNotification createFromBundle(Bundle bundle) {
        String message = bundle.getString(KEY_MESSAGE);
        // A missing expiry defaults to "-1", meaning no expiry. A non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        String expiryString = bundle.getString(KEY_EXPIRY, "-1");
        String type = bundle.getString(KEY_TYPE);
        String extraId = bundle.getString(KEY_NID);
        return GcmNotification.newBuilder().withMessage(message)
                .withExpiry(Long.valueOf(expiryString)).withType(type).withExtraId(extraId).build();
    }
}

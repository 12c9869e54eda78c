/*
 * Builds push payloads as Bundles and checks which notifications GcmNotifications lets through and
 * which ids it reads from the message text.
 */
package com.galdalin.driver.data.model.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.galdalin.host.AppRunner;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(application = Application.class)
public class GcmNotificationsTest {

    /**
     * The expiry key is left out of the bundle when null, so pushes without one can be tested.
     */
    private static GcmNotification fromPush(String type, String message, String expiry) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("message", message);
        if (expiry != null) {
            bundle.putString("expiry", expiry);
        }
        return GcmNotificationFactory.createFromBundle(bundle);
    }

    @Test
    public void showsByTypeMessageAndExpiry() {
        // Expiry values are epoch milliseconds one minute either side of now, so the result
        // doesn't depend on when the test runs.
        long now = System.currentTimeMillis();
        assertTrue(GcmNotifications.shouldShow(fromPush("1", "New pickup", null)));
        assertTrue(GcmNotifications.shouldShow(fromPush("19", "Paid", String.valueOf(now + 60000))));
        assertFalse(GcmNotifications.shouldShow(fromPush("19", "Paid", String.valueOf(now - 60000))));
        // An empty type, a missing message and a null notification are each expected to be hidden.
        assertFalse(GcmNotifications.shouldShow(fromPush("", "New pickup", null)));
        assertFalse(GcmNotifications.shouldShow(fromPush("1", null, null)));
        assertFalse(GcmNotifications.shouldShow(null));
    }

    @Test
    public void readsTransactionIdAndNotificationId() {
        // The transaction id is expected from the text in parentheses, with the trailing space
        // trimmed.
        GcmNotification paid = fromPush("19", "Transfer (TRX-42 ) received", null);
        assertEquals("TRX-42", GcmNotifications.getTransactionId(paid));
        // The notification id is expected to depend on the message alone, since two types with the
        // same text give the same id.
        assertEquals(GcmNotifications.getNotificationId(paid),
                GcmNotifications.getNotificationId(fromPush("1", "Transfer (TRX-42 ) received", null)));
    }
}

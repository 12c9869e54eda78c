/*
 * Checks the title, text, flags and actions of the notifications NotificationFactory builds for
 * proof uploads, reports, sync and the pickup waiting-time warning. shows compares the title and
 * text extras as strings. retriesWith requires exactly one "Retry" action carrying the very
 * PendingIntent that was passed in.
 */
package com.galdalin.driver2.utils.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class NotificationFactoryTest {

    private static void shows(Notification n, String title, String text) {
        // String.valueOf turns a missing extra into "null", so an absent title fails as a plain
        // mismatch instead of an exception.
        assertEquals(title, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(text, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    private static PendingIntent retry() {
        // A service PendingIntent with request code 5 and action "retry" serves only as an
        // identity for assertSame and is never sent.
        return PendingIntent.getService(RuntimeEnvironment.getApplication(), 5, new Intent("retry"), 0);
    }

    private static void retriesWith(Notification n, PendingIntent retry) {
        assertEquals(1, n.actions.length);
        assertEquals("Retry", n.actions[0].title.toString());
        assertSame(retry, n.actions[0].actionIntent);
    }

    @Test
    public void proofUploadTexts() {
        // true selects the pick-up wording and false the delivery wording; the in-progress
        // notification must be ongoing.
        Notification uploading = NotificationFactory.createUploadOrderProof(true);
        shows(uploading, "Uploading", "Uploading proof of pick-up");
        assertTrue((uploading.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        shows(NotificationFactory.createUploadOrderProof(false), "Uploading", "Uploading proof of delivery");
        shows(NotificationFactory.createUploadOrderProofSuccess(true), "Upload complete", "Proof of pick-up uploaded");
        shows(NotificationFactory.createUploadOrderProofSuccess(false), "Upload complete", "Proof of delivery uploaded");
        PendingIntent retry = retry();
        Notification failed = NotificationFactory.createUploadOrderProofFail(false, retry);
        shows(failed, "Upload failed", "Proof of delivery could not be uploaded");
        // The failed upload is not auto-cancelled, so tapping it does not dismiss it.
        assertEquals(0, failed.flags & Notification.FLAG_AUTO_CANCEL);
        retriesWith(failed, retry);
        shows(NotificationFactory.createUploadOrderProofFail(true, retry), "Upload failed", "Proof of pick-up could not be uploaded");
        shows(NotificationFactory.createUploadSuccess(), "Upload complete", "All data uploaded");
        // The count goes into the text, so 3 gives "3 tasks synced".
        shows(NotificationFactory.createSyncTaskFinish(3), "Sync complete", "3 tasks synced");
    }

    @Test
    public void reportAndWaitingTimeTexts() {
        shows(NotificationFactory.createUploadReport(), "Sending report", "Uploading failed-attempt report");
        shows(NotificationFactory.createSuccessReport(), "Upload complete", "Report sent");
        // The two-argument success report shows its text as the title and a fixed partial-failure
        // line beneath it.
        shows(NotificationFactory.createSuccessReport("2 reports sent, 1 failed", false),
                "2 reports sent, 1 failed", "Some reports could not be sent");
        PendingIntent retry = retry();
        Notification failed = NotificationFactory.createFailReport(retry);
        shows(failed, "Upload failed", "Report could not be sent");
        retriesWith(failed, retry);
        // Without a PendingIntent the failed report carries no action array at all.
        Notification partial = NotificationFactory.createFailReport();
        shows(partial, "Upload failed", "Some reports could not be sent");
        assertNull(partial.actions);

        Notification warning = NotificationFactory.createPickupTimeWarning();
        shows(warning, "Pick-up waiting time is over", "The waiting time at the pick-up place has run out.");
        // The expanded big text repeats the normal text word for word.
        assertEquals("The waiting time at the pick-up place has run out.",
                String.valueOf(warning.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
    }
}

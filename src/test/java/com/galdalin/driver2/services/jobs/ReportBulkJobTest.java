/*
 * Runs the bulk report job for one task with one of its own orders and one unknown order, and
 * checks the single notification the job leaves. The first run reports one order sent and one
 * failed. A second run for the same orders, after the first succeeded, fails both and shows the
 * upload failed title. The backend's record of attempts is read after each job, and waitFor polls
 * until the notification is no longer the sending progress.
 */
package com.galdalin.driver2.services.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;

import com.galdalin.backend.Backend;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter.ReportParam;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(AppRunner.class)
public class ReportBulkJobTest {

    private static final String DATE = "2026-12-14T09:00:00+0000";

    @Test
    public void eachOrderResultIsCountedIntoThePartialOrFailedNotification() throws Exception {
        Screen.signInBudi();
        Task hendra = null;
        // Task 202 is taken from the API's task list with the session key, so the job gets the
        // server's copy with its unique id.
        String key = DriverApp.component().driverAppStore().getUserStore().getLoginSessionKey();
        for (Task task : DriverApp.component().apiTwo().getAllTask(key).toBlocking().first().getData().getRows()) {
            if (task.getTaskID() == 202) {
                hendra = task;
            }
        }
        // A 40 by 30 image is saved under the task's unique id, so the task has a report image
        // when the job runs.
        new ReportImageFileManager(DriverApp.appContext())
                .save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), hendra.getTaskUniqueId());
        ShadowNotificationManager notifications = Shadows.shadowOf(DriverApp.component().notificationManager());

        // 240012 is Hendra's order; 999999 is no order of this driver
        DriverApp.component().jobManager().addJobInBackground(new ReportBulkJob(new ReportBulkParameter(Arrays.asList(
                new ReportParam(240012, 2, DATE), new ReportParam(999999, 2, DATE)), -6.2254, 106.8557), hendra));
        // The notification id is 77777 plus the first order id: 77777 + 240012 = 317789.
        waitFor(() -> isDone(notifications.getNotification(77777 + 240012)));
        Notification partial = notifications.getNotification(77777 + 240012);
        assertEquals("1 reports sent, 1 failed", partial.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Some reports could not be sent", partial.extras.getString(Notification.EXTRA_TEXT));
        // The backend holds one recorded attempt after the first job.
        assertEquals(1, new JsonParser().parse(Backend.recorded("attempts")).getAsJsonArray().size());

        // 240012 is reported now, so both fail
        DriverApp.component().jobManager().addJobInBackground(new ReportBulkJob(new ReportBulkParameter(Arrays.asList(
                new ReportParam(240012, 3, DATE), new ReportParam(999999, 3, DATE)), -6.2254, 106.8557), hendra));
        // The notification keeps its id, so the wait also requires the title to have changed from
        // the first job's result.
        waitFor(() -> !"1 reports sent, 1 failed".equals(notifications.getNotification(77777 + 240012)
                .extras.getString(Notification.EXTRA_TITLE)) && isDone(notifications.getNotification(77777 + 240012)));
        Notification failed = notifications.getNotification(77777 + 240012);
        assertEquals("Upload failed", failed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Some reports could not be sent", failed.extras.getString(Notification.EXTRA_TEXT));
        // The second job adds no attempt to the backend's record.
        assertEquals(1, new JsonParser().parse(Backend.recorded("attempts")).getAsJsonArray().size());
    }

    /** Not the "sending report" progress any more. */
    private static boolean isDone(Notification notification) {
        return notification != null && !"Sending report".equals(notification.extras.getString(Notification.EXTRA_TITLE));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 100 ms and fails with timed out once 30 seconds pass.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Screen.settle(100);
        }
    }
}

/*
 * Builds the app's notifications for upload, report, sync and pickup-time events. Each method
 * starts from a base builder inherited from NotificationFactoryBuilder through
 * TaskReminderNotificationFactory: success, progress or fail. The base builder sets the icon,
 * colour, tap intent and dismiss behaviour; the method then adds a title and text from resources
 * read through the application context. The pickup flag selects between the _pop and _pod variants
 * of each string.
 */
package com.galdalin.driver2.utils.notifications;

import android.app.Notification;
import android.app.PendingIntent;

import com.galdalin.driver.R;

import static com.galdalin.driver2.DriverApp.appContext;

public class NotificationFactory extends TaskReminderNotificationFactory {

    public static Notification createUploadOrderProof(boolean isPickup) {
        return progress()
                .setContentTitle(appContext().getString(R.string.notification_uploading))
                .setContentText(appContext().getString(isPickup ? R.string.notification_upload_pop : R.string.notification_upload_pod))
                .build();
    }

    public static Notification createUploadOrderProofFail(boolean isPickup, PendingIntent pendingIntent) {
        // setAutoCancel(false) overrides the fail() default, so tapping the notification does not
        // dismiss it; the Retry action fires pendingIntent.
        return fail()
                .setAutoCancel(false)
                .setContentTitle(appContext().getString(R.string.notification_fail))
                .setContentText(appContext().getString(isPickup ? R.string.notification_fail_pop : R.string.notification_fail_pod))
                .addAction(R.drawable.ic_retry, appContext().getString(R.string.retry), pendingIntent)
                .build();
    }

    public static Notification createUploadOrderProofSuccess(boolean isPickUp) {
        return success()
                .setContentTitle(appContext().getString(R.string.notification_success))
                .setContentText(appContext().getString(isPickUp ? R.string.notification_success_pop : R.string.notification_success_pod))
                .build();
    }

    /*
    Sync notification
     */
    public static Notification createUploadSuccess() {
        return success()
                .setContentTitle(appContext().getString(R.string.notification_success))
                .setContentText(appContext().getString(R.string.notification_success_upload))
                .build();
    }

    /*
     Report notification
         */
    public static Notification createUploadReport() {
        return progress().setContentTitle(appContext().getString(R.string.notification_report))
                         .setContentText(appContext().getString(R.string.notification_upload_report))
                         .build();
    }

    public static Notification createSuccessReport() {
        // Uses the shared success title with the full-report text.
        return createSuccessReport(appContext().getString(R.string.notification_success), true);
    }

    public static Notification createSuccessReport(String title, boolean isNotPartial) {
        // The title is shown as given; isNotPartial true picks the full-report text, false the
        // partial-success text.
        return success()
                .setContentTitle(title)
                .setContentText(appContext().getString(isNotPartial ? R.string.notification_success_report : R.string.notification_success_partial))
                .build();
    }

    public static Notification createFailReport(PendingIntent pendingIntent) {
        // Adds a Retry action that fires the given pendingIntent; tapping the body still opens the
        // default intent from fail().
        return fail()
                .setContentTitle(appContext().getString(R.string.notification_fail))
                .setContentText(appContext().getString(R.string.notification_fail_report))
                .addAction(R.drawable.ic_retry, appContext().getString(R.string.retry), pendingIntent)
                .build();
    }

    public static Notification createFailReport() {
        // Same fail styling with no action, showing the text resource also used for partial
        // reports.
        return fail()
                .setContentTitle(appContext().getString(R.string.notification_fail))
                .setContentText(appContext().getString(R.string.notification_success_partial))
                .build();
    }

    /*
    Sync notifications
     */
    public static Notification createSyncTaskFinish(int finishedTaskSync) {
        return success()
                .setContentTitle(appContext().getString(R.string.notification_success_sync))
                .setContentText(appContext().getString(R.string.notification_success_sync_task, finishedTaskSync))
                .build();
    }

    public static Notification createPickupTimeWarning() {
        String title = appContext().getString(R.string.notification_pickup_overtime_title);
        String content = appContext().getString(R.string.notification_pickup_overtime_content);
        return fail()
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(bigStyle(content))
                .build();
    }
}

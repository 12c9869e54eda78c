package com.galdalin.driver2.utils.notifications;

import android.app.Notification;
import android.app.PendingIntent;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;

/**
 * Builds the task-reminder notice on the fail styling, formatting totalTask into text that can be
 * expanded in full.
 */
class TaskReminderNotificationFactory extends NotificationFactoryBuilder {

    public static Notification createTaskReminderNotice(int totalTask, PendingIntent pendingIntent) {
        String content = DriverApp.appContext().getString(R.string.notification_task_reminder_content, totalTask);
        return fail()
                .setContentIntent(pendingIntent)
                .setContentTitle(DriverApp.appContext().getString(R.string.notification_task_reminder_title))
                .setContentText(content)
                .setStyle(bigStyle(content))
                .build();
    }
}

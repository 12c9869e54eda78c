/*
 * Builds the app's preset alarms, each tied to its receiver's PendingIntent, for AppAlarmManager
 * to schedule or cancel.
 */
package com.galdalin.driver2.utils.androids;

import android.app.AlarmManager;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.features.overtime.PickupOvertimeReceiver;
import com.galdalin.driver2.features.reminder.TaskReminderReceiver;

public class AlarmFactory {

    /**
     * Uses the default RTC type, so a sleeping device delivers this alarm only when it wakes.
     */
    public static Alarm createPickupWaitingTimeAlarm(long triggerAt, Task task) {
        return Alarm.newBuilder()
                .withTriggerTime(triggerAt)
                .withPendingIntent(PickupOvertimeReceiver.getPendingIntent(task))
                .build();
    }

    /**
     * Sets only the PendingIntent and leaves the trigger time at 0. That is enough for
     * AppAlarmManager.cancel, which reads nothing but the intent.
     */
    public static Alarm createCancelPickupWaiting() {
        return Alarm.newBuilder()
                .withPendingIntent(PickupOvertimeReceiver.cancelIntent())
                .build();
    }

    /**
     * RTC_WAKEUP lets the reminder wake the device at triggerAt.
     */
    public static Alarm createTaskReminderAlarm(long triggerAt) {
        return Alarm.newBuilder()
                .withType(AlarmManager.RTC_WAKEUP)
                .withTriggerTime(triggerAt)
                .withPendingIntent(TaskReminderReceiver.getPendingIntent())
                .build();
    }
}

/*
 * Sets one exact alarm for the next 17:00 local time, wrapped in a Completable so nothing runs
 * until something subscribes; AlarmFactory builds the alarm from the target time in epoch
 * milliseconds.
 */
package com.galdalin.driver2.features.reminder;

import com.galdalin.driver2.utils.androids.AlarmFactory;
import com.galdalin.driver2.utils.androids.AppAlarmManager;

import java.util.Calendar;

import rx.Completable;

import timber.log.Timber;

public class TaskReminderScheduler {

    private final AppAlarmManager alarmManager;

    public TaskReminderScheduler(AppAlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    public Completable schedule() {
        return Completable.fromAction(() -> {
            alarmManager.setExact(AlarmFactory.createTaskReminderAlarm(getTargetTime().getTimeInMillis()));
        });
    }

    private Calendar getTargetTime() {
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, 17);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);

        // If 17:00 today has already passed, roll to tomorrow; e.g. at 18:30 the target becomes
        // 17:00 the next day, while at 16:59 it stays today.
        if (Calendar.getInstance().after(target)) {
            target.add(Calendar.DAY_OF_MONTH, 1);
        }
        Timber.d("Target time: " + target.getTime());
        return target;
    }
}

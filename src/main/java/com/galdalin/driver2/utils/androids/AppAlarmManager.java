/*
 * Schedules and cancels Alarm objects through the system AlarmManager. It picks the scheduling
 * call by API level so alarms fire at their exact time.
 */
package com.galdalin.driver2.utils.androids;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.os.Build;

public class AppAlarmManager {

    private final AlarmManager alarmManager;

    public AppAlarmManager(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    /**
     * The lint warning is suppressed because setExact runs only behind the runtime API check
     * below.
     */
    @SuppressLint("NewApi")
    public void setExact(Alarm alarm) {
        if (isAboveKitKat()) {
            alarmManager.setExact(alarm.getType(), alarm.getTriggerTime(), alarm.getPendingIntent());
        } else {
            // Before KitKat, set() already delivers at the exact time, so the two branches behave
            // the same.
            alarmManager.set(alarm.getType(), alarm.getTriggerTime(), alarm.getPendingIntent());
        }
    }

    public void cancel(Alarm alarm) {
        // Cancels by PendingIntent alone, so type and trigger time have no effect here.
        alarmManager.cancel(alarm.getPendingIntent());
    }

    private boolean isAboveKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}

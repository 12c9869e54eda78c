/*
 * Checks that the pickup waiting-time alarm is an RTC alarm at the given time whose PendingIntent
 * targets PickupOvertimeReceiver with the task inside an extra, and that AppAlarmManager schedules
 * it exactly and removes it again with the separately built cancel alarm.
 */
package com.galdalin.driver2.utils.androids;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.content.Context;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.features.overtime.PickupOvertimeReceiver;
import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AlarmFactoryTest {

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void thePickupWaitingAlarmCarriesTheTaskAndIsCancelledByItsCancelAlarm() {
        Task task = Task.newBuilder().withTaskID(101).build();
        Alarm alarm = AlarmFactory.createPickupWaitingTimeAlarm(7654321L, task);
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(7654321L, alarm.getTriggerTime());
        ShadowPendingIntent intent = Shadows.shadowOf(alarm.getPendingIntent());
        assertEquals(PickupOvertimeReceiver.class.getName(), intent.getSavedIntent().getComponent().getClassName());
        // The task travels as marshalled bytes under "PickupTimeOut.TaskId", so it is rebuilt with
        // Task.CREATOR to read its id back.
        byte[] carried = intent.getSavedIntent().getByteArrayExtra("PickupTimeOut.TaskId");
        assertEquals(101, ParcelableUtil.unmarshall(carried, Task.CREATOR).getTaskID());

        AppAlarmManager manager = new AppAlarmManager(alarms());
        manager.setExact(alarm);
        assertEquals(1, Shadows.shadowOf(alarms()).getScheduledAlarms().size());
        // The cancel alarm is built on its own yet clears the scheduled one, so its PendingIntent
        // has to match the one scheduled, which is how AlarmManager.cancel finds alarms.
        manager.cancel(AlarmFactory.createCancelPickupWaiting());
        assertEquals(0, Shadows.shadowOf(alarms()).getScheduledAlarms().size());
    }
}

/*
 * Tests the daily task reminder: a scheduler service sets an RTC_WAKEUP alarm aimed at
 * TaskReminderReceiver, the receiver posts a notification only when a driver is signed in, and
 * each run leads to the next alarm being set. runScheduler drains the services the app asked to
 * start, runs the last scheduler intent by hand and returns the alarm it set, and fire sends that
 * alarm's PendingIntent. clockShows moves the JVM's default time zone so the scheduler sees a
 * chosen wall-clock hour, and nextReminderIn measures how far ahead the next alarm lands; together
 * they show the reminder time falls between 16:00 and 18:00, one hour after 16:00.
 */
package com.galdalin.driver2.features.reminder;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TaskReminderJobsTest {

    /**
     * Milliseconds: HOUR is 3,600,000 and DAY is 86,400,000.
     */
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AlarmManager alarms() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The host runs the scheduler service the app last asked to start and hands back the alarm it set. */
    private static ShadowAlarmManager.ScheduledAlarm runScheduler() {
        Intent intent = null;
        // Drains the whole queue of started services and keeps the last scheduler intent, so older
        // starts are consumed and cannot leak into a later call.
        for (Intent i; (i = Shadows.shadowOf(app()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(TaskReminderSchedulerService.class.getName())) intent = i;
        }
        // create and startCommand(0, 1) run the service on the test thread; the settle lets any
        // work it posts finish before the alarm is read.
        Robolectric.buildService(TaskReminderSchedulerService.class, intent).create().startCommand(0, 1);
        Screen.settle(300);
        return Shadows.shadowOf(alarms()).getNextScheduledAlarm();
    }

    /** When the alarm goes off, the host fires its PendingIntent. */
    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        // The 2000 ms settle covers the receiver's background work, such as loading tasks, before
        // notifications are counted.
        Screen.settle(2000);
    }

    @Test
    public void remindsOfTheOpenTasksAtFiveAndSchedulesTheNextDay() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = runScheduler(); // started by the app's start
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(TaskReminderReceiver.class.getName(),
                Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        fire(alarm); // signed out: no reminder, but the next one is set
        assertEquals(0, Shadows.shadowOf(notifications()).size());
        // The clock has not passed the trigger time, so the rescheduled alarm lands on the same
        // time, within one second.
        assertEquals(alarm.triggerAtTime, runScheduler().triggerAtTime, 1000);

        Screen.signIn("081200000001", "budi1234");
        // Polls up to 100 times at 100 ms for the user store to report a login before firing
        // again.
        for (int i = 0; i < 100 && !DriverApp.component().driverAppStore().getUserStore().isLoggedIn(); i++) {
            Screen.settle(100);
        }
        fire(alarm);
        // The reminder is looked up by notification id 9; its text counts the signed-in driver's
        // open tasks, eight here.
        Notification reminder = Shadows.shadowOf(notifications()).getNotification(9);
        assertEquals("Tasks not finished", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You still have 8 unfinished tasks today",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(alarm.triggerAtTime, runScheduler().triggerAtTime, 1000);
    }

    /** Sets the device's time zone so that the wall clock now shows about the given hour. */
    private static void clockShows(int hour) {
        // Shifts UTC time of day onto the wanted hour. Example: at 10:00 UTC, now % DAY is
        // 36,000,000; for hour 16 the offset is 57,600,000 − 36,000,000 = 21,600,000 (+6 h), so
        // local time reads exactly 16:00.
        long offset = Math.floorMod(hour * HOUR - System.currentTimeMillis() % DAY, DAY);
        // An offset above half a day is turned into the equal negative one: at 20:00 UTC, hour 16
        // gives floorMod 72,000,000 (20 h), which becomes −14,400,000 (−4 h).
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > DAY / 2 ? offset - DAY : offset), "Test"));
    }

    private static long nextReminderIn() {
        // await blocks until the scheduler has set its alarm, so the shadow alarm manager can be
        // read at once.
        new TaskReminderScheduler(new AppAlarmManager(alarms())).schedule().await();
        return Shadows.shadowOf(alarms()).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
    }

    @Test
    public void theNextReminderIsTodayBeforeFiveAndTomorrowAfter() {
        // setDefault changes the zone for the whole JVM, so the old zone is restored in finally to
        // keep it from leaking into later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            clockShows(16);
            // At 16:00 the next reminder is one hour away; the 2000 ms tolerance covers time spent
            // between clockShows and the measurement.
            assertEquals(HOUR, nextReminderIn(), 2000);
            clockShows(18);
            // At 18:00 the reminder time has passed, so the next one is tomorrow, 23 hours away.
            assertEquals(23 * HOUR, nextReminderIn(), 2000);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

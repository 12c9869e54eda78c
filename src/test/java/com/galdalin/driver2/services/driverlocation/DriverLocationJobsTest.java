/*
 * Checks the location service the app starts. Signed out, it stops without sending. Signed in, it
 * sends the first GPS fix to the backend, keeps it in Hawk, stops, and sets an alarm that starts
 * it again a minute later. Without a fix within ten seconds it sends a zero location. started
 * reads the recorded service starts, run plays one through the service's lifecycle, and
 * serverLocation reads what the backend recorded for user 7001.
 */
package com.galdalin.driver2.services.driverlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.galdalin.backend.Backend;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver2.DriverApp;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;


@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DriverLocationJobsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The last start of the location service the app asked for. */
    private static Intent started() {
        Intent intent = null;
        // Each call drains every recorded start and keeps the last one for
        // SetDriverLocationService, so the queue is empty afterwards. It returns null when there
        // is none.
        for (Intent i; (i = Shadows.shadowOf(app()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(SetDriverLocationService.class.getName())) intent = i;
        }
        return intent;
    }

    private static void signIn() {
        Screen.signIn("081200000001", "budi1234");
        // Waits up to 100 polls of 100 ms, ten seconds in all, for the user store to report the
        // sign-in.
        for (int i = 0; i < 100 && !DriverApp.component().driverAppStore().getUserStore().isLoggedIn(); i++) {
            Screen.settle(100);
        }
    }

    /** The host runs the location service as the system would for the given start intent. */
    private static ServiceController<SetDriverLocationService> run(Intent intent) {
        // Creates the service, then delivers onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(SetDriverLocationService.class, intent).create().startCommand(0, 1);
    }

    /** Budi's current location on the server, or null. */
    private static JsonObject serverLocation() {
        JsonObject all = new JsonParser().parse(Backend.recorded("locations")).getAsJsonObject();
        // The recorded locations are keyed by user id, and an absent key means nothing was sent
        // for that user.
        return all.has("7001") ? all.getAsJsonObject("7001") : null;
    }

    @Test
    public void sendsTheLocationEveryMinuteWhileSignedIn() throws Exception {
        // The start requested when the app came up is replayed both before and after sign-in.
        Intent fromStart = started();
        ServiceController<SetDriverLocationService> service = run(fromStart); // signed out: nothing sent
        Screen.gps(-6.2101, 106.8202);
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertNull(serverLocation());

        signIn();
        service = run(fromStart);
        Screen.gps(-6.2101, 106.8202);
        Screen.settle(1500);
        assertEquals(-6.2101, serverLocation().get("Latitude").getAsDouble(), 1e-9);
        assertEquals(106.8202, serverLocation().get("Longitude").getAsDouble(), 1e-9);
        DriverLocation kept = Hawk.get("Preferences.LastLocation");
        assertEquals(-6.2101, kept.getLatitude(), 1e-9);
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());

        // The next run is set as an RTC_WAKEUP alarm about 60000 ms out, checked within 5000 ms.
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(
                (AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(System.currentTimeMillis() + 60000, alarm.triggerAtTime, 5000);
        // Clears earlier starts, so the start read after firing the alarm's PendingIntent is the
        // one the alarm caused.
        started();
        alarm.operation.send();
        run(started());
        Screen.gps(-6.2202, 106.8303);
        Screen.settle(1500);
        assertEquals(-6.2202, serverLocation().get("Latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void withoutAFixInTenSecondsTheEmptyLocationIsSent() {
        Intent fromStart = started();
        signIn();
        ServiceController<SetDriverLocationService> service = run(fromStart);
        // At eight seconds with no fix nothing is sent and the service still runs. By twelve
        // seconds a zero latitude and longitude have been sent.
        Screen.settle(8000);
        assertNull(serverLocation());
        assertFalse(Shadows.shadowOf(service.get()).isStoppedBySelf());
        Screen.settle(4000);
        assertEquals(0.0, serverLocation().get("Latitude").getAsDouble(), 0);
        assertEquals(0.0, serverLocation().get("Longitude").getAsDouble(), 0);
    }
}

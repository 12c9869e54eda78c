/*
 * Exercises push handling. push hands a message intent straight to DriverGcmListenerService.
 * started drains the shadow's queue of started services, keeping those of one class, and run
 * builds and starts a service from an intent. The tests check that messages are ignored before
 * sign-in and are shown with sound and an expiry alarm after it. They also check that the push
 * token is fetched, sent at sign-in and sent again after rotation or a refused upload, and that
 * several message types reach their screens or update the COD transfer page.
 */
package com.galdalin.driver2.features.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galdalin.backend.Backend;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.codtransfer.CODTransferFinishActivity;
import com.galdalin.driver2.features.codtransfer.CodTransferActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.order.taskreceived.PickupReceivedProcessService;
import com.galdalin.host.AppRunner;
import com.galdalin.driver.R;
import com.galdalin.host.Screen;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PushJobsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The host delivers a push message to the GCM listener service. */
    private static void push(String type, String message, long expiry, String nid) {
        // from is fixed for every message; type selects the handling and message is the text
        // shown.
        Intent intent = new Intent(app(), DriverGcmListenerService.class)
                .putExtra("from", "998877").putExtra("type", type).putExtra("message", message);
        // A zero expiry or a null nid leaves that extra out; expiry travels as a string, like
        // other push data extras.
        if (expiry != 0) intent.putExtra("expiry", String.valueOf(expiry));
        if (nid != null) intent.putExtra("nid", nid);
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(DriverGcmListenerService.class, intent).create().startCommand(0, 1);
        Screen.settle(300);
    }

    /** The intents of the services the app asked to start since the last call, of the given class. */
    private static List<Intent> started(Class<?> service) {
        List<Intent> out = new ArrayList<>();
        // Each call empties the queue, so started(Object.class) is used to discard earlier starts,
        // since no service's class name equals Object's.
        for (Intent i; (i = Shadows.shadowOf(app()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) out.add(i);
        }
        return out;
    }

    /** Signs Budi in (waiting until the sign-in is stored), then opens the main screen. */
    private static MainActivity signedInMain() {
        Screen.signIn("081200000001", "budi1234");
        // Polls at most 100 times, settling between checks, and moves on even if the login never
        // appears.
        for (int i = 0; i < 100 && !DriverApp.component().driverAppStore().getUserStore().isLoggedIn(); i++) {
            Screen.settle(100);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(app(), 0)).setup().get();
        Screen.settle(2500);
        return main;
    }

    /** The host starts the service an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private static void run(Intent intent) throws Exception {
        // The class is loaded by the intent's component name, so any recorded service intent can
        // be replayed; the cast is unchecked because Class.forName returns Class<?>.
        Robolectric.buildService((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent)
                .create().startCommand(0, 1);
        Screen.settle(1000);
    }

    private static String deviceId() {
        // The recorded deviceIds value is parsed as a JSON object; null means nothing was stored
        // under 7001.
        JsonObject ids = new JsonParser().parse(Backend.recorded("deviceIds")).getAsJsonObject();
        return ids.has("7001") ? ids.get("7001").getAsString() : null;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification shown(String text) {
        for (Notification n : Shadows.shadowOf(notifications()).getAllNotifications()) {
            // String.valueOf turns missing text into "null" instead of throwing, so such a
            // notification just fails to match.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    private static String target(PendingIntent intent) {
        Intent saved = Shadows.shadowOf(intent).getSavedIntent();
        // A saved intent without a component yields null instead of a class name.
        return saved.getComponent() == null ? null : saved.getComponent().getClassName();
    }

    @Test
    public void showsTheMessageWithSoundUntilDismissedAndCancelsItAtExpiry() throws Exception {
        Screen.launch();
        // Drains the services started by launching, so only starts caused by the push are counted
        // below.
        started(Object.class);
        push("5", "You have new tasks", 0, null);
        // Before sign-in the push shows no notification and starts no sound.
        assertEquals(0, Shadows.shadowOf(notifications()).size());
        assertTrue(started(PlaySoundService.class).isEmpty());

        signedInMain();
        started(Object.class);
        // Expiry is one minute ahead, and the alarm is later expected at exactly this time.
        long expiry = System.currentTimeMillis() + 60000;
        push("5", "You have new tasks", expiry, null);
        Notification n = shown("You have new tasks");
        assertEquals("Galdalin Driver", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), target(n.contentIntent));

        // the alert sound is started, and stopped when the notification is dismissed
        assertEquals(1, started(PlaySoundService.class).size());
        // Sending the delete intent does what dismissing the notification would.
        n.deleteIntent.send();
        Screen.settle(200);
        assertEquals(PlaySoundService.class.getName(),
                Shadows.shadowOf(app()).getNextStoppedService().getComponent().getClassName());

        // at the expiry the alarm cancels the notification
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        // The trigger time equals the pushed expiry, and RTC_WAKEUP means it is wall-clock time.
        assertEquals(expiry, alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Firing the alarm's operation runs the cancel, which is checked after settling.
        alarm.operation.send();
        Screen.settle(200);
        assertNull(shown("You have new tasks"));
    }

    /**
     * Counts visible paid-status views across the whole tree by recursion, because each COD page
     * has its own status view.
     */
    private static int paidMarks(View view) {
        int marks = view.getId() == R.id.cv_item_cod_va_status_pay && view.getVisibility() == View.VISIBLE ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) marks += paidMarks(((ViewGroup) view).getChildAt(i));
        }
        return marks;
    }

    @Test
    public void keepsThePushTokenSignsInWithItAndSendsANewOne() throws Exception {
        Screen.launch();
        // Launching starts DriverRegistrationService; running its intent fetches and stores the
        // token.
        run(started(DriverRegistrationService.class).get(0));
        String token = DriverApp.component().driverAppStore().getGcmToken();
        assertEquals(36, token.length());
        // No device id is recorded before sign-in.
        assertNull(deviceId());

        signedInMain();
        // Signing in sends the stored token.
        assertEquals(token, deviceId());

        // the system rotates the token and tells the app
        app().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE).edit().clear().commit();
        started(Object.class);
        // Clearing the instance-id preferences makes the next fetch return a new token; the
        // listener service starts registration again, and that intent is run next.
        run(new Intent(app(), DriverInstanceIdListenerService.class));
        run(started(DriverRegistrationService.class).get(0));
        String rotated = DriverApp.component().driverAppStore().getGcmToken();
        assertNotEquals(token, rotated);
        assertEquals(rotated, deviceId());

        // a token that the server refuses (with an expired session) is sent again on the next run
        UserStore users = DriverApp.component().userStore();
        SignInData session = users.getSignInData();
        JsonObject expired = new Gson().toJsonTree(session).getAsJsonObject();
        // The session is copied through JSON with only the session key changed, so the server
        // refuses the token upload.
        expired.addProperty("LoginSessionKey", "expired");
        users.setUserProfile(new Gson().fromJson(expired, SignInData.class));
        app().getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE).edit().clear().commit();
        run(new Intent(app(), DriverRegistrationService.class));
        // The refused upload leaves the server's id unchanged.
        assertEquals(rotated, deviceId());
        users.setUserProfile(session);
        // With the real session restored, another run sends the newer token, which was kept
        // despite the refusal.
        run(new Intent(app(), DriverRegistrationService.class));
        assertNotEquals(rotated, deviceId());
        assertEquals(DriverApp.component().driverAppStore().getGcmToken(), deviceId());
    }

    @Test
    public void eachTypeReachesItsScreen() throws Exception {
        MainActivity main = signedInMain();
        // Type 22 carries an order code as its message and opens AlreadyPickedUpController on the
        // main screen.
        push("22", "EDS00240002", 0, null);
        assertTrue(Screen.topControllers(main).contains("AlreadyPickedUpController"));

        push("1", "Order EDS00240001 is ready for pick-up", 0, "240001");
        // Type 1 starts PickupReceivedProcessService rather than acting directly, so the test runs
        // that service itself.
        run(started(PickupReceivedProcessService.class).get(0));
        assertTrue(Screen.topControllers(main).contains("PickupReceivedController"));

        CodTransferActivity cod = Robolectric.buildActivity(CodTransferActivity.class,
                CodTransferActivity.getStartIntent(app(), "Rp 293.000")).setup().get();
        Screen.settle(1500);
        // Nothing is marked paid before the push.
        assertEquals(0, paidMarks(cod.getWindow().getDecorView()));
        push("19", "Transfer (TRX-1) is paid", 0, null);
        assertEquals(2, paidMarks(cod.getWindow().getDecorView())); // on the Alfamart and the Mandiri page
        // The paid notice's intent has no component, while a second notification, not pushed
        // directly, leads to CODTransferFinishActivity.
        assertNull(target(shown("Transfer (TRX-1) is paid").contentIntent));
        assertEquals(CODTransferFinishActivity.class.getName(),
                target(shown("All your COD transfers are complete. Thank you!").contentIntent));
    }
}

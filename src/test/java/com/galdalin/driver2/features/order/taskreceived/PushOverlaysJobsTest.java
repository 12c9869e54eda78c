/*
 * Tests the overlays that push messages put on the main screen. A ready-for-pickup message about a
 * first-leg order shows a notice, kept in PickupReceivedStore until OK. A taken-packages message
 * shows where they were taken. An order without a first-leg pickup shows nothing, and a stored
 * notice returns when the main screen starts again. push() delivers the message on a worker
 * thread, then runs any PickupReceivedProcessService the listener started, since Robolectric only
 * records started services.
 */
package com.galdalin.driver2.features.order.taskreceived;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.gcm.DriverGcmListenerService;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PushOverlaysJobsTest {

    /** A push message arrives; like GCM, the listener gets it on a worker thread of its own. */
    private static void push(String type, String message, String nid) throws Exception {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("message", message);
        // When nid is null the key is left out entirely rather than stored as null.
        if (nid != null) data.putString("nid", nid);
        DriverGcmListenerService service = Robolectric.buildService(DriverGcmListenerService.class).create().get();
        // A one-element array lets the lambda record the failure. After join, the error is
        // rethrown on the test thread, so a crash in the listener fails the test instead of dying
        // on its own thread.
        Throwable[] failure = {null};
        Thread gcm = new Thread(() -> service.onMessageReceived("998877", data), "GcmListener");
        gcm.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        gcm.start();
        gcm.join();
        if (failure[0] != null) throw new AssertionError("push listener failed", failure[0]);
        Screen.settle(500);
        // The system runs the services the listener started.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(PickupReceivedProcessService.class.getName())) {
                Robolectric.buildService(PickupReceivedProcessService.class, i).create().startCommand(0, 1);
            }
        }
        Screen.settle(1500);
    }

    private static PickupReceivedStore store() {
        return DriverApp.component().driverAppStore().getPickupReceivedStore();
    }

    private static boolean shown(MainActivity main) {
        return Screen.topControllers(main).contains("PickupReceivedController");
    }

    @Test
    public void aPushForAnOrderOfAFirstLegPickupShowsTheNoticeUntilOk() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        push("1", "Order EDS00240006 is ready for pick-up", "240006");
        assertTrue(Screen.topControllers(main).toString(), shown(main));
        assertTrue(store().havePickup());
        assertTrue(Screen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.task_received_caption)));

        // Back must not dismiss the notice. Only its OK button clears both the overlay and the
        // stored flag.
        main.onBackPressed();
        Screen.settle(500);
        assertTrue(shown(main));

        main.findViewById(R.id.task_received_btn_ok).performClick();
        Screen.settle(800);
        assertFalse(shown(main));
        assertFalse(store().havePickup());
    }

    @Test
    public void aPushThatThePackagesWereTakenShowsWhereUntilOk() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        push("22", "Jl. Kemang Raya No. 8, Mampang Prapatan", null);
        assertTrue(Screen.topControllers(main).toString(), Screen.topControllers(main).contains("AlreadyPickedUpController"));
        assertEquals("Jl. Kemang Raya No. 8, Mampang Prapatan",
                ((TextView) main.findViewById(R.id.already_pickedup_address_label)).getText().toString());
        main.findViewById(R.id.already_pickedup_btn_ok).performClick();
        Screen.settle(800);
        // After OK the overlay router's backstack is empty, so nothing else was left stacked
        // behind the notice.
        assertTrue(main.getOverlayRouter().getBackstack().isEmpty());
    }

    @Test
    public void anOrderOfNoFirstLegPickupShowsNothing() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        push("1", "Order EDS00240010 is on its way", "240010");
        assertFalse(Screen.topControllers(main).toString(), shown(main));
        assertFalse(store().havePickup());
    }

    @Test
    public void aStoredNoticeShowsAtStartAndAPushMeanwhileKeepsItComing() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        push("1", "Order EDS00240001 is ready for pick-up", "240001");
        assertTrue(shown(main));
        // The first main screen is finished while the stored notice is still set, so the new
        // instance must show it from the store alone.
        main.finish();

        // Next start of the main screen: the stored notice shows at once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Screen.settle(2500);
        assertTrue(Screen.topControllers(again).toString(), shown(again));

        // While one is stored, a push goes straight to the screen from the push listener's thread.
        push("1", "Order EDS00240002 is ready for pick-up", "240002");
        assertTrue(shown(again));
        again.findViewById(R.id.task_received_btn_ok).performClick();
        Screen.settle(800);
        assertFalse(shown(again));

        // After OK cleared the store, a fresh push must both show the notice again and set the
        // stored flag again.
        push("1", "Order EDS00240004 is ready for pick-up", "240004");
        assertTrue(Screen.topControllers(again).toString(), shown(again));
        assertEquals(true, store().havePickup());
    }
}

package com.galdalin.driver2.features.alreadypickedup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.gcm.DriverGcmListenerService;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AlreadyPickedUpJobsTest {

    @Test
    public void aPushThatThePackagesWereTakenShowsWhereUntilOk() throws Exception {
        Screen.signIn("081200000001", "budi1234");
        for (int i = 0; i < 10 && !DriverApp.component().userStore().isLoggedIn(); i++) {
            Screen.gps(-6.2, 106.8);
            Screen.settle(500);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Screen.settle(2500);

        // Like GCM, the listener gets the message on a worker thread of its own.
        Bundle data = new Bundle();
        data.putString("type", "22");
        data.putString("message", "Jl. Kemang Raya No. 8, Mampang Prapatan");
        DriverGcmListenerService service = Robolectric.buildService(DriverGcmListenerService.class).create().get();
        Thread gcm = new Thread(() -> service.onMessageReceived("998877", data), "GcmListener");
        gcm.start();
        gcm.join();
        Screen.settle(1000);

        assertTrue(Screen.topControllers(main).toString(), Screen.topControllers(main).contains("AlreadyPickedUpController"));
        assertEquals("Jl. Kemang Raya No. 8, Mampang Prapatan",
                ((TextView) main.findViewById(R.id.already_pickedup_address_label)).getText().toString());
        main.findViewById(R.id.already_pickedup_btn_ok).performClick();
        Screen.settle(800);
        assertFalse(Screen.topControllers(main).contains("AlreadyPickedUpController"));
        assertTrue(main.getOverlayRouter().getBackstack().isEmpty());
    }
}

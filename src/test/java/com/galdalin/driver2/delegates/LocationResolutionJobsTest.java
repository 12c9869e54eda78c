/*
 * Drives the sign-in screen with the device's location providers switched off and checks that
 * sign-in waits on a location-settings request. location toggles both the GPS and the network
 * provider through Robolectric's LocationManager shadow. The test submits credentials and expects
 * a settings intent started for a result, with no next screen yet. It then turns location on,
 * returns RESULT_OK and a GPS fix, and polls until the onboarding screen is started.
 */
package com.galdalin.driver2.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import com.galdalin.driver.R;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.onboard.OnboardingActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LocationResolutionJobsTest {

    private static void location(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Both providers are set together, so the app sees location as either fully on or fully
        // off.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    @Test
    public void signInAsksToSwitchLocationOnAndGoesOnWithTheAnswer() {
        LoginActivity login = Screen.launch();
        // Location is switched off after launch but before the slide, so the sign-in step is the
        // one that finds it off.
        location(false);
        ((EditText) login.findViewById(R.id.login_inp_name)).setText("081200000001");
        ((EditText) login.findViewById(R.id.login_inp_password)).setText("budi1234");
        Screen.slide(login.findViewById(R.id.login_stu_button));
        Screen.settle(1500);

        // The settings screen is started for a result, so its answer can later come back to the
        // login activity.
        ShadowActivity.IntentForResult dialog = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, dialog.intent.getAction());
        assertEquals(51, dialog.requestCode);
        // The shadow also records a start-for-result in its plain started-activity queue. The
        // settings intent is consumed there first, and only then is the queue checked for a
        // sign-in screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Shadows.shadowOf(login).getNextStartedActivity().getAction());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity()); // not signed in yet

        location(true);
        // receiveResult hands the settings answer to the activity, as if the user came back from
        // settings with location now on.
        Shadows.shadowOf(login).receiveResult(dialog.intent, Activity.RESULT_OK, null);
        Screen.settle(500);
        // The position fix comes only after the answer, because sign-in then waits for the
        // device's position.
        Screen.gps(-6.2, 106.8);
        String next = null;
        // Polls in 100 ms steps up to 150 times, about 15 seconds, and stops as soon as a next
        // activity has been started.
        for (int i = 0; i < 150 && next == null; i++) {
            Screen.settle(100);
            next = Screen.nextActivity(login);
        }
        assertEquals(OnboardingActivity.class.getName(), next);
    }
}

/*
 * Walks the seeded driver from the sign-in screen through onboarding to the main screen under
 * Robolectric, checking the greeting, the open-task count and the availability switch against the
 * backend. The login activity's queued intent is used to build the onboarding activity. The switch
 * is then clicked, and available() polls the backend until the change is stored. A slide on the
 * onboarding button must then start the main screen and finish onboarding.
 */
package com.galdalin.driver2.features.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OnboardingJobsTest {

    @Test
    public void showsTheDayAndTheAvailabilityThenSlidesToMain() {
        LoginActivity login = Screen.slideIn("081200000001", "budi1234");
        // Peeking leaves the intent queued, so the next line can still take it. The 30-second
        // limit allows for the sign-in round trips.
        Screen.until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null, 30000);
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboard = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        TextView count = (TextView) onboard.findViewById(R.id.onboard_txt_work_count);
        Checkable availability = (Checkable) onboard.findViewById(R.id.onboard_switch_availibility)
                .findViewById(R.id.driver_switch);
        // The count text and the switch both fill in asynchronously, so asserting before both are
        // set would race the load.
        Screen.until(() -> count.length() > 0 && availability.isChecked(), 10000);
        assertEquals("Hello, Budi!", ((TextView) onboard.findViewById(R.id.onboard_txt_name)).getText().toString());
        // Budi's seeded day: 8 open tasks, none done
        assertEquals(onboard.getString(R.string.order_task_left, "8"), count.getText().toString());
        assertTrue(availability.isChecked());

        ((View) availability).performClick();
        // The click only sends a request. Polling the backend's own answer shows the change was
        // stored, not just that the switch moved.
        Screen.until(() -> !available(), 10000);
        assertFalse(available());
        assertFalse(availability.isChecked());

        Screen.slide(onboard.findViewById(R.id.onboard_stu_button));
        Intent main = Shadows.shadowOf(onboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The -1 fallback makes a missing extra fail, since the expected value is 0.
        assertEquals(0, main.getIntExtra("Main.InitialController", -1));
        assertTrue(onboard.isFinishing());
    }

    /**
     * Needs a signed-in session: it reads the stored session key and blocks on the first emission
     * of the availability call.
     */
    private static boolean available() {
        String key = DriverApp.component().userStore().getLoginSessionKey();
        return DriverApp.component().apiTwo().getAvailability(key).toBlocking().first().getData().isDriverAvailability();
    }
}

/*
 * Walks a failed pickup to the repickup-time screen and checks which times its save button
 * accepts. tap polls find for up to ten seconds and clicks the nearest clickable ancestor, find
 * searches the visible view tree depth-first for an exact text, and save sets the time picker,
 * presses save and returns the top controllers so the test can tell whether the screen changed.
 * The test signs in, builds MainActivity, reports the pickup as not ready, then tries times on
 * both sides of the allowed window, which runs from 09:00 to 15:59.
 */
package com.galdalin.driver2.features.repickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportProps;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RePickupTimeJobsTest {

    /** Taps what shows the text (waiting for it a while). */
    private static void tap(MainActivity main, String text) {
        View view = null;
        // Tries up to 100 times at 100 ms each, stopping as soon as the text is found.
        for (int i = 0; i < 100 && (view = find(main.getWindow().getDecorView(), text)) == null; i++) Screen.settle(100);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Screen.settle(1000);
    }

    private static View find(View view, String text) {
        // Hidden views prune their whole subtree, so text left on a screen that is not showing
        // never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the text's characters with any CharSequence, spanned text
        // included; only a whole-text match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The loop condition checks for ViewGroup on every pass, so a leaf view ends the search at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static List<String> save(MainActivity main, int hour, int minute) {
        TimePicker picker = (TimePicker) main.findViewById(R.id.repickup_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        main.findViewById(R.id.repickup_time_btn_save).performClick();
        Screen.settle(800);
        // Returning the top controllers lets callers compare the stack before and after: unchanged
        // means the time was refused.
        return Screen.topControllers(main);
    }

    @Test
    public void aFailedPickupTakesARepickupHourFromNineToFifteen() {
        Screen.signIn("081200000001", "budi1234");
        // Polls up to ten times, feeding a GPS fix each round while waiting for the login to
        // complete.
        for (int i = 0; i < 10 && !DriverApp.component().userStore().isLoggedIn(); i++) {
            Screen.gps(-6.2, 106.8);
            Screen.settle(500);
        }
        // Builds a fresh MainActivity from its start intent with argument 0, after the login, and
        // waits for its task list to load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Screen.settle(2500);

        // Arrive at Toko Batik Sari, then report the pickup as failed: the item is not ready.
        tap(main, "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160");
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(800);
        // The same fix is fed after each slide so the driver is at the pickup's coordinates when
        // the start and proof steps check location.
        Screen.gps(-6.1754, 106.8186);
        Screen.settle(1500);
        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(800);
        Screen.gps(-6.1754, 106.8186);
        Screen.settle(1500);
        main.findViewById(R.id.order_proof_btn_report).performClick();
        tap(main, "Item not ready");
        main.findViewById(R.id.report_confirmation_btn_ok).performClick();
        Screen.settle(800);
        assertTrue(Screen.topControllers(main).toString(), Screen.topControllers(main).contains("RePickupTimeController"));

        List<String> repickup = Screen.topControllers(main);
        // 16:00 is refused: the stack stays on the repickup screen and a toast explains the
        // allowed time.
        assertEquals(repickup, save(main, 16, 0));
        assertEquals(main.getString(R.string.order_proof_repickup_dialog_time), ShadowToast.getTextOfLatestToast());
        // 08:59 is refused as well, and the back press does not leave the screen.
        assertEquals(repickup, save(main, 8, 59));
        main.onBackPressed();
        Screen.settle(500);
        assertEquals(repickup, Screen.topControllers(main));

        // 15:59, the last allowed minute, opens the image picker as the only top controller.
        assertEquals(Arrays.asList("ImagePickerController"), save(main, 15, 59));
        List<RouterTransaction> screens = main.getMainRouter().getBackstack();
        ImagePickerReportProps props = screens.get(screens.size() - 1).controller().getArgs().getParcelable("ImagePicker.Props");
        // The picker's props carry the time as "HH:mm", the chosen reason's id and the failed
        // task's id.
        assertEquals("15:59", props.getPickupTime());
        assertEquals(27, props.getReasonId());
        assertEquals(101, props.getTask().getTaskID());
    }
}

package com.galdalin.driver2.features.repickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galdalin.driver.R;
import com.bluelinelabs.conductor.RouterTransaction;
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

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RePickupTimeJobsTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Screen.settle(100)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static void tap(Activity activity, String text) throws Exception {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Screen.settle(800);
    }

    private static boolean onTop(Activity activity, String controller) {
        return Screen.topControllers(activity).contains(controller);
    }

    private static void save(MainActivity main, int hour, int minute) {
        TimePicker picker = (TimePicker) main.findViewById(R.id.repickup_time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        main.findViewById(R.id.repickup_time_btn_save).performClick();
        Screen.settle(800);
    }

    @Test
    public void aFailedPickupTakesARepickupHourFromNineToFifteen() throws Exception {
        Screen.signIn("081200000001", "budi1234");
        for (int i = 0; i < 10 && !DriverApp.component().userStore().isLoggedIn(); i++) {
            Screen.gps(-6.2, 106.8);
            Screen.settle(500);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Screen.settle(2500);

        // Arrive at Toko Batik Sari, then report the pickup as failed: the item is not ready.
        tap(main, "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160");
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(800);
        Screen.gps(-6.1754, 106.8186);
        waitFor(() -> onTop(main, "TaskStartController"));
        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(800);
        Screen.gps(-6.1754, 106.8186);
        waitFor(() -> onTop(main, "TaskProofController"));
        Screen.settle(800);
        main.findViewById(R.id.order_proof_btn_report).performClick();
        tap(main, "Item not ready");
        main.findViewById(R.id.report_confirmation_btn_ok).performClick();
        Screen.settle(800);
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "RePickupTimeController"));

        save(main, 16, 0);
        assertEquals(main.getString(R.string.order_proof_repickup_dialog_time), ShadowToast.getTextOfLatestToast());
        assertTrue(onTop(main, "RePickupTimeController"));
        save(main, 8, 59);
        assertTrue(onTop(main, "RePickupTimeController"));
        main.onBackPressed();
        Screen.settle(500);
        assertTrue(onTop(main, "RePickupTimeController"));
        assertFalse(onTop(main, "ImagePickerController"));

        save(main, 15, 59);
        assertFalse(onTop(main, "RePickupTimeController"));
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "ImagePickerController"));
        assertTrue(main.getOverlayRouter().getBackstack().isEmpty());
        List<RouterTransaction> screens = main.getMainRouter().getBackstack();
        ImagePickerReportProps props = screens.get(screens.size() - 1).controller().getArgs().getParcelable("ImagePicker.Props");
        assertEquals("15:59", props.getPickupTime());
        assertEquals(27, props.getReasonId());
        assertEquals(101, props.getTask().getTaskID());
    }
}

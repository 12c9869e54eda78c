/*
 * Robolectric tests that drive a signed-in driver through starting a pickup task. The main screen
 * is opened, the task row is clicked, the detail's slide button is slid and GPS fixes are fed in.
 * The tests then check which controllers are on top, the order statuses the backend reports, and
 * what the active-task store holds. Backend and store are read through the same
 * DriverApp.component() the app uses, so assertions see the app's own state. Each UI step is
 * followed by Screen.settle so pending work finishes before anything is asserted.
 */
package com.galdalin.driver2.features.orderstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.order.tasklist.TaskListJobsTest;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.instacart.library.truetime.TrueTimeRx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The custom runner hosts the app, and the fixed 360x640dp mdpi qualifiers keep layouts and view
 * lookups the same on every run.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TaskStartJobsTest {

    /** The view showing the text (or, with a content description, described so); null if none. */
    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden copies of a text
        // never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // String.valueOf turns a null content description into "null", which cannot equal a real
        // label, so views without one fall through to the TextView check.
        if (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Children are searched depth-first in order, and the first hit wins; a non-group view
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Opens Toko Batik Sari from the task list and slides its detail on; the GPS answers. */
    private static void openAndSlide(MainActivity main) {
        // The row is located by its address text, which is a non-clickable TextView inside the
        // row.
        View row = find(main.getWindow().getDecorView(), "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Screen.settle(1000);
        // Sliding the detail button asks to start the task; the GPS fix that follows is what lets
        // the start go through.
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1000);
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);
    }

    /**
     * Compares by controller name, so it is true whenever the name appears anywhere in the list
     * Screen returns, not only at the very top.
     */
    private static boolean onTop(MainActivity main, String controller) {
        return Screen.topControllers(main).contains(controller);
    }

    /** The order statuses the backend holds for one of Budi's open tasks. */
    private static List<Integer> statuses(int taskId) {
        // Uses the stored session key, so this only works after Screen.signedInMain has signed in.
        String key = DriverApp.component().userStore().getLoginSessionKey();
        // Blocks on the first response, keeps only the rows whose task ID matches, and flattens
        // their orders in order. For task 101 with three orders, this gives three status IDs such
        // as [24, 24, 24].
        return DriverApp.component().apiTwo().getAllTask(key).toBlocking().first().getData().getRows().stream()
                .filter(t -> t.getTaskID() == taskId).flatMap(t -> t.getOrders().stream())
                .map(o -> o.getOrderStatus().getOrderStatusID()).collect(Collectors.toList());
    }

    /**
     * The same store the app writes when a task starts or arrives; the tests read its stage and
     * task directly.
     */
    private static ActiveTaskStore activeTasks() {
        return DriverApp.component().driverAppStore().getActiveTaskStore();
    }

    @Test
    public void startsSurvivesARestartThenArrivesAtAFirstLegPickup() {
        MainActivity main = Screen.signedInMain(0);
        openAndSlide(main);
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "TaskStartController"));
        // After the start, all three orders of task 101 carry status 24 on the backend, and the
        // store records START for task 101.
        assertEquals(Arrays.asList(24, 24, 24), statuses(101));
        assertEquals(ActiveTaskStage.START, activeTasks().getActiveStage());
        assertEquals(101, activeTasks().getActiveTask().getTaskID());

        // The app starts again: the sign-in screen goes on to the started task.
        main.finish();
        // A fresh sign-in screen stands for a cold start; it needs a GPS fix before it moves on to
        // the main screen.
        LoginActivity again = Screen.launch();
        Screen.gps(-6.2, 106.8);
        Screen.settle(2000);
        Intent next = Shadows.shadowOf(again).getNextStartedActivity();
        // The restart hands MainActivity an initial-controller extra of 2, and the default of 0
        // makes a missing extra fail the assertion.
        assertEquals(2, next.getIntExtra("Main.InitialController", 0));
        // The main screen is built from the very intent the sign-in screen started, so the extra
        // above decides what it reopens.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screen.settle(2000);
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "TaskStartController"));
        assertTrue(Screen.texts(main.findViewById(R.id.order_start_top_container)).contains("Toko Batik Sari"));

        // The second slide, on the start screen, marks arrival; the fix after it is sent to the
        // app while it waits.
        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(500);
        Screen.gps(-6.1754, 106.8186);
        Screen.settle(1500);
        // Arrival moves every order from 24 to 25, sets the stage to ARRIVE and opens the proof
        // controller.
        assertEquals(Arrays.asList(25, 25, 25), statuses(101));
        assertEquals(ActiveTaskStage.ARRIVE, activeTasks().getActiveStage());
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "TaskProofController"));
    }

    @Test
    public void waitsForTrustedTimeBeforeStartAndProofAndAsksToConnectWhenOffline() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        // The device has not reached a time server yet.
        Field initialized = TrueTimeRx.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);

        // With the network off, the time cannot be fetched, so the time check shows the
        // must-connect caption.
        Screen.network(false);
        openAndSlide(main);
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "InvalidTimeController"));
        assertEquals(main.getString(R.string.error_must_connect_to_internet),
                ((TextView) main.findViewById(R.id.invalid_time_txt_caption)).getText().toString());
        // Confirming the dialog returns to the task detail without starting: statuses stay at 1
        // and no start screen is pushed.
        main.findViewById(R.id.dialog_btn_ok).performClick();
        Screen.settle(800);
        assertFalse(onTop(main, "InvalidTimeController"));
        assertFalse(onTop(main, "TaskStartController"));
        assertEquals(Arrays.asList(1, 1, 1), statuses(101));

        Screen.network(true);
        // Retrying with the network back lets the time initialize before the start screen appears.
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1500);
        assertTrue(TrueTimeRx.isInitialized());
        assertFalse(onTop(main, "InvalidTimeController"));
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "TaskStartController"));
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);
        assertEquals(Arrays.asList(24, 24, 24), statuses(101));

        // Arrived while the time is unknown again: once it comes, the task goes on to its proof.
        initialized.set(null, false);
        // Clearing the flag again just before arrival checks that arrival still waits for the time
        // and then proceeds to proof.
        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(500);
        Screen.gps(-6.1754, 106.8186);
        Screen.settle(1500);
        assertEquals(Arrays.asList(25, 25, 25), statuses(101));
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "TaskProofController"));
    }

    @Test
    public void leavingTheTimeCheckBeforeTheServerTimeComesOpensNothing() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        TaskListJobsTest.openRow(main, 1, 201);
        Field initialized = TrueTimeRx.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // The time server answers only after the driver has left the check.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        List<String> left;
        // The hook is reset in finally so a failed assertion does not leave other tests on the
        // paused scheduler.
        try {
            Screen.slide(main.findViewById(R.id.order_detail_stubutton));
            Screen.settle(1000);
            assertTrue(Screen.topControllers(main).toString(), onTop(main, "InvalidTimeController"));
            main.onBackPressed();
            Screen.settle(800);
            left = Screen.topControllers(main);
            assertFalse(left.contains("InvalidTimeController"));
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Runs the held time request only now; the controller list must be unchanged, so a late
        // answer opens nothing.
        io.triggerActions();
        Screen.settle(1500);
        assertEquals(left, Screen.topControllers(main));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void navigateShowsTheRouteAndOpensDrivingDirections() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        openAndSlide(main);
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);

        // The map stand-in shows the two markers and keeps the route of the directions answer.
        View map = main.findViewById(R.id.order_start_map_container);
        assertTrue(find(map, main.getString(R.string.my_location)) != null);
        assertTrue(find(map, main.getString(R.string.destination)) != null);
        // The map's private fields are read by reflection to count the route polylines drawn from
        // the directions answer; exactly one is expected.
        Field mapOf = SupportMapFragment.class.getDeclaredField("map");
        Field lines = GoogleMap.class.getDeclaredField("polylines");
        mapOf.setAccessible(true);
        lines.setAccessible(true);
        // The fragment is looked up by the tag "SupportMapFragment", so the code that adds it must
        // use that tag.
        Object googleMap = mapOf.get(main.getSupportFragmentManager().findFragmentByTag("SupportMapFragment"));
        assertEquals(1, ((List<Object>) lines.get(googleMap)).size());

        main.findViewById(R.id.order_start_start_navigate).performClick();
        Screen.settle(800);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DrivingDirectionActivity.class.getName(), next.getComponent().getClassName());
        DrivingDirectionActivity directions = Robolectric.buildActivity(DrivingDirectionActivity.class, next).setup().get();
        Screen.settle(500);
        // The start point in the URL is the last GPS fix given, and the destination is the pickup
        // point reached in the arrival tests.
        assertEquals("http://maps.google.com/maps?saddr=-6.2,106.8&daddr=-6.1754,106.8186&mode=driving&dirflg=d",
                Shadows.shadowOf((WebView) directions.findViewById(R.id.driver_direction_webview)).getLastLoadedUrl());
        // Close only finishes the directions screen; nothing else is checked about where it
        // returns.
        directions.findViewById(R.id.driver_direction_btn_close).performClick();
        Screen.settle(300);
        assertTrue(directions.isFinishing());
    }

    @Test
    public void aStartTheServerRefusesLeavesTheStartScreen() {
        MainActivity main = Screen.signedInMain(0);
        // Meanwhile the task was picked up elsewhere: the backend closes it.
        DriverApp.component().apiTwo().pickUpTask(DriverApp.component().userStore().getLoginSessionKey(),
                OrderProofParameter.newBuilder().withTaskId(101).withTaskType(TaskType.PICKUP)
                        .withOrderIDs(Arrays.asList(240001, 240002, 240003)).withNumberOfOrders(3)
                        .withRecipientName("Other").build()).toBlocking().first();

        // The start request now fails on the backend because the task was already picked up.
        openAndSlide(main);
        // Polls up to 30 times at 100 ms, so the refusal has about three seconds to pull the start
        // screen off.
        for (int i = 0; i < 30 && onTop(main, "TaskStartController"); i++) Screen.settle(100);
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "TaskDetailController"));
        // A refused start leaves no active task in the store, so a restart would not reopen it.
        assertNull(activeTasks().getActiveTask());
    }
}

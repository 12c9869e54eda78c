package com.galdalin.driver2.features.orderstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.instacart.library.truetime.TrueTimeRx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TaskStartJobsTest {

    /** Signs Budi in (waiting until the sign-in is stored) and opens the main screen in the given mode. */
    private static MainActivity mainScreen(int mode) {
        Screen.signIn("081200000001", "budi1234");
        for (int i = 0; i < 10 && !DriverApp.component().userStore().isLoggedIn(); i++) {
            Screen.gps(-6.2, 106.8);
            Screen.settle(500);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), mode)).setup().get();
        Screen.settle(2500);
        return main;
    }

    /** The row of a task list (either tab) that shows the given text. */
    private static View row(Activity activity, String text) {
        List<View> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        for (View list : lists) {
            ViewGroup group = (ViewGroup) list;
            for (int i = 0; i < group.getChildCount(); i++) {
                ArrayList<View> hits = new ArrayList<>();
                group.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
                if (!hits.isEmpty()) return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void collect(View view, List<View> out) {
        if (view instanceof RecyclerView && view.getId() == R.id.order_recyclerview) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The order statuses the backend holds for an open task of Budi's. */
    private static List<Integer> statuses(int taskId) {
        String key = DriverApp.component().userStore().getLoginSessionKey();
        List<Integer> out = new ArrayList<>();
        for (Task t : DriverApp.component().apiTwo().getAllTask(key).toBlocking().first().getData().getRows()) {
            if (t.getTaskID() == taskId) {
                for (UserOrder o : t.getOrders()) out.add(o.getOrderStatus().getOrderStatusID());
            }
        }
        return out;
    }

    /** The device's network comes or goes, and the system says so. */
    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) saved = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(on ? saved : null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screen.settle(300);
    }

    private static NetworkInfo saved;

    private static ActiveTaskStore activeTasks() {
        return DriverApp.component().driverAppStore().getActiveTaskStore();
    }

    /** From the task list: open Toko Batik Sari's detail, slide, and let the GPS answer. */
    private static void openAndSlide(MainActivity main) {
        row(main, "Tanah Abang").performClick();
        Screen.settle(1000);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1000);
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);
    }

    private static List<String> top(Activity a) {
        return Screen.topControllers(a);
    }

    @Test
    public void startsThenArrivesAtAFirstLegPickup() {
        MainActivity main = mainScreen(0);
        openAndSlide(main);

        assertTrue(top(main).toString(), top(main).contains("TaskStartController"));
        assertTrue(Screen.texts(main.findViewById(R.id.order_start_top_container)).contains("Toko Batik Sari"));
        assertEquals(Arrays.asList(24, 24, 24), statuses(101));
        assertEquals(ActiveTaskStage.START, activeTasks().getActiveStage());
        assertEquals(101, activeTasks().getActiveTask().getTaskID());

        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(500);
        Screen.gps(-6.1754, 106.8186);
        Screen.settle(1500);
        assertEquals(Arrays.asList(25, 25, 25), statuses(101));
        assertEquals(ActiveTaskStage.ARRIVE, activeTasks().getActiveStage());
        assertTrue(top(main).toString(), top(main).contains("TaskProofController"));
    }

    @Test
    public void theStartedTaskIsShownAgainAfterARestart() {
        MainActivity main = mainScreen(0);
        openAndSlide(main);
        main.finish();

        LoginActivity again = Screen.launch();
        Screen.gps(-6.2, 106.8);
        Screen.settle(2000);
        Intent next = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("Main.InitialController", 0));
        MainActivity resumed = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screen.settle(2000);
        Screen.gps(-6.2, 106.8);
        Screen.settle(1000);

        assertTrue(top(resumed).toString(), top(resumed).contains("TaskStartController"));
        assertTrue(Screen.texts(resumed.findViewById(R.id.order_start_top_container)).contains("Toko Batik Sari"));
        assertEquals(Arrays.asList(24, 24, 24), statuses(101));
    }

    @Test
    public void waitsForTrustedTimeAndAsksToConnectWhenOffline() throws Exception {
        MainActivity main = mainScreen(0);
        // The device has not reached a time server yet.
        Field initialized = TrueTimeRx.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);

        network(false);
        row(main, "Tanah Abang").performClick();
        Screen.settle(1000);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1000);
        assertTrue(top(main).toString(), top(main).contains("InvalidTimeController"));
        assertTrue(Screen.texts(main.findViewById(R.id.invalid_time_txt_caption)).contains(
                main.getString(R.string.error_must_connect_to_internet)));
        main.findViewById(R.id.dialog_btn_ok).performClick();
        Screen.settle(800);
        assertFalse(top(main).contains("InvalidTimeController"));
        assertFalse(top(main).contains("TaskStartController"));
        assertEquals(Arrays.asList(1, 1, 1), statuses(101));

        network(true);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1500);
        assertTrue(TrueTimeRx.isInitialized());
        assertFalse(top(main).toString(), top(main).contains("InvalidTimeController"));
        assertTrue(top(main).toString(), top(main).contains("TaskStartController"));
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);
        assertEquals(Arrays.asList(24, 24, 24), statuses(101));
    }

    @Test
    public void navigateShowsTheRouteAndOpensDrivingDirections() throws Exception {
        MainActivity main = mainScreen(0);
        openAndSlide(main);
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);

        // The map stand-in shows the two markers and holds the route from the directions answer.
        View map = main.findViewById(R.id.order_start_map_container);
        assertEquals(1, count(map, main.getString(R.string.my_location)));
        assertEquals(1, count(map, main.getString(R.string.destination)));
        assertEquals(1, polylines(main).size());

        main.findViewById(R.id.order_start_start_navigate).performClick();
        Screen.settle(500);
        Screen.gps(-6.2, 106.8);
        Screen.settle(800);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DrivingDirectionActivity.class.getName(), next.getComponent().getClassName());

        DrivingDirectionActivity directions = Robolectric.buildActivity(DrivingDirectionActivity.class, next).setup().get();
        Screen.settle(500);
        String url = Shadows.shadowOf((WebView) directions.findViewById(R.id.driver_direction_webview)).getLastLoadedUrl();
        assertEquals("http://maps.google.com/maps?saddr=-6.2,106.8&daddr=-6.1754,106.8186&mode=driving&dirflg=d", url);
        directions.findViewById(R.id.driver_direction_btn_close).performClick();
        assertTrue(directions.isFinishing());
    }

    @Test
    public void aStartTheServerRefusesLeavesTheStartScreen() {
        MainActivity main = mainScreen(0);
        // Meanwhile the task was picked up elsewhere: the backend closes it.
        String key = DriverApp.component().userStore().getLoginSessionKey();
        DriverApp.component().apiTwo().pickUpTask(key, OrderProofParameter.newBuilder().withTaskId(101)
                .withTaskType(TaskType.PICKUP).withOrderIDs(Arrays.asList(240001, 240002, 240003))
                .withNumberOfOrders(3).withRecipientName("Other").build()).toBlocking().first();

        row(main, "Tanah Abang").performClick();
        Screen.settle(1000);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1000);
        Screen.gps(-6.2, 106.8);
        for (int i = 0; i < 30 && top(main).contains("TaskStartController"); i++) Screen.settle(100);
        assertTrue(top(main).toString(), top(main).contains("TaskDetailController"));
        // The connect message is shown first, then replaced by the server's own reason.
        assertTrue(Screen.texts(main.getWindow().getDecorView()).toString(), Screen.texts(main.getWindow().getDecorView())
                .contains("Order 6a1d0000-0000-4000-8000-00000003a981 not found"));
        assertNull(activeTasks().getActiveTask());
    }

    private static int count(View view, String description) {
        int n = description.equals(String.valueOf(view.getContentDescription())) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), description);
        }
        return n;
    }

    /** The lines drawn on the task-start map (the map stand-in keeps them). */
    @SuppressWarnings("unchecked")
    private static List<Object> polylines(MainActivity main) throws Exception {
        SupportMapFragment fragment = (SupportMapFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SupportMapFragment.class.getSimpleName());
        Field map = SupportMapFragment.class.getDeclaredField("map");
        map.setAccessible(true);
        Field lines = GoogleMap.class.getDeclaredField("polylines");
        lines.setAccessible(true);
        return (List<Object>) lines.get(map.get(fragment));
    }
}

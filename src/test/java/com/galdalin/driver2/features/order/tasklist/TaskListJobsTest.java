/*
 * Tests the task list tabs and provides the sign-in, main-screen, row-tap and controller-lookup
 * helpers that other tests import. One test queues pending tasks straight into the app's store and
 * expects them left out of the tabs, counted on the tab badge and announced in the bottom bar. The
 * other reloads by a real pull gesture, then starts offline with the server session gone and
 * expects the cached list. Each tab's TaskListController is reached through its pager page's
 * router, and its adapter, views and bar are read directly.
 */
package com.galdalin.driver2.features.order.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.reports.ReportPickupParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TaskListJobsTest {

    @Test
    public void tabsListTheOpenTasksLessTheQueuedOnesAndTheBarTellsWhatWaits() {
        String key = signIn();
        List<Task> open = DriverApp.component().apiTwo().getAllTask(key).toBlocking().first().getData().getRows();
        PendingTaskStore pending = DriverApp.component().driverAppStore().getPendingTaskStore();
        // Queues a proof for 102 and a bulk report for 202. Neither may appear in its tab, and
        // together they make the counter read 2.
        pending.insert(new PendingTask(task(open, 102), OrderProofParameter.newBuilder().withTaskId(102).build(), "job-1"));
        pending.insert(new PendingTask(task(open, 202), new ReportBulkParameter(new ArrayList<>(), -6.2, 106.8), "job-2"));
        Screen.settle(300);

        MainActivity main = openMain();
        assertEquals(Arrays.asList(101, 103), ids(tab(main, 0)));
        assertEquals(Arrays.asList(104, 201, 203, 204), ids(tab(main, 1)));
        assertEquals("2", ((TextView) main.findViewById(R.id.task_tab_txt_counter)).getText().toString());
        RecyclerView rows = tab(main, 1).recyclerView;
        // Active rows are fully opaque and inactive ones half transparent. The list scrolls to row
        // 3 first because a row that was never laid out has no view holder.
        assertEquals(1f, rows.findViewHolderForAdapterPosition(1).itemView.getAlpha(), 0f);
        rows.scrollToPosition(3);
        Screen.settle(300);
        assertEquals(0.5f, rows.findViewHolderForAdapterPosition(3).itemView.getAlpha(), 0f); // 204 is inactive

        View bar = tab(main, 0).bottomView;
        // A translation of 0 means the bar is fully showing. In the next test, a translation equal
        // to its height means it is hidden when nothing waits.
        assertEquals(0f, bar.getTranslationY(), 0f);
        assertTrue(Screen.texts(bar).contains("2 tasks waiting to be uploaded"));
    }

    @Test
    public void pullToRefreshReloadsAndTheCachedListPaintsOffline() {
        String key = signIn();
        MainActivity main = openMain();
        assertEquals(Arrays.asList(101, 102, 103), ids(tab(main, 0)));
        assertEquals(tab(main, 0).bottomView.getHeight(), tab(main, 0).bottomView.getTranslationY(), 0f);

        // the office records a pickup attempt for task 103: the pull shows the list without it
        DriverApp.component().apiTwo().reportPickupAttempt(key, new ReportPickupParameter(
                Collections.singletonList("6a1d0000-0000-4000-8000-00000003a986"), 1, null, -6.2, 106.8, null))
                .toBlocking().first();
        pull(tab(main, 0).refreshLayout);
        assertEquals(Arrays.asList(101, 102), ids(tab(main, 0)));

        // offline, with the server out of reach: the next start paints the list it kept
        DriverApp.component().apiTwo().signOut(key).toBlocking().first();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        MainActivity offline = openMain();
        assertEquals(Arrays.asList(101, 102), ids(tab(offline, 0)));
        assertEquals(View.GONE, tab(offline, 0).errorView.getVisibility());
    }

    /** Signs Budi in through the sign-in screen and waits until the session is kept; returns its key. */
    public static String signIn() {
        Screen.signIn("081200000001", "budi1234");
        // Polls up to 50 × 200 ms, which is 10 s. It returns whatever key is stored even if the
        // limit runs out.
        for (int i = 0; i < 50 && !DriverApp.component().driverAppStore().getUserStore().isLoggedIn(); i++) {
            Screen.settle(200);
        }
        return DriverApp.component().driverAppStore().getUserStore().getLoginSessionKey();
    }

    /** Opens the main screen (task list) for the signed-in driver. */
    public static MainActivity openMain() {
        // Starts with extra 0 and settles 2.5 s so the first task load can paint the tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Screen.settle(2500);
        return main;
    }

    /** Taps the row of the given task in the given tab (0 pickup, 1 delivery). */
    public static void openRow(MainActivity main, int position, int taskId) {
        ((ViewPager) main.findViewById(R.id.task_list_pager_viewpager)).setCurrentItem(position);
        Screen.settle(500);
        RecyclerView list = tab(main, position).recyclerView;
        int row = ids(tab(main, position)).indexOf(taskId);
        list.scrollToPosition(row);
        Screen.settle(300);
        // The row must be scrolled into view first, or it has no view holder to click.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screen.settle(1000);
    }

    /** The controller of the given type in the router or its children, or null. */
    public static Controller find(Router router, Class<?> type) {
        // Depth first: each backstack controller is checked, then its child routers are searched
        // before the next transaction. The first match wins, and null is returned when none is
        // found.
        for (RouterTransaction transaction : router.getBackstack()) {
            Controller controller = transaction.controller();
            if (type.isInstance(controller)) {
                return controller;
            }
            for (Router child : controller.getChildRouters()) {
                Controller hit = find(child, type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Drags the list down past the refresh distance, as a finger would. */
    private static void pull(SwipeRefreshLayout layout) {
        float x = layout.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y=10, moves ten times by 40 px, and lifts at y=410 at 240 ms, a
        // 400 px drag that must start refreshing.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, x, 410, 0));
        assertTrue(layout.isRefreshing());
        // The spinner's spin-up animation, which Robolectric does not play, ends by calling the
        // refresh listener: end it as the frame clock would.
        try {
            // Relies on the private field name inside SwipeRefreshLayout. If it is absent, the
            // lookup fails as an IllegalStateException.
            Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
            end.setAccessible(true);
            ((Animation.AnimationListener) end.get(layout)).onAnimationEnd(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Screen.settle(1500);
    }

    /**
     * A linear search by id. A missing id fails the test, so no null is returned.
     */
    private static Task task(List<Task> tasks, int id) {
        for (Task t : tasks) {
            if (t.getTaskID() == id) {
                return t;
            }
        }
        throw new AssertionError("no task " + id);
    }

    private static TaskListController tab(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.task_list_pager_viewpager);
        // Each pager page has its own router, and the list controller is the root of that router's
        // backstack.
        return (TaskListController) ((TaskListPagerAdapter) pager.getAdapter()).getRouter(position)
                .getBackstack().get(0).controller();
    }

    private static List<Integer> ids(TaskListController tab) {
        List<Integer> ids = new ArrayList<>();
        for (Task t : tab.adapter.getData()) {
            ids.add(t.getTaskID());
        }
        return ids;
    }
}

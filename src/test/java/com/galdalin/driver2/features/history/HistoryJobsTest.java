/*
 * Robolectric tests drive the history screen through the real main activity. Each scenario signs a
 * driver in, finishes tasks through Screen, opens history from the side menu and reads the visible
 * texts of the two tab lists. Pickup work lands in the first list and dropoff work in the second.
 * The lists are found by walking the view tree for every view with a given id, so indexes 0 and 1
 * follow layout order. The rule tests skip the screen: order builds a HistoryOrder with
 * Gson-parsed UserOrders, and bind pushes it into a fresh HistoryAdapter and binds a single
 * holder.
 */
package com.galdalin.driver2.features.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.features.history.events.EventSearchHistoryUtils;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** History of finished work: the tabs, paging, search and the detail; the rules of its rows and search. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HistoryJobsTest {

    @Test
    public void tabsShowFinishedWorkNewestFirstAfterPullToRefreshAndEmptyViewBefore() throws Exception {
        // A driver with no finished work yet, so every tab should start with the empty-history
        // text.
        Screen.signInAndMoveOn("081200000001", "budi1234");
        MainActivity main = openHistory();
        String none = main.getString(R.string.error_history_no_history);
        // Each refresh layout found is one tab, and the empty text is looked for in its parent
        // rather than inside the layout itself.
        for (View tab : all(main, R.id.controller_history_refresh)) {
            assertTrue(Screen.texts((View) tab.getParent()).contains(none));
        }

        // Three pickup tasks with three, two and one orders, and one dropoff task with two. The
        // trailing numbers become the orders' EDS numbers, as the rows show: 240006 is shown as
        // EDS00240006.
        Screen.finishTask(101, TaskType.PICKUP, 240001, 240002, 240003);
        Screen.finishTask(102, TaskType.PICKUP, 240004, 240005);
        Screen.finishTask(103, TaskType.PICKUP, 240006);
        Screen.finishTask(201, TaskType.DROPOFF, 240010, 240011);
        // The tasks were finished after the lists first loaded, so each tab is refreshed by firing
        // its refresh listener through pull.
        for (View tab : all(main, R.id.controller_history_refresh)) {
            pull((SwipeRefreshLayout) tab);
        }

        RecyclerView firstLeg = list(main, 0);
        List<String> first = Screen.texts(firstLeg);
        // The whole window is checked, so neither tab may still show the empty text.
        assertFalse(Screen.texts(main.getWindow().getDecorView()).contains(none));
        // One row per task, not per order: task 101 alone has three orders, yet there are three
        // rows in all.
        assertEquals(3, firstLeg.getAdapter().getItemCount());
        // newest first: task 103 (one order: its numbers), then 102 and 101 (their order counts)
        int gadget = first.indexOf("Jl. Mangga Dua Raya Blok C No. 3, Sawah Besar, Jakarta Pusat 10730");
        int kopi = first.indexOf("Jl. Kemang Raya No. 8, Mampang Prapatan, Jakarta Selatan 12730");
        int batik = first.indexOf("Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160");
        // Row order is read from positions in the flattened text list: the newest task's address
        // comes first and the oldest last. On failure the message prints the whole list.
        assertTrue(first.toString(), gadget >= 0 && gadget < kopi && kopi < batik);
        // A one-order row shows its EDS number and its web order id right after the address.
        assertEquals(Arrays.asList("EDS00240006", "WO-240006"), first.subList(gadget + 1, gadget + 3));
        // Multi-order rows show the order count in their place: 2 for task 102 and 3 for task 101.
        assertEquals("2", first.get(kopi + 1));
        assertEquals("3", first.get(batik + 1));
        // Row 0 is pickup task 103 and has no cash-on-delivery label. The dropoff row checked
        // below expects the label to be visible.
        assertEquals(View.GONE, row(firstLeg, 0).findViewById(R.id.item_history_cod_label).getVisibility());

        RecyclerView lastLeg = list(main, 1);
        // Only the single dropoff task reaches the last-leg tab.
        assertEquals(1, lastLeg.getAdapter().getItemCount());
        assertTrue(Screen.texts(lastLeg).contains("Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340"));
        assertEquals(View.VISIBLE, row(lastLeg, 0).findViewById(R.id.item_history_cod_label).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLastOne() {
        Screen.signInAndMoveOn("081200000003", "eko12345");
        // Eleven one-order tasks, one more than the first page holds.
        for (int i = 0; i < 11; i++) {
            Screen.finishTask(401 + i, TaskType.PICKUP, 240101 + i);
        }
        MainActivity main = openHistory();
        RecyclerView firstLeg = list(main, 0);
        // The first page stops at ten rows.
        assertEquals(10, firstLeg.getAdapter().getItemCount());
        // Scrolling to the last row loads the next page. It is repeated three times, so scrolls
        // after the last page must not add rows.
        for (int i = 0; i < 3; i++) {
            firstLeg.scrollToPosition(firstLeg.getAdapter().getItemCount() - 1);
            Screen.settle(1000);
        }
        HistoryAdapter adapter = (HistoryAdapter) firstLeg.getAdapter();
        // 11 = 10 + 1: the second page brought the one remaining task, and the later scrolls
        // brought nothing.
        assertEquals(11, adapter.getItemCount());
        // Newest first: task 411 (401 + 10), with order 240111, sits at position 0, and task 401,
        // with 240101, sits at position 10.
        assertEquals("EDS00240111", adapter.getItem(0).getOrders().get(0).getUserOrderNumber());
        assertEquals("EDS00240101", adapter.getItem(10).getOrders().get(0).getUserOrderNumber());
    }

    @Test
    public void searchNarrowsByOrderNumberOrWebOrderIdAndClearingRestores() {
        Screen.signInAndMoveOn("081200000001", "budi1234");
        // The same three pickup tasks as the first test, so the search starts from three rows.
        Screen.finishTask(101, TaskType.PICKUP, 240001, 240002, 240003);
        Screen.finishTask(102, TaskType.PICKUP, 240004, 240005);
        Screen.finishTask(103, TaskType.PICKUP, 240006);
        MainActivity main = openHistory();
        RecyclerView firstLeg = list(main, 0);
        assertEquals(3, firstLeg.getAdapter().getItemCount());

        // The toolbar's secondary action opens the search bar.
        main.findViewById(R.id.toolbar).findViewById(R.id.cv_title_btn_action_secondary).performClick();
        Screen.settle(500);
        View bar = main.findViewById(R.id.main_search_title_bar);
        assertTrue(bar.isShown());
        EditText input = (EditText) bar.findViewById(R.id.cv_search_title_bar_inp_search);

        // The exact EDS number of task 102's first order leaves only that task's row.
        input.setText("EDS00240004");
        Screen.settle(1500);
        assertEquals(1, firstLeg.getAdapter().getItemCount());
        assertTrue(Screen.texts(firstLeg).contains("Jl. Kemang Raya No. 8, Mampang Prapatan, Jakarta Selatan 12730"));

        // A lower-case web order id still finds task 103, so matching web order ids ignores case.
        input.setText("wo-240006");
        Screen.settle(1500);
        assertEquals(1, firstLeg.getAdapter().getItemCount());
        assertTrue(Screen.texts(firstLeg).contains("WO-240006"));

        // Clearing the bar brings all three rows back.
        bar.findViewById(R.id.cv_search_title_bar_btn_clear).performClick();
        Screen.settle(1500);
        assertEquals(3, firstLeg.getAdapter().getItemCount());
    }

    @Test
    public void rowOpensItsDetailAndTheReadOnlyPackageList() {
        Screen.signInAndMoveOn("081200000001", "budi1234");
        // One dropoff task with two orders, which lands on the last-leg tab.
        Screen.finishTask(201, TaskType.DROPOFF, 240010, 240011);
        MainActivity main = openHistory();
        ((TabLayout) main.findViewById(R.id.history_list_pager_tab)).getTabAt(1).select();
        Screen.settle(500);
        row(list(main, 1), 0).performClick();
        Screen.settle(1500);

        // The detail controller must be the last entry that topControllers returns.
        assertEquals("HistoryDetailController", Screen.topControllers(main).get(Screen.topControllers(main).size() - 1));
        List<String> texts = Screen.texts(main.getWindow().getDecorView());
        // The detail shows the order count "2", the cash-on-delivery payment text and the total
        // 445000 in currency format.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Rina Kusuma",
                "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340", "2",
                main.getString(R.string.order_payment_type_cod), Utils.convertNumberToCurrency(445000))));
        String finishedAt = ((TextView) main.findViewById(R.id.item_history_txt_finish_at)).getText().toString();
        // Example of the expected shape: "Mar 5,2017  09:30 PM", with an abbreviated month, no
        // space after the comma, two spaces, then a 12-hour time.
        assertTrue(finishedAt, finishedAt.matches("[A-Z][a-z]{2} \\d{1,2},\\d{4}  \\d\\d:\\d\\d [AP]M"));
        // the detail asked tasks/history/{proofId} without an error (errors are shown as toasts)
        assertNull(ShadowToast.getTextOfLatestToast());

        // The amount button opens the package list with the task's two orders.
        main.findViewById(R.id.history_detail_btn_amount).performClick();
        Screen.settle(1000);
        // Here the package list must be the first entry of topControllers, unlike the detail check
        // above, which read the last entry.
        assertEquals("PackageListController", Screen.topControllers(main).get(0));
        texts = Screen.texts(main.findViewById(R.id.package_recycler_view));
        assertTrue(texts.toString(), texts.contains("EDS00240010") && texts.contains("EDS00240011"));
        // The done button is hidden, so the package list opened from history is read-only.
        assertEquals(View.GONE, main.findViewById(R.id.package_btn_done).getVisibility());
    }

    // ----- rules -----

    @Test
    public void searchNeedsTwoCharactersOrSixForAnEdsNumber() {
        // Null and empty input both pass the check.
        assertTrue(EventSearchHistoryUtils.isAbleToQuery(null));
        assertTrue(EventSearchHistoryUtils.isAbleToQuery(""));
        // Other input is trimmed and needs at least two characters: " a " trims to one and fails,
        // while "wo" passes.
        assertFalse(EventSearchHistoryUtils.isAbleToQuery("a"));
        assertFalse(EventSearchHistoryUtils.isAbleToQuery(" a "));
        assertTrue(EventSearchHistoryUtils.isAbleToQuery("wo"));
        // Input that starts with EDS, in any case, needs six characters after trimming: "EDS00"
        // has five and fails, while "eds002" has six and passes.
        assertFalse(EventSearchHistoryUtils.isAbleToQuery("EDS00"));
        assertFalse(EventSearchHistoryUtils.isAbleToQuery(" eds00 "));
        assertTrue(EventSearchHistoryUtils.isAbleToQuery("eds002"));
    }

    @Test
    public void rowShowsFinishTimeInDeviceZoneCodLabelAndNumbersOrCount() {
        TimeZone zone = TimeZone.getDefault();
        // Fixes the default zone to UTC+7 so the formatted times are deterministic. The finally
        // block restores the saved zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            HistoryOrder single = order("2017-03-05T14:30:00.000Z", true, "EDS001");
            View row = bind(single);
            // 14:30 UTC plus 7 hours is 21:30, shown as 09:30 PM.
            assertEquals("Mar 5,2017  09:30 PM", text(row, R.id.item_history_txt_finish_at));
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_history_cod_label).getVisibility());
            assertEquals("EDS001", text(row, R.id.item_history_eds_number));
            // The web order id is "WO-" plus the number, as order builds it.
            assertEquals("WO-EDS001", text(row, R.id.item_history_web_order_id));
            assertEquals(View.GONE, row.findViewById(R.id.item_history_count_order_id).getVisibility());

            // Two orders and no date: the time text is empty, the count is shown and the
            // single-order numbers are hidden.
            HistoryOrder two = order(null, false, "EDS001", "EDS002");
            row = bind(two);
            assertEquals("", text(row, R.id.item_history_txt_finish_at));
            assertEquals(View.GONE, row.findViewById(R.id.item_history_cod_label).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.item_history_count_order_id).getVisibility());
            assertEquals("2", text(row, R.id.item_history_count_order_id));
            assertEquals(View.GONE, row.findViewById(R.id.item_history_eds_number).getVisibility());

            // No orders at all: 01:05 UTC becomes 08:05 AM, and the EDS field falls back to " - ".
            row = bind(order("2017-03-05T01:05:00.000Z", false));
            assertEquals("Mar 5,2017  08:05 AM", text(row, R.id.item_history_txt_finish_at));
            assertEquals(" - ", text(row, R.id.item_history_eds_number));
            // 12:15 UTC plus 7 is 19:15, shown as 07:15 PM. The hour 12 must be read as noon, not
            // as midnight.
            row = bind(order("2017-03-05T12:15:00.000Z", false)); // the server's hours run 00-23
            assertEquals("Mar 5,2017  07:15 PM", text(row, R.id.item_history_txt_finish_at));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Builds a history order with one UserOrder per number and a count equal to the number of
     * orders. With no numbers, the count is 0 and the order list is empty.
     */
    private static HistoryOrder order(String date, boolean cod, String... numbers) {
        HistoryOrder order = new HistoryOrder();
        order.setDate(date);
        order.setIsCOD(cod);
        order.setNumberOfOrders(numbers.length);
        UserOrder[] orders = new UserOrder[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            // Each UserOrder is parsed from JSON keyed UserOrderNumber and WebOrderID, and its web
            // order id is "WO-" plus the number.
            orders[i] = new Gson().fromJson("{\"UserOrderNumber\":\"" + numbers[i] + "\",\"WebOrderID\":\"WO-"
                    + numbers[i] + "\"}", UserOrder.class);
        }
        order.setOrders(numbers.length == 0 ? Collections.<UserOrder>emptyList() : Arrays.asList(orders));
        return order;
    }

    /**
     * Binds one order into a fresh adapter with no activity and returns the bound row. Position 0
     * and view type 0 are the only ones used.
     */
    private static View bind(HistoryOrder order) {
        HistoryAdapter adapter = new HistoryAdapter(RuntimeEnvironment.getApplication());
        adapter.pushData(Collections.singletonList(order), true);
        // A bare FrameLayout serves as the parent that the row is created against.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ----- helpers -----

    /** Opens the main screen and chooses "history" in the side menu. */
    private static MainActivity openHistory() {
        MainActivity main = Screen.openMain(0);
        main.findViewById(R.id.side_btn_order_history).performClick();
        // The long settle gives both tabs time to load their lists before callers read them.
        Screen.settle(2500);
        return main;
    }

    /** The list of the first-leg (0) or last-leg (1) tab. */
    private static RecyclerView list(Activity activity, int tab) {
        // Relies on view-tree order, so the first list found is the first-leg tab.
        return (RecyclerView) all(activity, R.id.controller_history_rv).get(tab);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // settle before asking.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a finished pull-down gesture calls on the refresh layout's listener. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reads the private listener field of the support SwipeRefreshLayout by reflection. If
        // that field is renamed, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The refresh loads asynchronously, so the helper waits before callers read the list.
        Screen.settle(1500);
    }

    private static List<View> all(Activity activity, int id) {
        // Searches the whole window, starting from the decor view.
        return all(activity.getWindow().getDecorView(), id, new ArrayList<View>());
    }

    /**
     * Depth-first pre-order walk: a view is added before its children, so the result follows
     * layout order. Views that are not groups end the recursion.
     */
    private static List<View> all(View root, int id, List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), id, out);
        }
        return out;
    }

}

/*
 * Covers cash-on-delivery end to end through the app's screens, and also the COD presenters on
 * their own. Screen tests sign in, finish tasks with Screen.finishTask, open MainActivity or
 * CodTransferActivity, and read texts and drawables off the view tree. Rule tests wire a presenter
 * to an ApiService proxy that answers with one parsed response, and to a view proxy that records
 * its show calls. VIEWS keeps those view proxies reachable. openTransfer, push and allComplete
 * open the transfer screen, deliver payment pushes and read the resulting notification.
 */
package com.galdalin.driver2.features.cod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.CODTransferStep;
import com.galdalin.driver.data.model.cod.CodTransferItem;
import com.galdalin.driver.data.model.cod.DropCashResponse;
import com.galdalin.driver.data.model.cod.VaNumberResponse;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.cod.presenter.DropCashPresenter;
import com.galdalin.driver2.features.cod.view.DropCashView;
import com.galdalin.driver2.features.codtransfer.CODTransferFinishActivity;
import com.galdalin.driver2.features.codtransfer.CodTransferActivity;
import com.galdalin.driver2.features.codtransfer.presenter.CodTransferPresenter;
import com.galdalin.driver2.features.codtransfer.view.CODTransferView;
import com.galdalin.driver2.features.gcm.DriverGcmListenerService;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.order.presenter.OutstandingCodPresenter;
import com.galdalin.driver2.features.order.views.OrderCompleteView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.mvp.MvpView;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;

/** COD: confirmation in the proof form, unpaid COD lists, transfer, completion push; and their rules. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CodJobsTest {

    @Test
    public void proofFormOfACodDeliveryAsksForTheAmountYesOrNo() {
        // With pickup 301 finished, this account's delivery tab holds one COD task to open.
        Screen.signInAndMoveOn("081200000002", "siti1234");
        Screen.finishTask(301, TaskType.PICKUP, 240015);
        MainActivity main = Screen.openMain(0);
        // The main screen has one order list per tab, and only the non-empty list is clicked.
        for (View list : all(main.getWindow().getDecorView(), R.id.order_recyclerview)) {
            if (((RecyclerView) list).getChildCount() > 0) {
                ((RecyclerView) list).getChildAt(0).performClick(); // the delivery tab's only task
            }
        }
        Screen.settle(1500);
        // The slide asks for an outcome, and the GPS fix lets it go on. Choosing success then
        // opens the proof form.
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(500);
        Screen.gps(-6.18, 106.83);
        main.findViewById(R.id.action_chooser_btn_success).performClick();
        Screen.settle(1500);

        View amount = main.findViewById(R.id.order_proof_data_cod_amount_container);
        ImageView check = (ImageView) main.findViewById(R.id.order_proof_data_img_checklist_amount);
        // Tapping the amount opens a confirmation that names the COD amount. Yes marks the row
        // checked and green; no resets it to the plain icon and background.
        amount.performClick();
        Screen.settle(1000);
        assertTrue(shown(main).contains(main.getString(R.string.order_cod_confirmation, rp(45000))));
        main.findViewById(R.id.cod_confirmation_btn_yes).performClick();
        Screen.settle(1000);
        assertFalse(Screen.topControllers(main).contains("CodConfirmationController"));
        // res compares the resource id a drawable was created from, so this checks which image is
        // set, not its pixels.
        assertEquals(R.drawable.ic_check_filled, res(check.getDrawable()));
        assertEquals(R.drawable.bg_item_proof_round_green, res(amount.getBackground()));

        amount.performClick();
        Screen.settle(1000);
        main.findViewById(R.id.cod_confirmation_btn_no).performClick();
        Screen.settle(1000);
        assertEquals(R.drawable.ic_check, res(check.getDrawable()));
        assertEquals(R.drawable.bg_item_proof_round, res(amount.getBackground()));
    }

    @Test
    public void sideMenuListsUnpaidCodWithTotalRefreshesAndShowsErrors() throws Exception {
        Screen.signInAndMoveOn("081200000001", "budi1234");
        MainActivity main = Screen.openMain(0);
        main.findViewById(R.id.side_btn_cod).performClick();
        Screen.settle(1500);
        List<String> texts = shown(main);
        // The on-screen texts are the failure message, so a failure shows what was actually
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2 tasks remaining", "Toko Batik Sari",
                "EDS00239901", rp(215000), "Kopi Nusantara", "EDS00239902", rp(78000))));
        // The total is the sum of the two rows: 215000 + 78000 = 293000.
        assertEquals(rp(293000), text(main.findViewById(R.id.controller_drop_cash_amount)));

        Screen.finishTask(203, TaskType.DROPOFF, 240013);
        pull(main);
        // Finishing dropoff 203 adds a third row. After the refresh the total is 413000, so that
        // delivery adds 120000.
        assertEquals(rp(413000), text(main.findViewById(R.id.controller_drop_cash_amount)));
        assertEquals("3 tasks remaining", text(main.findViewById(R.id.controller_drop_cash_task_remaining)));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.drop_cash_recycler_view)).getAdapter().getItemCount());

        // the session ends at the server: the next load fails
        DriverApp.component().apiTwo().signOut(DriverApp.component().userStore().getLoginSessionKey())
                .toBlocking().first();
        // With the stored session key no longer valid at the server, the reload shows the
        // server-busy message in the error view.
        pull(main);
        View error = main.findViewById(R.id.controller_drop_cash_error_view);
        assertTrue(error.isShown());
        assertEquals(main.getString(R.string.error_server_bussy), text(error.findViewById(R.id.cv_err_text_no_history)));
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Once the network is cleared, tapping the error view's button switches the text to the
        // offline message, which is compared with its HTML markup stripped.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        error.findViewById(R.id.cv_err_btn_close).performClick();
        Screen.settle(1500);
        assertEquals(Html.fromHtml(main.getString(R.string.error_no_internet_cod)).toString(),
                text(error.findViewById(R.id.cv_err_text_no_history)));
    }

    @Test
    public void emptyCodListSaysSoAndWillNotStartAPayment() {
        Screen.signInAndMoveOn("081200000002", "siti1234");
        MainActivity main = Screen.openMain(0);
        main.findViewById(R.id.side_btn_cod).performClick();
        Screen.settle(1500);
        View error = main.findViewById(R.id.controller_drop_cash_error_view);
        assertTrue(error.isShown());
        assertEquals(main.getString(R.string.error_no_cod_task_on_trip), text(error.findViewById(R.id.cv_err_text_no_history)));
        assertFalse(error.findViewById(R.id.cv_err_btn_close).isShown());

        // With no COD rows, sliding to pay starts no activity and shows a message instead.
        Screen.slide(main.findViewById(R.id.controller_drop_cash_stu_button));
        Screen.settle(500);
        assertNull(Screen.nextActivity(main));
        assertTrue(shown(main)
                .contains(main.getString(R.string.drop_cash_cant_start_cod_pay)));
    }

    @Test
    public void signInWithAllWorkDoneShowsOutstandingCodAndSlidesToTransfer() {
        // With both tasks done, a new sign-in goes to MainActivity with the outstanding-COD
        // controller on top, showing 45000.
        Screen.signInAndMoveOn("081200000002", "siti1234");
        Screen.finishTask(301, TaskType.PICKUP, 240015);
        Screen.finishTask(302, TaskType.DROPOFF, 240016);
        Activity again = Screen.launch();
        Screen.gps(-6.2, 106.8);
        Screen.settle(2000);
        Intent next = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a real MainActivity so its controllers can be
        // inspected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screen.settle(2500);
        assertEquals("OutstandingCodController", Screen.topControllers(main).get(0));
        assertEquals(rp(45000), text(main.findViewById(R.id.order_complete_cod_amount)));

        Screen.slide(main.findViewById(R.id.order_complete_stubutton));
        Screen.settle(500);
        Intent pay = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CodTransferActivity.class.getName(), pay.getComponent().getClassName());
        // The amount reaches the transfer screen as an already formatted string extra.
        assertEquals(rp(45000), pay.getStringExtra("CODAmount"));
    }

    @Test
    public void transferShowsOnePagePerChannelWithInstructionsAndLeavingAsks() {
        CodTransferActivity pay = openTransfer();
        // Opening the transfer screen saves both transaction ids as pending.
        assertEquals(Arrays.asList("TRX-1", "TRX-2"),
                DriverApp.component().driverAppStore().getPendingTransferStore().getTransactionIds());
        List<String> texts = shown(pay);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(rp(413000), "Alfamart", "Mandiri")));
        List<View> pages = all(pay.getWindow().getDecorView(), R.id.recycler_view);
        // There is one page per payment channel, each holding a step list. The third step lists
        // one account per transaction with its amount: 293000 for the first and 120000 for the
        // second.
        assertEquals(2, pages.size());
        assertEquals(Arrays.asList("1)", "7720 0070 0100 01", rp(293000), "2)", "7720 0070 0100 02", rp(120000)),
                Screen.texts(vaList(pages.get(0))));
        assertEquals(Arrays.asList("1)", "8890 8007 0010 001", rp(293000), "2)", "8890 8007 0010 002", rp(120000)),
                Screen.texts(vaList(pages.get(1))));
        // Only the first page's second step offers instructions.
        assertFalse(step(pages.get(1), 1).findViewById(R.id.view_step_btn_instruction).isShown());

        step(pages.get(0), 1).findViewById(R.id.view_step_btn_instruction).performClick();
        Screen.settle(1000);
        assertEquals("TransferInstructionController", Screen.topControllers(pay).get(0));
        View how = pay.findViewById(R.id.transfer_instruction_title_bar).getRootView();
        // The instruction screen shows the account number without its spaces.
        assertTrue(Screen.texts(how).containsAll(Arrays.asList(pay.getString(R.string.instruction_title), "77200070010001")));
        // The title bar's action button returns to the transfer controller.
        pay.findViewById(R.id.transfer_instruction_title_bar).findViewById(R.id.cv_title_btn_action).performClick();
        Screen.settle(1000);
        assertEquals("CodTransferController", Screen.topControllers(pay).get(0));

        pay.onBackPressed();
        Screen.settle(300);
        // Back asks for confirmation. Negative keeps the screen with both pages; positive finishes
        // it.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(ask.getWindow().getDecorView()).contains(pay.getString(R.string.confirm_back_from_payment)));
        ask.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Screen.settle(300);
        assertFalse(pay.isFinishing());
        assertEquals(2, all(pay.getWindow().getDecorView(), R.id.recycler_view).size());
        pay.onBackPressed();
        Screen.settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screen.settle(300);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void pushOfAPaidTransferMarksItAndTheLastOneOpensTheFinishScreen() {
        CodTransferActivity pay = openTransfer();
        List<View> pages = all(pay.getWindow().getDecorView(), R.id.recycler_view);

        // A type 19 push naming TRX-1 makes every page mark that account paid and dim it to half
        // alpha. The second account stays unmarked.
        push("Transfer COD (TRX-1) sudah diterima");
        for (View page : pages) {
            View first = vaList(page).getChildAt(0);
            assertEquals(View.VISIBLE, first.findViewById(R.id.cv_item_cod_va_status_pay).getVisibility());
            assertEquals(0.5f, first.findViewById(R.id.cv_container_va_number).getAlpha(), 0.01f);
            assertEquals(View.GONE, vaList(page).getChildAt(1).findViewById(R.id.cv_item_cod_va_status_pay).getVisibility());
        }
        // The paid id leaves the pending list. No completion notification is posted yet, because
        // TRX-2 is still pending.
        assertEquals(Collections.singletonList("TRX-2"),
                DriverApp.component().driverAppStore().getPendingTransferStore().getTransactionIds());
        assertNull(allComplete(pay));

        push("Transfer COD (TRX-2) sudah diterima");
        assertEquals(View.VISIBLE, vaList(pages.get(1)).getChildAt(1).findViewById(R.id.cv_item_cod_va_status_pay).getVisibility());
        // Paying the last id empties the list and posts the completion notification, whose content
        // intent opens the finish screen.
        Intent open = Shadows.shadowOf(allComplete(pay).contentIntent).getSavedIntent();
        assertEquals(CODTransferFinishActivity.class.getName(), open.getComponent().getClassName());

        CODTransferFinishActivity done = Robolectric.buildActivity(CODTransferFinishActivity.class, open).setup().get();
        Screen.settle(1000);
        assertEquals(Collections.singletonList("CodTransferFinishController"), Screen.topControllers(done));
        // The close button finishes the finish activity.
        done.findViewById(R.id.transfer_finish_btn_close).performClick();
        Screen.settle(300);
        assertTrue(done.isFinishing());
    }

    // ----- rules -----

    @Test
    public void alfamartOnlyUpToItsLimitMandiriForEveryTransfer() {
        // The JSON uses single quotes, which Gson's fromJson accepts because it reads leniently.
        // Transaction A totals 5000000 and B totals 5000001.
        String json = "{'data':[{'TransactionID':'A','TotalAmount':5000000,'VirtualAccounts':{'mandiri':'m1',"
                + "'alfamart':'a1'}},{'TransactionID':'B','TotalAmount':5000001,'VirtualAccounts':{'mandiri':'m2',"
                + "'alfamart':'a2'}}]}";
        List<CODTransferStep> steps = transferSteps(json);
        // The first channel lists only A, at 5000000, while the second lists both A and B. So the
        // first channel's limit includes 5000000 and excludes 5000001.
        assertEquals(Arrays.asList("Alfamart", "Mandiri"), Arrays.asList(steps.get(0).getTitle(), steps.get(1).getTitle()));
        assertTrue(steps.get(0).isShowInstruction());
        assertFalse(steps.get(1).isShowInstruction());
        assertEquals(Arrays.asList("A:a1"), items(steps.get(0)));
        assertEquals(Arrays.asList("A:m1", "B:m2"), items(steps.get(1)));

        // Raising A to 7500000 leaves no transaction within the limit, so the first channel's page
        // is dropped.
        steps = transferSteps(json.replace("5000000", "7500000"));
        assertEquals(1, steps.size());
        assertEquals("Mandiri", steps.get(0).getTitle());
    }

    @Test
    public void pendingTransfersReportEmptyOnlyWhenTheLastIdGoes() {
        PendingTransferStore store = DriverApp.component().driverAppStore().getPendingTransferStore();
        int[] finished = {0};
        // The saved list holds T1 twice. Removing T1 drops one copy, an unknown id changes
        // nothing, and the callback runs only when the list becomes empty.
        store.saveTransactionIds(Arrays.asList("T1", "T2", "T1"));
        store.removeTransaction("T1", () -> finished[0]++);
        store.removeTransaction("unknown", () -> finished[0]++);
        store.removeTransaction("T2", () -> finished[0]++);
        assertEquals(0, finished[0]);
        assertEquals(Arrays.asList("T1"), store.getTransactionIds());
        store.removeTransaction("T1", () -> finished[0]++);
        assertEquals(1, finished[0]);
        assertTrue(store.getTransactionIds().isEmpty());
        // a new transfer list replaces the old one
        store.saveTransactionIds(Arrays.asList("T3"));
        store.saveTransactionIds(Arrays.asList("T4"));
        assertEquals(Arrays.asList("T4"), store.getTransactionIds());
    }

    @Test
    public void codTotalIsTheSumOfTheRowsAndAnEmptyListShowsZero() {
        // 10000 + 2500.5 + 22499.5 = 35000. The fractional rows show that the values are summed
        // before formatting.
        DropCashResponse rows = new Gson().fromJson("{'data':{'count':3,'rows':[{'TotalValue':10000},"
                + "{'TotalValue':2500.5},{'TotalValue':22499.5}]}}", DropCashResponse.class);
        DropCashResponse none = new Gson().fromJson("{'data':{'count':0,'rows':[]}}", DropCashResponse.class);
        String sum = Utils.convertNumberToCurrency(35000);
        // DropCashPresenter shows the data, then the count, then the formatted sum;
        // OutstandingCodPresenter shows only the sum.
        DropCashPresenter list = new DropCashPresenter(api(rows), DriverApp.component().userStore());
        assertEquals(Arrays.asList(rows.getData(), 3, sum), shown(list, DropCashView.class, list::getListCODPay));
        OutstandingCodPresenter outstanding = new OutstandingCodPresenter(api(rows), DriverApp.component().userStore());
        assertEquals(Arrays.asList(sum), shown(outstanding, OrderCompleteView.class, outstanding::getListCodPay));

        // the side menu's list shows a plain "0", the outstanding screen a currency zero
        list = new DropCashPresenter(api(none), DriverApp.component().userStore());
        assertEquals(Arrays.asList(none.getData(), 0, "0"), shown(list, DropCashView.class, list::getListCODPay));
        outstanding = new OutstandingCodPresenter(api(none), DriverApp.component().userStore());
        assertEquals(Arrays.asList(Utils.convertNumberToCurrency(0)),
                shown(outstanding, OrderCompleteView.class, outstanding::getListCodPay));
    }

    // ----- helpers -----

    /**
     * Budi already has one transfer (TRX-1, for the two seeded COD orders), delivers one more COD
     * order and slides "pay" in the side menu's COD list: TRX-2 is made for that order.
     */
    private static CodTransferActivity openTransfer() {
        Screen.signInAndMoveOn("081200000001", "budi1234");
        // Called only for its effect at the server; the response is discarded.
        DriverApp.component().apiTwo().getVirtualAccountNumber(DriverApp.component().userStore().getLoginSessionKey())
                .toBlocking().first();
        Screen.finishTask(203, TaskType.DROPOFF, 240013);
        MainActivity main = Screen.openMain(0);
        main.findViewById(R.id.side_btn_cod).performClick();
        Screen.settle(1500);
        Screen.slide(main.findViewById(R.id.controller_drop_cash_stu_button));
        Screen.settle(500);
        // The slide starts CodTransferActivity, and that intent is built into a real activity for
        // the test.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CodTransferActivity.class.getName(), next.getComponent().getClassName());
        CodTransferActivity pay = Robolectric.buildActivity(CodTransferActivity.class, next).setup().get();
        Screen.settle(2500);
        return pay;
    }

    /** A GCM message of type 19, as Play Services hands it to the app's listener service. */
    private static void push(String message) {
        Bundle extras = new Bundle();
        extras.putString("type", "19");
        extras.putString("message", message);
        // startCommand with flags 0 and start id 1 hands the intent to the service the way a
        // started service receives it.
        Robolectric.buildService(DriverGcmListenerService.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
        Screen.settle(1000);
    }

    /** The "all transfers complete" notification (its id is the hash of its text), or null. */
    private static Notification allComplete(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's notification shadow is looked up by the id derived from that string.
        return Shadows.shadowOf(manager).getNotification(context.getString(R.string.transfer_all_complete).hashCode());
    }

    /** The row of a channel's page (its step list) that shows the step of the given index. */
    private static View step(View page, int index) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the page
        // must already have bound that position.
        return ((RecyclerView) page).findViewHolderForAdapterPosition(index).itemView;
    }

    /** The list of virtual accounts under step 3 of a channel's page. */
    private static ViewGroup vaList(View page) {
        // Index 2 is the third step.
        return (ViewGroup) step(page, 2).findViewById(R.id.view_step_list_va_number);
    }

    /** What a finished pull-down gesture calls on the COD list's refresh layout. */
    private static void pull(Activity activity) throws ReflectiveOperationException {
        // Reads SwipeRefreshLayout's private listener field by reflection and calls it directly,
        // because the test cannot perform the drag gesture. The field name must match the support
        // library in use.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(
                activity.findViewById(R.id.drop_cash_swipe_refresh_layout))).onRefresh();
        Screen.settle(1500);
    }

    /** The views with the given id under the root, in layout order. */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // The traversal is depth-first and adds the root before its children, so the result
        // follows layout order.
        if (root.getId() == id) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    private static List<String> shown(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    private static int res(Drawable drawable) {
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Money as the app writes it (the formatter's separators follow the host's JDK). */
    private static String rp(int amount) {
        return Utils.convertNumberToCurrency(amount);
    }

    /** An ApiService whose every call answers with the given response. */
    private static ApiService api(Object response) {
        // The handler ignores the method and its arguments and wraps the same response in
        // Observable.just. It therefore suits only calls whose return type is an Observable of
        // that response.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                (proxy, m, args) -> Observable.just(response));
    }

    /** Presenters hold their views weakly: the test's views are kept here. */
    private static final List<Object> VIEWS = new ArrayList<>();

    /** Runs a presenter's load and returns the arguments of its view's show... calls, loading aside. */
    private static <V extends MvpView> List<Object> shown(AbsPresenter<V> presenter, Class<V> type, Action0 load) {
        List<Object> shown = new ArrayList<>();
        V view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            // A showError call fails the test, with the presenter's throwable as the cause.
            if (m.getName().equals("showError")) {
                throw new AssertionError((Throwable) args[0]);
            } else if (m.getName().startsWith("show") && !m.getName().equals("showLoading")) {
                // Only the first argument of each show call is recorded.
                shown.add(args[0]);
            }
            return null;
        }));
        // Kept in the static list so the weakly held proxy is not garbage-collected while the
        // presenter works.
        VIEWS.add(view);
        presenter.attachView(view);
        load.call();
        // 300 ms lets the load's asynchronous work deliver its results before the list is
        // returned.
        Screen.settle(300);
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static List<CODTransferStep> transferSteps(String json) {
        ApiResponse<List<VaNumberResponse>> response = new Gson().fromJson(json,
                new TypeToken<ApiResponse<List<VaNumberResponse>>>() { }.getType());
        CodTransferPresenter presenter = new CodTransferPresenter(api(response), DriverApp.component().driverAppStore());
        List<Object> shown = shown(presenter, CODTransferView.class, presenter::getVANumber);
        // getVANumber must produce exactly one show call, and that call carries the step list.
        assertEquals(1, shown.size());
        return (List<CODTransferStep>) shown.get(0);
    }

    private static List<String> items(CODTransferStep step) {
        List<String> out = new ArrayList<>();
        for (CodTransferItem item : step.getVaNumber()) {
            // An "id:account" string lets the assertions compare both fields at once.
            out.add(item.getTransactionID() + ":" + item.getVaNumber());
        }
        return out;
    }
}

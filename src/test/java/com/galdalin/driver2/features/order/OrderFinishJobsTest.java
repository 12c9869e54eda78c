/*
 * End-to-end tests of proving a task and what the app shows afterwards. The proof goes through the
 * task row, the proof form, the signature activity, the item count or package scan, and the image
 * picker. Helpers find views by text or id after polling, and hand the signature activity's result
 * back to the main activity by hand. They also read and change backend state through the app's API
 * with the stored session key. The tests check the finish screen, the outstanding-COD screen after
 * the last task, and the offline banner and notice, where the proof waits in the job queue until
 * the network returns.
 */
package com.galdalin.driver2.features.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.OrderCod;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.codtransfer.CodTransferActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.signature.SignatureActivity;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OrderFinishJobsTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked first, so one already true returns at once. Otherwise each
        // round settles 100 ms and idles the main looper by 100 ms, and the loop gives up with an
        // AssertionError after 20 s of wall time. An exception from the condition propagates.
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Screen.settle(100)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the clock, for frames
        }
    }

    private static void tap(MainActivity main, String text) throws Exception {
        waitFor(() -> Screen.find(main.getWindow().getDecorView(), text) != null);
        // The view matched by text is often a plain label inside a clickable row, so the loop
        // climbs parents until it reaches one that takes clicks.
        View view = Screen.find(main.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Screen.settle(800);
    }

    private static void tap(MainActivity main, int id) throws Exception {
        // Checks isShown, not just presence, because a view of a controller still being pushed can
        // exist before it is visible.
        waitFor(() -> main.findViewById(id) != null && main.findViewById(id).isShown());
        Screen.settle(300);
        main.findViewById(id).performClick();
        Screen.settle(800);
    }

    private static boolean onTop(MainActivity main, String controller) {
        // Controllers are matched by the names Screen.topControllers reports, so a renamed
        // controller class breaks these checks.
        return Screen.topControllers(main).contains(controller);
    }

    /**
     * Proves a pickup through the app up to the photo: the hub pickup of Hub Kebon Jeruk with its
     * package count, or Gadget Mangga Dua's first-leg pickup (started, arrived, its package scanned).
     */
    private static void provePickup(MainActivity main, boolean byScan) throws Exception {
        // Scan path: open the first-leg pickup by its address, slide to start, feed a GPS fix,
        // wait for the start screen, slide again and feed the fix again. Only then does the proof
        // form appear.
        if (byScan) {
            tap(main, "Jl. Mangga Dua Raya Blok C No. 3, Sawah Besar, Jakarta Pusat 10730");
            Screen.slide(main.findViewById(R.id.order_detail_stubutton));
            Screen.settle(800);
            Screen.gps(-6.1376, 106.8286);
            waitFor(() -> onTop(main, "TaskStartController"));
            Screen.settle(500);
            Screen.slide(main.findViewById(R.id.order_start_stubutton));
            Screen.settle(800);
            Screen.gps(-6.1376, 106.8286);
        } else {
            // Count path: the hub pickup is listed under the Delivery tab and goes straight from
            // its detail slide to the proof form.
            tap(main, "Delivery");
            tap(main, "Jl. Panjang No. 5, Kebon Jeruk, Jakarta Barat 11530");
            Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        }
        waitFor(() -> onTop(main, "TaskProofController"));
        Screen.settle(800);
        ((EditText) main.findViewById(R.id.order_proof_data_inp_name)).setText("Pak Pengirim");
        ((EditText) main.findViewById(R.id.order_proof_data_inp_phone)).setText("081311110003");
        tap(main, R.id.order_proof_btn_signature);
        Intent intent;
        do { // (the sign-in's start of the onboarding may still be queued)
            intent = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        } while (!intent.getComponent().getClassName().equals(SignatureActivity.class.getName()));
        sign(main, intent);
        tap(main, R.id.order_proof_data_btn_items_amount);
        // The scan path enters the AWB and submits it, backs out of the scan screen and confirms
        // the dialog. The count path types 3 packages and waits for the count screen to close.
        if (byScan) {
            ((EditText) main.findViewById(R.id.scan_pickup_inp_awb)).setText("EDS00240006");
            tap(main, R.id.scan_pickup_btn_submit);
            main.onBackPressed();
            Screen.settle(800);
            tap(main, "OK");
        } else {
            ((EditText) main.findViewById(R.id.order_proof_amount_inp_amount)).setText("3");
            tap(main, R.id.order_proof_amount_btn_done);
            waitFor(() -> !onTop(main, "OrderProofNumberOfPickupController"));
        }
        // The slide sits inside the poll, so a slide that does not take is repeated every round
        // until the image picker is on top.
        waitFor(() -> {
            Screen.slide(main.findViewById(R.id.order_proof_stubutton));
            Screen.settle(700);
            return onTop(main, "ImagePickerController");
        });
        Screen.settle(1000);
    }

    /** The sender signs on the signature screen, which hands the drawing back to the form. */
    private static void sign(MainActivity main, Intent intent) throws Exception {
        // The activity is built from the very intent the main screen started for a result, so that
        // receiveResult below matches the pending request.
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        View pad = signature.findViewById(R.id.signature_pad);
        // Touches on a pad that has not been laid out would fall outside it, so the test waits for
        // a width first.
        waitFor(() -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 10; i++) {
            // Ten events 20 ms apart draw one stroke. DOWN is at (20,20), eight MOVEs follow, and
            // UP is at (200,110) at t+180 ms.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 20 + i * 20, 20 + i * 10, 0));
        }
        signature.findViewById(R.id.signature_btn_save).performClick();
        Screen.settle(300);
        ShadowActivity shadow = Shadows.shadowOf(signature);
        // The save's result code and data are passed to the main activity by hand. The test then
        // waits for the signature thumbnail to appear on the form.
        Shadows.shadowOf(main).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        waitFor(() -> ((ImageView) main.findViewById(R.id.order_proof_btn_signature)).getDrawable() != null);
    }

    private static void done(MainActivity main) throws Exception {
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(300);
        // The GPS fix is fed after the done tap, and the picker must leave the top before the
        // caller asserts what follows.
        Screen.gps(-6.1925, 106.7689);
        waitFor(() -> !onTop(main, "ImagePickerController"));
        Screen.settle(500);
    }

    private static String key() {
        return DriverApp.component().userStore().getLoginSessionKey();
    }

    private static List<Task> openTasks() {
        // Blocks on the first emission and returns the open task rows for the current session.
        return DriverApp.component().apiTwo().getAllTask(key()).toBlocking().first().getData().getRows();
    }

    private static boolean isOpen(int taskId) {
        return openTasks().stream().anyMatch(task -> task.getTaskID() == taskId);
    }

    /** Every other task of Budi's is done elsewhere (the hand-overs a hub pickup makes included). */
    private static void finishAllBut(int keep) {
        // Each pass re-reads the open tasks, so tasks that appear after earlier ones are finished
        // are caught by a later pass, up to three passes. Pickup tasks go to pickUpTask and all
        // others to deliverTask. Each call sends every order id and their count.
        for (int pass = 0; pass < 3; pass++) {
            for (Task task : openTasks()) {
                if (task.getTaskID() == keep) continue;
                List<Integer> ids = task.getOrders().stream().map(UserOrder::getUserOrderID).collect(Collectors.toList());
                OrderProofParameter proof = OrderProofParameter.newBuilder().withTaskId(task.getTaskID())
                        .withTaskType(task.getTaskType()).withOrderIDs(ids).withNumberOfOrders(ids.size())
                        .withRecipientName("Elsewhere").build();
                (task.getTaskType() == TaskType.PICKUP ? DriverApp.component().apiTwo().pickUpTask(key(), proof)
                        : DriverApp.component().apiTwo().deliverTask(key(), proof)).toBlocking().first();
            }
        }
    }

    private static String tasksLeft(MainActivity main, int less) {
        // Formats with the same string resource the finish screen uses. With a backend total of 8
        // and less 1, it gives the text for "7".
        int left = DriverApp.component().apiTwo().getTaskCount(key()).toBlocking().first().getData().getTotal() - less;
        return main.getString(R.string.order_task_left, String.valueOf(left));
    }

    /** The device's network comes or goes, and the system tells the listeners and callbacks. */
    private static void network(boolean on) {
        // After Screen.network flips the state, every registered NetworkCallback is called
        // directly with a new shadow network. This lets both the banner and the job queue react.
        Screen.network(on);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            if (on) callback.onAvailable(ShadowNetwork.newInstance(1));
            else callback.onLost(ShadowNetwork.newInstance(1));
        }
        Screen.settle(300);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void aProofEndsOnTheFinishScreenAndTheBackendHasIt() throws Exception {
        // Reads the count before done: at that point the backend has not yet received the proof,
        // so subtracting one stands for the queued proof.
        MainActivity main = Screen.signedInMain(0);
        provePickup(main, false);
        String queued = tasksLeft(main, 1); // a queued proof counts as done
        done(main);

        assertTrue(Screen.topControllers(main).toString(), onTop(main, "OrderFinishController"));
        assertEquals(main.getString(R.string.order_finish_caption), text(main, R.id.order_finish_board_caption));
        assertEquals(main.getString(R.string.close), text(main, R.id.order_finish_btn_close));
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_finish_stars_container).getVisibility());
        // Waiting until task 104 is closed on the backend makes tasksLeft(main, 0) below reflect
        // the proof. The shown counter may match either that count or the earlier one.
        waitFor(() -> !isOpen(104));
        // the count asked for as the screen opens, before or after the proof reached the backend
        waitFor(() -> main.findViewById(R.id.order_finish_text_counter).isShown());
        String shown = text(main, R.id.order_finish_text_counter);
        assertTrue(shown, Arrays.asList(queued, tasksLeft(main, 0)).contains(shown));

        main.findViewById(R.id.order_finish_btn_close).performClick();
        Screen.settle(500);
        assertTrue(onTop(main, "MainController"));
    }

    @Test
    public void theLastProofWithCashOwedShowsTheOutstandingCodThenTheTransfer() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        // Every other open task is closed first, so the scanned pickup is the last one. That is
        // the case that leads to the outstanding-COD screen instead of the finish screen.
        finishAllBut(103);
        provePickup(main, true);
        done(main);

        assertTrue(Screen.topControllers(main).toString(), onTop(main, "OutstandingCodController"));
        double owed = 0;
        // Sums the totals of all COD rows owed. The screen text must equal that sum formatted by
        // Utils.convertNumberToCurrency, exactly.
        for (OrderCod cod : DriverApp.component().apiTwo().getListCODPay(key()).toBlocking().first().getData().getRows()) {
            owed += cod.getTotalValue();
        }
        assertTrue(owed > 293000);
        String amount = Utils.convertNumberToCurrency(owed);
        waitFor(() -> amount.equals(text(main, R.id.order_complete_cod_amount)));
        Screen.slide(main.findViewById(R.id.order_complete_stubutton));
        Screen.settle(500);
        Intent transfer = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CodTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The transfer activity receives the same formatted string under "CODAmount", not a
        // number.
        assertEquals(amount, transfer.getStringExtra("CODAmount"));
    }

    @Test
    public void whenTheNetworkDropsTheMainScreenAndTheFinishScreenSaySo() throws Exception {
        MainActivity main = Screen.signedInMain(0);
        // Before the drop the banner must be hidden, so the visibility check after network(false)
        // shows the change came from the callbacks.
        View banner = main.findViewById(R.id.txtOfflineMode);
        assertEquals(View.GONE, banner.getVisibility());
        provePickup(main, false);

        network(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        done(main);
        // The offline notice sits above the finish screen, and after OK only the finish screen
        // remains.
        assertTrue(Screen.topControllers(main).toString(), onTop(main, "OfflineModeNoticeController"));
        assertTrue(onTop(main, "OrderFinishController"));
        main.findViewById(R.id.dialog_btn_ok).performClick();
        Screen.settle(800);
        assertEquals(Arrays.asList("OrderFinishController"), Screen.topControllers(main));
        // The proof waits in the job queue until the network is back.
        Screen.settle(2000);
        assertTrue(isOpen(104));
        network(true);
        assertEquals(View.GONE, banner.getVisibility());
        waitFor(() -> !isOpen(104));
    }
}

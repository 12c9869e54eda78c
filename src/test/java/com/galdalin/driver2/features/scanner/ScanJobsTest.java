/*
 * Drives the pickup scanning and AWB lookup flows end to end on the signed-in main screen and the
 * scanner page, and checks the scan state manager and the scanner page presenter directly. UI
 * tests deliver scanned codes through camera, which hands a zxing Result straight to the scanner
 * view's result handler, and wait on visible text through Screen. signedInMain must run first: it
 * signs in, registers a back camera for the scanner views and waits for the task list. The state
 * manager test needs no screen, while the presenter test signs in so the local store holds the
 * tasks it looks up.
 */
package com.galdalin.driver2.features.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galdalin.host.Screen.find;
import static com.galdalin.host.Screen.shown;
import static com.galdalin.host.Screen.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.manager.tasks.TaskMapper;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupStateManager;
import com.galdalin.driver2.features.scanner.scanawb.ScannerPageActivity;
import com.galdalin.driver2.features.scanner.scanawb.ScannerPagePresenter;
import com.galdalin.driver2.features.scanner.scanawb.ScannerPageView;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ScanJobsTest {

    /**
     * Address shown on the task row the pickup test opens; signedInMain also waits for it as the
     * sign that the task list is shown.
     */
    private static final String TOKO_BATIK = "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160";

    @Test
    public void scannedPackagesAreMatchedAndTheCountGoesBackToTheProofForm() throws Exception {
        MainActivity main = signedInMain();
        openTask(main, TOKO_BATIK);
        // Slides through the detail and start buttons and gives a GPS fix before the proof form's
        // item count button opens the scan screen.
        Screen.slide(shown(main, R.id.order_detail_stubutton));
        Screen.slide(shown(main, R.id.order_start_stubutton));
        Screen.gps(-6.1754, 106.8186);
        shown(main, R.id.order_proof_data_btn_items_amount).performClick();

        EditText awb = (EditText) shown(main, R.id.scan_pickup_inp_awb);
        // A typed AWB is submitted through the button, and the input is cleared once it is
        // accepted.
        awb.setText("EDS00240001");
        main.findViewById(R.id.scan_pickup_btn_submit).performClick();
        waitFor(() -> find(main, "EDS00240001 scanned") != null);
        assertEquals("", awb.getText().toString());
        // Web order numbers match regardless of case, so the lower-case wo-240002 counts as an own
        // package.
        camera(main, "wo-240002");
        waitFor(() -> find(main, "wo-240002 scanned") != null);
        // Scanning an accepted number again is reported as a duplicate and not counted twice.
        camera(main, "EDS00240001");
        waitFor(() -> find(main, "This package was already scanned") != null);
        // A number outside the task's orders is not rejected but added as an extra package.
        camera(main, "EDS00999999");
        waitFor(() -> find(main, "Extra package added") != null);

        // Backing out with own packages still unscanned asks for confirmation. Cancel leaves
        // ScanPickupController on top, and a second back with OK closes the scan screen.
        main.onBackPressed();
        waitFor(() -> find(main, "Not every package is scanned yet. Finish scanning anyway?") != null);
        shown(main, R.id.scan_pickup_confirm_btn_cancel).performClick();
        waitFor(() -> main.findViewById(R.id.scan_pickup_confirm_btn_cancel) == null);
        assertTrue(Screen.topControllers(main).contains("ScanPickupController"));
        main.onBackPressed();
        shown(main, R.id.scan_pickup_confirm_btn_ok).performClick();
        waitFor(() -> main.findViewById(R.id.scan_pickup_inp_awb) == null);
        // the two own packages and the addition are counted
        assertEquals("3 of 3", ((TextView) shown(main, R.id.order_proof_data_text_count)).getText().toString());

        // Reopening keeps the earlier scans. Scanning the last own package, EDS00240003, makes
        // back show the success dialog instead of the confirmation.
        shown(main, R.id.order_proof_data_btn_items_amount).performClick();
        shown(main, R.id.scan_pickup_inp_awb);
        camera(main, "EDS00240003");
        waitFor(() -> find(main, "EDS00240003 scanned") != null);
        main.onBackPressed();
        View ok = shown(main, R.id.scan_pickup_success_btn_ok);
        assertNotNull(find(main, "All packages are scanned."));
        ok.performClick();
        waitFor(() -> main.findViewById(R.id.scan_pickup_inp_awb) == null);
        // The count is scanned packages over the task's own orders: three own plus one extra gives
        // 4 of 3, just as two own plus one extra gave 3 of 3.
        assertEquals("4 of 3", ((TextView) shown(main, R.id.order_proof_data_text_count)).getText().toString());
    }

    @Test
    public void onlyAcceptedOrdersAreDuplicatesAdditionsKeepTheSenderAndOnlyOwnOrdersComplete() {
        Gson gson = new Gson();
        // first carries the sender, user 5001, which additions copy. It is listed second so the
        // reordering after its scan can be seen.
        UserOrder first = gson.fromJson("{\"UserOrderID\":240001,\"UserOrderNumber\":\"EDS00240001\","
                + "\"WebOrderID\":\"WO-240001\",\"User\":{\"UserID\":5001,\"FirstName\":\"Toko\"}}", UserOrder.class);
        UserOrder second = gson.fromJson("{\"UserOrderID\":240002,\"UserOrderNumber\":\"EDS00240002\","
                + "\"WebOrderID\":\"WO-240002\"}", UserOrder.class);
        ScanPickupStateManager state = new ScanPickupStateManager();
        state.init(new ArrayList<>(Arrays.asList(new OrderProofStatus(second), new OrderProofStatus(first))));

        // Nothing is scanned yet, so none is completed.
        assertTrue(state.isNoneCompleted().toBlocking().single());
        assertFalse(state.isDuplication("EDS00240001"));
        // addExisting marks an own order as scanned by its number, ignoring case. After that,
        // isDuplication matches that order by its EDS number or its web order id in any case,
        // while an unscanned own order is no duplicate.
        state.addExisting("eds00240001");
        assertTrue(state.isDuplication("EDS00240001"));
        assertTrue(state.isDuplication("wo-240001"));
        assertFalse(state.isDuplication("EDS00240002"));
        assertFalse(state.isNoneCompleted().toBlocking().single());
        // 240002 is still unscanned, so the task is not complete.
        assertFalse(state.isTaskCompleted().toBlocking().single());
        // the scanned order moved to the end of the list
        assertEquals(240001, state.getStatuses().get(1).getUserOrder().getUserOrderID());

        // add creates a new accepted order from the code. An EDS-style code becomes the order
        // number, and a WO-style code becomes the web order id with no order number. Each addition
        // takes the sender of the task's orders, here user 5001.
        state.add("EDS00999999");
        state.add("WO-888888");
        OrderProofStatus eds = state.getStatuses().get(2);
        OrderProofStatus web = state.getStatuses().get(3);
        assertEquals("EDS00999999", eds.getUserOrder().getUserOrderNumber());
        assertEquals("WO-888888", web.getUserOrder().getWebOrderID());
        assertNull(web.getUserOrder().getUserOrderNumber());
        assertEquals(5001, web.getUserOrder().getUser().getUserID());
        assertTrue(eds.isAccepted() && web.isAccepted());
        assertTrue(state.isDuplication("eds00999999"));
        // additions are not the task's own orders, so they do not complete it
        assertFalse(state.isTaskCompleted().toBlocking().single());

        // With both own orders scanned the task completes, and the two additions stay in the list,
        // giving four statuses.
        state.addExisting("WO-240002");
        assertTrue(state.isTaskCompleted().toBlocking().single());
        assertEquals(4, state.getStatuses().size());
    }

    @Test
    public void scannedAwbOpensTheLocalTaskAndAnUnknownOneIsSaidSo() throws Exception {
        MainActivity main = signedInMain();
        // The title bar's tertiary action starts ScannerPageActivity for a result. Robolectric
        // only records that start, so the page is built from the recorded intent.
        shown(main, R.id.cv_title_btn_action_tertiary).performClick();
        Screen.settle(300);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScannerPageActivity.class.getName(), started.intent.getComponent().getClassName());
        ScannerPageActivity page = Robolectric.buildActivity(ScannerPageActivity.class, started.intent).setup().get();
        shown(page, R.id.inp_scan_awb);
        // The page opens with an instruction dialog, which is dismissed with its positive button
        // before searching.
        AlertDialog instruction = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Point the camera at the AWB barcode, or type the AWB number and tap Search.",
                ((TextView) instruction.findViewById(android.R.id.message)).getText().toString());
        instruction.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle(200);
        assertFalse(instruction.isShowing());

        ((EditText) page.findViewById(R.id.inp_scan_awb)).setText("EDS00999999");
        // Searching an unknown AWB shows a toast and keeps the page open.
        page.findViewById(R.id.btn_scan_awb_search).performClick();
        waitFor(() -> "No task found for EDS00999999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // wo-240010 belongs to task 201, so the page finishes with RESULT_OK and the task
        // parcelled under the ScannerPage.Task extra.
        camera(page, "wo-240010");
        waitFor(page::isFinishing);
        ShadowActivity pageShadow = Shadows.shadowOf(page);
        assertEquals(Activity.RESULT_OK, pageShadow.getResultCode());
        Intent result = pageShadow.getResultIntent();
        assertEquals(201, ((Task) result.getParcelableExtra("ScannerPage.Task")).getTaskID());

        // Handing that result back to main opens TaskDetailController showing the task's name.
        Shadows.shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        waitFor(() -> Screen.topControllers(main).contains("TaskDetailController") && find(main, "Rina Kusuma") != null);
        assertEquals("Rina Kusuma", ((TextView) main.findViewById(R.id.order_detail_text_name)).getText().toString());
    }

    @Test
    public void edsAndWebOrderNumbersFindTheirLocalTaskOthersAreNotFound() throws Exception {
        signedInMain();
        AppStore store = DriverApp.component().driverAppStore();
        // A real TaskDataManager over the app's store resolves numbers from the tasks loaded at
        // sign-in. The view records each outcome as text in call order.
        TaskDataManager tasks = new TaskDataManager(DriverApp.component().apiTwo(), store, new TaskMapper());
        ScannerPagePresenter presenter = new ScannerPagePresenter(tasks);
        List<Object> shown = new ArrayList<>();
        presenter.attachView(new ScannerPageView() {
            @Override
            public void navigateToDetailOrder(Task task, String awb) {
                shown.add(task.getTaskID() + " " + awb);
            }

            @Override
            public void showError(Throwable error) {
                shown.add(error.getMessage());
            }
        });

        // The EDS number and the web order id each find their task in either case: 240012 gives
        // task 202 and 240013 gives task 203.
        for (String awb : new String[]{"EDS00240012", "eds00240012", "WO-240012", "wo-240013"}) {
            presenter.parseEdsFromScan(awb);
        }
        // A number one digit short and an empty string are not found, and the message ends with
        // the number as given.
        presenter.parseEdsFromScan("EDS0024001");
        presenter.parseEdsFromScan("");
        // a task whose report is queued is no longer looked up
        Task hendra = tasks.getTaskFromOrderNumber("EDS00240012").toBlocking().first();
        // The insert is polled for, so the last parse runs only once the pending store holds the
        // task. The same number that found task 202 above is then not found.
        store.getPendingTaskStore().insert(new PendingTask(hendra, new ReportBulkParameter(new ArrayList<>(), 0, 0), "job-1"));
        waitFor(() -> store.getPendingTaskStore().contain(hendra));
        presenter.parseEdsFromScan("EDS00240012");

        assertEquals(Arrays.asList("202 EDS00240012", "202 eds00240012", "202 WO-240012", "203 wo-240013",
                "No task found for EDS0024001", "No task found for ", "No task found for EDS00240012"), shown);
    }

    /** The camera decodes the code: the scanner view hands it to its result handler on the main thread. */
    private static void camera(Activity activity, String code) throws Exception {
        // The pickup scan screen's scanner view is tried first, then the scanner page's, so one
        // helper serves both screens.
        View view = activity.findViewById(R.id.scan_pickup_scanner_view);
        ZXingScannerView scanner = (ZXingScannerView) (view != null ? view : activity.findViewById(R.id.scan_scanner_view));
        // The handler is a private field, read by reflection so a CODE_128 result can be delivered
        // without camera frames.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner))
                .handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
    }

    /** Signs Budi in through the sign-in screen (GPS on) and opens the main screen, waiting on what shows. */
    private static MainActivity signedInMain() throws Exception {
        Screen.signInBudi();
        // A back-facing camera is registered with the shadow camera so the scanner views find one
        // to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        return Screen.mainShowing(TOKO_BATIK);
    }

    /** Taps the task row that shows the given address. */
    private static void openTask(MainActivity main, String address) throws Exception {
        // find returns the view holding the address text. Climbing to the RecyclerView's direct
        // child reaches the row whose click opens the task.
        View row = find(main, address);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}

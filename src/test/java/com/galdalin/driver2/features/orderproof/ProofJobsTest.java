package com.galdalin.driver2.features.orderproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.signature.SignatureActivity;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.order.OrderFinishController;
import com.galdalin.driver2.features.overtime.PickupOvertimeReceiver;
import com.galdalin.driver2.services.SyncPendingTaskService;
import com.galdalin.driver2.services.jobs.RestartJobService;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Proof of pickup and delivery, from the task list through the proof form, photos and the upload job. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ProofJobsTest {

    private static final String HUB = "Jl. Panjang No. 5, Kebon Jeruk, Jakarta Barat 11530"; // task 104, last-leg pickup
    private static final String TANAH_ABANG = "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160"; // task 101, first leg
    private static final String RINA = "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340"; // task 201, COD drop-off

    private MainActivity main;

    @Test
    public void proofFormMarksMissingSectionsRedUntilFilled() {
        openProof(RINA, true);
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(800);
        assertTrue(Screen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.error_must_not_be_empty)));
        int[] sections = {R.id.order_proof_data_recipient_container, R.id.order_proof_data_signature_container,
                R.id.order_proof_data_btn_items_amount, R.id.order_proof_data_cod_amount_container};
        for (int section : sections) {
            assertEquals("bg_item_proof_round_red", background(section));
        }

        type(R.id.order_proof_data_inp_name, "Rina Kusuma");
        type(R.id.order_proof_data_inp_phone, "+6281377770010");
        android.widget.Spinner relation = (android.widget.Spinner) main.findViewById(R.id.order_proof_data_spinner_relation);
        assertEquals(View.GONE, main.findViewById(R.id.order_proof_data_inp_relationship).getVisibility());
        relation.setSelection(9); // the last-leg list ends with "Lain-lain" (others): free text
        Screen.settle(300);
        assertEquals("Lain-lain", relation.getSelectedItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_proof_data_inp_relationship).getVisibility());
        type(R.id.order_proof_data_inp_relationship, "Adik");
        sign();
        main.findViewById(R.id.order_proof_data_btn_items_amount).performClick();
        Screen.settle(800);
        for (View accept : all(main.getWindow().getDecorView(), R.id.item_package_btn_accepted)) {
            accept.performClick();
        }
        main.findViewById(R.id.package_btn_done).performClick();
        Screen.settle(800);
        main.findViewById(R.id.order_proof_data_cod_amount_container).performClick();
        Screen.settle(800);
        main.findViewById(R.id.cod_confirmation_btn_yes).performClick();
        Screen.settle(800);
        for (int section : sections) {
            assertEquals("bg_item_proof_round_green", background(section));
        }

        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        assertEquals("[ImagePickerController]", Screen.topControllers(main).toString());
    }

    @Test
    public void signatureIsDrawnResetAndSavedIntoTheForm() {
        openProof(HUB, true);
        main.findViewById(R.id.order_proof_btn_signature).performClick();
        Screen.settle(300);
        Intent request = Shadows.shadowOf(main).getNextStartedActivity();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, request).setup().get();
        View reset = signature.findViewById(R.id.signature_btn_reset);
        View save = signature.findViewById(R.id.signature_btn_save);
        draw(signature);
        reset.performClick();
        assertTrue(((com.github.gcacace.signaturepad.views.SignaturePad) signature.findViewById(R.id.signature_pad)).isEmpty());
        assertFalse(reset.isEnabled() || save.isEnabled());
        draw(signature);
        assertTrue(reset.isEnabled() && save.isEnabled());
        save.performClick();
        assertTrue(signature.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signature).getResultCode());
        assertTrue(new File(main.getCacheDir(), "signature_temp_104PICKUP").length() > 0);

        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        Screen.settle(500);
        assertNotNull(((ImageView) main.findViewById(R.id.order_proof_btn_signature)).getDrawable());
        assertEquals(View.GONE, main.findViewById(R.id.order_proof_txt_signature_placeholder).getVisibility());
        assertEquals("bg_item_proof_round_green", background(R.id.order_proof_data_signature_container));
    }

    @Test
    public void pickupProofWithPhotoIsUploadedAndRecorded() throws IOException {
        openProof(HUB, true);
        fillPickupForm();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        pickPhoto(R.id.order_image_img_content);
        assertNotNull(((ImageView) main.findViewById(R.id.order_image_img_content)).getDrawable());
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(500);
        Screen.gps(-6.1925, 106.7689);
        Screen.settle(1500);
        assertEquals("[OrderFinishController]", Screen.topControllers(main).toString());

        HistoryOrder proof = awaitProof("Hub Kebon Jeruk");
        assertEquals("Titip satpam", proof.getRemarks());
        String store = "https://s3-ap-southeast-1.amazonaws.com/example-user-uploads/104PICKUP";
        assertTrue(proof.getSignatureUrl(), proof.getSignatureUrl().startsWith(store));
        assertTrue(proof.getPictureUrl(), proof.getPictureUrl().startsWith(store + "_0"));
        assertEquals(0xFF, fetch(proof.getPictureUrl())[0] & 0xFF); // a JPEG, as the app saved it
        assertEquals(0xFF, fetch(proof.getSignatureUrl())[0] & 0xFF);
        Notification done = notification(104);
        assertEquals(main.getString(R.string.notification_success_pop),
                String.valueOf(done.extras.getCharSequence(Notification.EXTRA_TEXT)));

        main.findViewById(R.id.order_finish_btn_close).performClick();
        Screen.settle(2000);
        click("Delivery");
        assertTrue(find(main.getWindow().getDecorView(), HUB) == null);
    }

    @Test
    public void proofRejectedByTheBackendFailsWithARetryThatSendsItAgain() {
        openProof(HUB, true);
        fillPickupForm();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        network(false);
        finishWithoutPhoto();
        assertEquals(1, DriverApp.component().pendingTaskStore().count()); // waits for the network
        String key = DriverApp.component().userStore().getLoginSessionKey();
        DriverApp.component().apiTwo().signOut(key).toBlocking().first(); // meanwhile the session ends on the server

        network(true);
        queueSeesNetwork();
        Notification failed = awaitNotification(104, R.string.notification_fail);
        assertEquals(main.getString(R.string.notification_fail_pop),
                String.valueOf(failed.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(0, DriverApp.component().pendingTaskStore().count()); // a 4xx is given up, not retried
        assertEquals(main.getString(R.string.retry), String.valueOf(failed.actions[0].title));

        click("OK");
        main.findViewById(R.id.order_finish_btn_close).performClick();
        Screen.settle(3000);
        assertEquals(LoginActivity.class.getName(), Screen.nextActivity(main)); // the list finds the session gone
        Screen.signIn("081200000001", "budi1234");
        Intent retry = Shadows.shadowOf(failed.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildService(RestartJobService.class, retry).create().startCommand(0, 1);
        HistoryOrder proof = awaitProof("Hub Kebon Jeruk");
        assertEquals("Titip satpam", proof.getRemarks());
        assertTrue(proof.getSignatureUrl().endsWith("/104PICKUP_signature.jpg"));
        awaitNotification(104, R.string.notification_success);
    }

    @Test
    public void pendingProofIsListedAndUploadedByUploadAll() {
        openProof(HUB, true);
        fillPickupForm();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        network(false);
        finishWithoutPhoto();
        click("OK");
        main.findViewById(R.id.order_finish_btn_close).performClick();
        Screen.settle(2000);
        network(true); // the app sees the network back before the upload queue does
        Screen.settle(1000);
        assertTrue(Screen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.cv_bottom_task_caption, 1)));
        click("See");
        View list = main.findViewById(R.id.pending_recycler);
        assertTrue(Screen.texts(list).contains(HUB));
        assertTrue(Screen.texts(list).contains(main.getString(R.string.history_order_finish_at)));

        main.findViewById(R.id.pending_btn_upload_all).performClick();
        Screen.settle(300);
        assertFalse(main.findViewById(R.id.pending_btn_upload_all).isEnabled());
        Intent sync;
        do {
            sync = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!SyncPendingTaskService.class.getName().equals(sync.getComponent().getClassName()));
        Robolectric.buildService(SyncPendingTaskService.class, sync).create();
        Notification synced = awaitNotification(436, R.string.notification_success_sync);
        assertEquals(main.getString(R.string.notification_success_sync_task, 1),
                String.valueOf(synced.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("Titip satpam", awaitProof("Hub Kebon Jeruk").getRemarks());
        Screen.settle(1500);
        assertTrue(main.findViewById(R.id.pending_btn_upload_all).isEnabled()); // the progress has ended
        assertFalse(Screen.texts(list).contains(HUB));
    }

    @Test
    public void firstLegPickupCountsDownAndWarnsWhenTheWaitIsOver() throws PendingIntent.CanceledException {
        openFirstLegProof(TANAH_ABANG);
        View timer = main.findViewById(R.id.order_proof_timer_text);
        assertEquals("00", ((TextView) timer.findViewById(R.id.timer_text_hour)).getText().toString());
        assertTrue(Integer.parseInt(((TextView) timer.findViewById(R.id.timer_text_minute)).getText().toString()) >= 14);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 14 * 60_000L && wait <= 15 * 60_000L); // the configured 15 minutes
        assertEquals(PickupOvertimeReceiver.class.getName(),
                Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        alarm.operation.send(); // the wait is over
        Screen.settle(1500);
        awaitNotification(101, R.string.notification_pickup_overtime_title);
        assertTrue(Screen.topControllers(main).contains("PickupOvertimeController"));
        assertTrue(Screen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.order_proof_overtime_message, "15")));
        main.findViewById(R.id.overtime_btn_success).performClick(); // the pickup goes on: back to its proof
        Screen.settle(1000);
        assertEquals("[TaskProofController, TaskProofDataController]", Screen.topControllers(main).toString());
    }

    @Test
    public void firstLegPickupByScanIsRecorded() {
        openFirstLegProof(TANAH_ABANG);
        scan("EDS00240001", "WO-240002", "EDS00240003");
        main.onBackPressed(); // every package scanned: the success screen
        Screen.settle(800);
        main.findViewById(R.id.scan_pickup_success_btn_ok).performClick();
        Screen.settle(1000);
        type(R.id.order_proof_data_inp_name, "Ibu Sari");
        sign();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        finishWithoutPhoto();

        HistoryOrder proof = awaitProof("Toko Batik Sari");
        assertEquals(3, proof.getNumberOfOrders());
        assertTrue(proof.getSignatureUrl().endsWith("/101PICKUP_signature.jpg"));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertTrue(Shadows.shadowOf(alarms).getScheduledAlarms().isEmpty()); // the wait ended with the pickup
        String key = DriverApp.component().userStore().getLoginSessionKey();
        for (com.galdalin.driver.data.model.tasks.Task task
                : DriverApp.component().apiTwo().getAllTask(key).toBlocking().first().getData().getRows()) {
            assertFalse(task.getTaskID() == 101);
        }
    }

    @Test
    public void scanOfAnUnknownOrderGivesTheInvalidOrderMessage() {
        openFirstLegProof(TANAH_ABANG);
        scan("EDS09999999");
        assertTrue(Screen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.scan_pickup_addition_success)));
        main.onBackPressed(); // not every package scanned: confirm
        Screen.settle(800);
        main.findViewById(R.id.scan_pickup_confirm_btn_ok).performClick();
        Screen.settle(1000);
        type(R.id.order_proof_data_inp_name, "Ibu Sari");
        sign();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(500);
        Screen.gps(-6.1754, 106.8186);
        Screen.settle(3000);
        assertEquals(main.getString(R.string.error_invalid_order_ids), ShadowToast.getTextOfLatestToast());
        assertEquals("[ImagePickerController]", Screen.topControllers(main).toString());
        assertTrue(history().isEmpty());
    }

    // ---- helpers ----

    /** Taps Done on the photo screen (no photo: a pickup needs none) and gives the location it waits for. */
    private void finishWithoutPhoto() {
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(500);
        Screen.gps(-6.1925, 106.7689);
        Screen.settle(1500);
        assertTrue(Screen.topControllers(main).contains(OrderFinishController.class.getSimpleName()));
    }

    private Notification awaitNotification(int id, int titleRes) {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 40; i++) {
            Notification notification = Shadows.shadowOf(manager).getNotification(id);
            if (notification != null && main.getString(titleRes).equals(
                    String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return notification;
            }
            Screen.settle(500);
        }
        throw new AssertionError("no notification " + id + ": " + main.getString(titleRes));
    }

    /** Switches the device's network on or off; the app's listener hears of it. */
    private void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadows.shadowOf(manager);
        shadow.setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screen.settle(300);
    }

    /** The upload queue hears that the network is available. */
    private void queueSeesNetwork() {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /** Fills the pickup form of task 104: sender, package count, note and signature. */
    private void fillPickupForm() {
        type(R.id.order_proof_data_inp_name, "Pak Hub");
        main.findViewById(R.id.order_proof_data_btn_items_amount).performClick();
        Screen.settle(800);
        type(R.id.order_proof_amount_inp_amount, "3");
        main.findViewById(R.id.order_proof_amount_btn_done).performClick();
        Screen.settle(800);
        main.findViewById(R.id.order_proof_remark_btn_note).performClick();
        Screen.settle(800);
        type(R.id.order_proof_remark_inp_remark, "Titip satpam");
        main.findViewById(R.id.order_proof_remark_btn_done).performClick();
        Screen.settle(800);
        sign();
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
        Screen.settle(200);
    }

    /** Opens the signature screen from the form, signs, saves and hands the result back. */
    private void sign() {
        main.findViewById(R.id.order_proof_btn_signature).performClick();
        Screen.settle(300);
        Intent request = Shadows.shadowOf(main).getNextStartedActivity();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, request).setup().get();
        draw(signature);
        signature.findViewById(R.id.signature_btn_save).performClick();
        Shadows.shadowOf(main).receiveResult(request, Shadows.shadowOf(signature).getResultCode(), null);
        Screen.settle(500);
    }

    private static void draw(SignatureActivity signature) {
        Screen.settle(300); // two touches within 200 ms are the pad's double tap, which clears it
        View pad = signature.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i < 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + i * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 220, 120, 0));
    }

    /** Taps the image slot, chooses the gallery and picks an image file made here. */
    private void pickPhoto(int slotId) throws IOException {
        main.findViewById(slotId).performClick();
        Screen.settle(300);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        Screen.settle(300);
        Intent request = Shadows.shadowOf(main).getNextStartedActivity();
        ShadowActivity gallery = Shadows.shadowOf(Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get());
        Intent getContent = gallery.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        File photo = new File(main.getCacheDir(), "photo-by-test.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        gallery.receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Shadows.shadowOf(main).receiveResult(request, gallery.getResultCode(), gallery.getResultIntent());
        Screen.settle(1500);
    }

    /** Waits (the upload job runs on the job queue's threads) for the backend's proof of the named task. */
    private static HistoryOrder awaitProof(String taskName) {
        for (int i = 0; i < 40; i++) {
            for (HistoryOrder h : history()) {
                if (taskName.equals(h.getName())) {
                    return h;
                }
            }
            Screen.settle(500);
        }
        throw new AssertionError("the backend recorded no proof for " + taskName);
    }

    private static List<HistoryOrder> history() {
        String key = DriverApp.component().userStore().getLoginSessionKey();
        return DriverApp.component().apiTwo().getOrderHistory(key, 0, 50, "", 3).toBlocking().first().getData().getRows();
    }

    private static byte[] fetch(String url) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (java.io.InputStream in = connection.getInputStream()) {
            byte[] bytes = new byte[2];
            assertEquals(2, in.read(bytes));
            return bytes;
        }
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getNotification(id);
        assertNotNull("no notification " + id, notification);
        return notification;
    }

    private static List<View> all(View view, int id) {
        List<View> out = new java.util.ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Opens a first-leg pickup from the pickup list: started, then arrived, then its proof screen. */
    private void openFirstLegProof(String address) {
        main = Screen.signedInMain(0);
        click("Close");
        click(address);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1500);
        Screen.gps(-6.1754, 106.8186);
        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(1500);
        Screen.gps(-6.1754, 106.8186);
        assertEquals("[TaskProofController, TaskProofDataController]", Screen.topControllers(main).toString());
    }

    /** Opens the scanner from the package count and types each AWB as the driver would. */
    private void scan(String... awbs) {
        main.findViewById(R.id.order_proof_data_btn_items_amount).performClick();
        Screen.settle(1500);
        for (String awb : awbs) {
            type(R.id.scan_pickup_inp_awb, awb);
            main.findViewById(R.id.scan_pickup_btn_submit).performClick();
            Screen.settle(800);
        }
    }

    /** Signs Budi in, opens the task with the given address from the list, and goes on to its proof screen. */
    private void openProof(String address, boolean deliveryTab) {
        main = Screen.signedInMain(0);
        click("Close");
        if (deliveryTab) {
            click("Delivery");
        }
        click(address);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1500);
        if (main.findViewById(R.id.action_chooser_btn_success) != null) {
            main.findViewById(R.id.action_chooser_btn_success).performClick();
            Screen.settle(1500);
        }
    }

    private void click(String text) {
        View view = find(main.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull("nothing to tap shows " + text, view);
        view.performClick();
        Screen.settle(1500);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The name of the drawable resource a view's background was made from. */
    private String background(int viewId) {
        int res = Shadows.shadowOf(main.findViewById(viewId).getBackground()).getCreatedFromResId();
        return main.getResources().getResourceEntryName(res);
    }
}

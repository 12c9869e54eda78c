/*
 * Drives the driver app end to end under Robolectric. Each test signs in, opens a task from the
 * list and fills the proof form through real clicks and typed text. It then checks the controllers
 * on top, the notifications the upload jobs post, and the proof the backend returns in its order
 * history. Private helpers do the UI steps and share the field main, which openTask sets, so every
 * helper assumes openTask, openProof or openFirstLegProof has run first. Uploads run on job
 * threads, so awaitNotification and awaitProof poll with Screen.settle up to 40 times, 500 ms
 * apart, before failing.
 */
package com.galdalin.driver2.features.orderproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.overtime.PickupOvertimeReceiver;
import com.galdalin.driver2.features.signature.SignatureActivity;
import com.galdalin.driver2.services.SyncPendingTaskService;
import com.galdalin.driver2.services.jobs.RestartJobService;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.github.gcacace.signaturepad.views.SignaturePad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Proof of pickup and delivery: from the task list through the proof form, signature, photo and upload job. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ProofJobsTest {

    /**
     * click and Screen.texts match these strings as on-screen text, so they must equal exactly
     * what the list renders. The trailing numbers are the task ids that reappear in notification
     * ids and stored file names.
     */
    private static final String HUB = "Jl. Panjang No. 5, Kebon Jeruk, Jakarta Barat 11530"; // 104, last-leg pickup
    private static final String TANAH_ABANG = "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160"; // 101, first leg
    private static final String RINA = "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340"; // 201, COD drop-off

    /**
     * Reassigned by every openTask call and read by almost every helper, so no helper can run
     * before a task is opened.
     */
    private MainActivity main;

    @Test
    public void proofFormMarksMissingSectionsRedUntilFilledAndSigned() {
        openProof(RINA, true);
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(800);
        // Sliding an empty form must fail validation: the generic empty-field error shows in the
        // window and the form stays open.
        assertTrue(Screen.texts(decor()).contains(main.getString(R.string.error_must_not_be_empty)));
        // These are the recipient, signature, package count and COD sections. background() reads
        // each one's drawable resource name, so a red-to-green swap is checked without looking at
        // pixels.
        int[] sections = {R.id.order_proof_data_recipient_container, R.id.order_proof_data_signature_container,
                R.id.order_proof_data_btn_items_amount, R.id.order_proof_data_cod_amount_container};
        for (int section : sections) {
            assertEquals("bg_item_proof_round_red", background(section));
        }

        type(R.id.order_proof_data_inp_name, "Rina Kusuma");
        type(R.id.order_proof_data_inp_phone, "+6281377770010");
        // The free-text relationship field stays hidden until the spinner picks index 9, the
        // "others" entry asserted below.
        assertEquals(View.GONE, main.findViewById(R.id.order_proof_data_inp_relationship).getVisibility());
        Spinner relation = (Spinner) main.findViewById(R.id.order_proof_data_spinner_relation);
        relation.setSelection(9);
        Screen.settle(300);
        assertEquals("Lain-lain", relation.getSelectedItem()); // "others": told in free text
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_proof_data_inp_relationship).getVisibility());
        type(R.id.order_proof_data_inp_relationship, "Adik");

        sign();
        // The signature file is named from task id and type, here 201 and DROPOFF.
        // ProofUploadRulesTest expects the factory to find files under the same signature_temp_
        // naming.
        assertTrue(new File(main.getCacheDir(), "signature_temp_201DROPOFF").length() > 0);
        assertNotNull(((ImageView) main.findViewById(R.id.order_proof_btn_signature)).getDrawable());
        assertEquals(View.GONE, main.findViewById(R.id.order_proof_txt_signature_placeholder).getVisibility());

        // The package dialog lists one row per package, and every row must be accepted before the
        // count section turns green.
        tap(R.id.order_proof_data_btn_items_amount, 800);
        for (View accept : views(decor(), v -> v.getId() == R.id.item_package_btn_accepted)) {
            accept.performClick();
        }
        tap(R.id.package_btn_done, 800);
        // Confirming the cash-on-delivery amount fills the last of the four required sections.
        tap(R.id.order_proof_data_cod_amount_container, 800);
        tap(R.id.cod_confirmation_btn_yes, 800);
        for (int section : sections) {
            assertEquals("bg_item_proof_round_green", background(section));
        }
        // With all four sections green, the same slide now passes, and the photo step is the only
        // controller on top.
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        assertEquals("[ImagePickerController]", Screen.topControllers(main).toString());
    }

    @Test
    public void pickupProofWithPhotoIsUploadedAndRecorded() throws IOException { // stored images: ProofUploadRulesTest
        // Task 104 is reached from the delivery tab through the action chooser, which openProof
        // taps when it is shown.
        openProof(HUB, true);
        fillPickupForm();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        // Fills photo box 0, so the upload sends a picture as well as the signature.
        pickPhoto(R.id.order_image_img_content);
        assertNotNull(((ImageView) main.findViewById(R.id.order_image_img_content)).getDrawable());
        done();
        // Done leads to the finish screen while the upload goes on as a background job; awaitProof
        // below waits for it.
        assertEquals("[OrderFinishController]", Screen.topControllers(main).toString());

        HistoryOrder proof = awaitProof("Hub Kebon Jeruk");
        assertEquals("Titip satpam", proof.getRemarks());
        // Object names are the task id and type plus a suffix: _signature.jpg for the signature,
        // _<box>_photo.jpg per photo, so box 0 ends in _0_photo.jpg.
        String store = "https://s3-ap-southeast-1.amazonaws.com/example-user-uploads/104PICKUP";
        assertEquals(store + "_signature.jpg", proof.getSignatureUrl());
        assertEquals(store + "_0_photo.jpg", proof.getPictureUrl());
        // The notification id is the task id, 104, and its text must be the success string.
        awaitNotification(104, R.string.notification_success_pop);

        // Once closed, the delivery tab must no longer list the proved task.
        tap(R.id.order_finish_btn_close, 2000);
        click("Delivery");
        assertFalse(Screen.texts(decor()).contains(HUB));
    }

    @Test
    public void proofRejectedByTheBackendFailsWithARetryThatSendsItAgain() {
        // Submitted offline, the job is kept in the pending task store rather than failing.
        submitPickupOffline();
        assertEquals(1, DriverApp.component().pendingTaskStore().count()); // waits for the network
        String key = DriverApp.component().userStore().getLoginSessionKey();
        DriverApp.component().apiTwo().signOut(key).toBlocking().first(); // meanwhile the session ends on the server

        // Both calls are needed. network() changes the connectivity state and sends the broadcast,
        // while queueSeesNetwork invokes the registered network callbacks that let the queued job
        // run.
        network(true);
        queueSeesNetwork();
        // The job runs with the signed-out key and is refused. It posts a failure notification
        // whose first action is Retry, and the task leaves the pending store.
        Notification failed = awaitNotification(104, R.string.notification_fail_pop);
        assertEquals(0, DriverApp.component().pendingTaskStore().count()); // a 4xx is given up, not run again
        assertEquals(main.getString(R.string.retry), String.valueOf(failed.actions[0].title));

        click("OK");
        tap(R.id.order_finish_btn_close, 3000);
        assertEquals(LoginActivity.class.getName(), Screen.nextActivity(main)); // the list finds the session gone
        Screen.signIn("081200000001", "budi1234");
        // Sign-in completes asynchronously, so this polls up to 20 times, 500 ms apart, until a
        // session key is stored; the retried job needs a valid key.
        for (int i = 0; i < 20 && DriverApp.component().userStore().getLoginSessionKey() == null; i++) {
            Screen.settle(500);
        }
        // The Retry action's PendingIntent is not delivered by Robolectric, so the test starts
        // RestartJobService with its saved intent by hand.
        Intent retry = Shadows.shadowOf(failed.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildService(RestartJobService.class, retry).create().startCommand(0, 1);
        // On the second try the same proof, remark included, reaches the backend.
        assertEquals("Titip satpam", awaitProof("Hub Kebon Jeruk").getRemarks());
        awaitNotification(104, R.string.notification_success_pop);
    }

    @Test
    public void pendingProofIsListedAndUploadedByUploadAll() {
        submitPickupOffline();
        click("OK");
        tap(R.id.order_finish_btn_close, 2000);
        network(true); // the app sees the network back before the upload queue does
        Screen.settle(1000);
        // Once the app sees the network, the bottom caption counts one pending task.
        assertTrue(Screen.texts(decor()).contains(main.getString(R.string.cv_bottom_task_caption, 1)));
        click("See");
        View list = main.findViewById(R.id.pending_recycler);
        assertTrue(Screen.texts(list).contains(HUB));
        // The pending row shows the task address and the finished-at caption.
        assertTrue(Screen.texts(list).contains(main.getString(R.string.history_order_finish_at)));

        tap(R.id.pending_btn_upload_all, 300);
        // The button stays disabled while the sync runs and is enabled again only when the
        // progress ends, as asserted further down.
        assertFalse(main.findViewById(R.id.pending_btn_upload_all).isEnabled());
        Intent sync;
        // Started services queue up in the shadow application, so intents for other services are
        // skipped until the sync service's intent comes up.
        do {
            sync = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!SyncPendingTaskService.class.getName().equals(sync.getComponent().getClassName()));
        // Only create() is called, and the sync notification still comes, so creating the service
        // is enough to start the upload here.
        Robolectric.buildService(SyncPendingTaskService.class, sync).create();
        // The success text is formatted with the synced count, 1.
        awaitNotification(436, R.string.notification_success_sync_task, 1);
        assertEquals("Titip satpam", awaitProof("Hub Kebon Jeruk").getRemarks());
        Screen.settle(1500);
        assertTrue(main.findViewById(R.id.pending_btn_upload_all).isEnabled()); // the progress has ended
        // After the sync, the uploaded task's row leaves the pending list.
        assertFalse(Screen.texts(list).contains(HUB));
    }

    @Test
    public void firstLegPickupCountsDownWarnsWhenTheWaitIsOverAndIsRecordedByScan() throws Exception {
        // Opening, starting and arriving at first-leg task 101 arms the pickup wait timer.
        openFirstLegProof(TANAH_ABANG);
        View timer = main.findViewById(R.id.order_proof_timer_text);
        assertEquals("00", ((TextView) timer.findViewById(R.id.timer_text_hour)).getText().toString());
        // The hour must read 00 and the minutes 14 or more: counting down from 15, a little time
        // may already have passed.
        assertTrue(Integer.parseInt(((TextView) timer.findViewById(R.id.timer_text_minute)).getText().toString()) >= 14);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        // The trigger time minus now must fall in (14 min, 15 min]; for example, 899000 ms passes
        // and 900001 ms fails.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > 14 * 60_000L && wait <= 15 * 60_000L); // the configured 15 minutes
        assertEquals(PickupOvertimeReceiver.class.getName(),
                Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Sending the PendingIntent by hand reaches the overtime receiver, which posts
        // notification 101 and pushes the overtime controller.
        alarm.operation.send(); // the wait is over
        Screen.settle(1500);
        awaitNotification(101, R.string.notification_pickup_overtime_content);
        assertTrue(Screen.topControllers(main).contains("PickupOvertimeController"));
        assertTrue(Screen.texts(decor()).contains(main.getString(R.string.order_proof_overtime_message, "15")));
        tap(R.id.overtime_btn_success, 1000); // the pickup goes on: back to its proof
        assertEquals("[TaskProofController, TaskProofDataController]", Screen.topControllers(main).toString());

        // Three AWBs are typed through the scanner; their count later shows as the proof's number
        // of orders, 3.
        scan("EDS00240001", "WO-240002", "EDS00240003");
        main.onBackPressed(); // every package scanned: the success screen
        Screen.settle(800);
        tap(R.id.scan_pickup_success_btn_ok, 1000);
        type(R.id.order_proof_data_inp_name, "Ibu Sari");
        sign();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        done();
        assertEquals("[OrderFinishController]", Screen.topControllers(main).toString());
        HistoryOrder proof = awaitProof("Toko Batik Sari");
        assertEquals(3, proof.getNumberOfOrders());
        assertTrue(proof.getSignatureUrl().endsWith("/101PICKUP_signature.jpg"));
        // With no alarms left scheduled, the overtime alarm was cancelled when the proof went
        // through.
        assertTrue(Shadows.shadowOf(alarms).getScheduledAlarms().isEmpty()); // the wait ended with the pickup
        tap(R.id.order_finish_btn_close, 2000);
        assertFalse(Screen.texts(decor()).contains(TANAH_ABANG)); // the task left the list
    }

    @Test
    public void scanOfAnUnknownOrderGivesTheInvalidOrderMessage() {
        openFirstLegProof(TANAH_ABANG);
        // The scanner accepts an unknown AWB as an added package; it is checked against the task
        // only when the proof is sent.
        scan("EDS09999999");
        assertTrue(Screen.texts(decor()).contains(main.getString(R.string.scan_pickup_addition_success)));
        main.onBackPressed(); // not every package scanned: confirm
        Screen.settle(800);
        tap(R.id.scan_pickup_confirm_btn_ok, 1000);
        type(R.id.order_proof_data_inp_name, "Ibu Sari");
        sign();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        done();
        Screen.settle(1500);
        // Sending fails with the invalid-orders toast, the photo step stays on top, and neither
        // trip type in the history holds a proof.
        assertEquals(main.getString(R.string.error_invalid_order_ids), ShadowToast.getTextOfLatestToast());
        assertEquals("[ImagePickerController]", Screen.topControllers(main).toString());
        assertTrue(history().isEmpty());
    }

    // ---- helpers ----

    /** Signs Budi in and opens the task with the given address from the list (delivery tab or not). */
    private void openTask(String address, boolean deliveryTab) {
        main = Screen.signedInMain(0);
        click("Close");
        if (deliveryTab) {
            click("Delivery");
        }
        click(address);
        // Sliding the detail's button moves the task on. For some tasks this shows an action
        // chooser, which openProof looks for.
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1500);
    }

    /** Opens a task's proof screen: through the action chooser for a last-leg delivery. */
    private void openProof(String address, boolean deliveryTab) {
        openTask(address, deliveryTab);
        // findViewById returns null when the chooser is absent, so such tasks go straight on.
        if (main.findViewById(R.id.action_chooser_btn_success) != null) {
            tap(R.id.action_chooser_btn_success, 1500);
        }
    }

    /** A first-leg pickup is started, then arrived at, then proved. */
    private void openFirstLegProof(String address) {
        openTask(address, false);
        // The first fix answers the start step and the second the arrive step. Both sit at the
        // pickup point, the same daddr used in TaskStartJobsTest's directions URL.
        Screen.gps(-6.1754, 106.8186);
        Screen.slide(main.findViewById(R.id.order_start_stubutton));
        Screen.settle(1500);
        Screen.gps(-6.1754, 106.8186);
        assertEquals("[TaskProofController, TaskProofDataController]", Screen.topControllers(main).toString());
    }

    /** Opens the scanner from the package count and types each AWB. */
    private void scan(String... awbs) {
        tap(R.id.order_proof_data_btn_items_amount, 1500);
        for (String awb : awbs) {
            // Each AWB goes through the manual input and submit button, settling 800 ms so one
            // result shows before the next is typed.
            type(R.id.scan_pickup_inp_awb, awb);
            tap(R.id.scan_pickup_btn_submit, 800);
        }
    }

    /** The pickup form of task 104: sender, package count, note and signature. */
    private void fillPickupForm() {
        type(R.id.order_proof_data_inp_name, "Pak Hub");
        tap(R.id.order_proof_data_btn_items_amount, 800);
        // A typed count of 3 packages, since a pickup has no per-package rows to accept.
        type(R.id.order_proof_amount_inp_amount, "3");
        tap(R.id.order_proof_amount_btn_done, 800);
        tap(R.id.order_proof_remark_btn_note, 800);
        type(R.id.order_proof_remark_inp_remark, "Titip satpam");
        tap(R.id.order_proof_remark_btn_done, 800);
        sign();
    }

    /** Signs on the signature screen (once reset, which clears it), saves, and hands the result back to the form. */
    private void sign() {
        // The tap starts SignatureActivity for a result, which Robolectric does not run, so the
        // test builds it from the recorded request.
        tap(R.id.order_proof_btn_signature, 300);
        Intent request = Shadows.shadowOf(main).getNextStartedActivity();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, request).setup().get();
        View reset = signature.findViewById(R.id.signature_btn_reset);
        View save = signature.findViewById(R.id.signature_btn_save);
        draw(signature);
        // Reset must clear the pad and disable both buttons, which shows that save is only
        // possible on a drawn pad.
        reset.performClick();
        assertTrue(((SignaturePad) signature.findViewById(R.id.signature_pad)).isEmpty());
        assertFalse(reset.isEnabled() || save.isEnabled());
        draw(signature);
        save.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signature).getResultCode());
        assertTrue(signature.isFinishing());
        // The result carries no data, so whatever the form shows comes from what the signature
        // screen stored itself.
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        Screen.settle(500);
    }

    /**
     * Draws one stroke of 11 events 20 ms apart: down at (20,20), nine moves, and up at (220,120),
     * as x grows by 20 and y by 10 per step.
     */
    private static void draw(SignatureActivity signature) {
        Screen.settle(300); // two touches within 200 ms are the pad's double tap, which clears it
        View pad = signature.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 20 + i * 20, 20 + i * 10, 0));
        }
    }

    /** Taps the image slot, chooses the gallery, and picks there an image file made here. */
    private void pickPhoto(int slotId) throws IOException {
        tap(slotId, 300);
        // The image source chooser is an AlertDialog list, and item 1 is the gallery entry.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        Screen.settle(300);
        Intent request = Shadows.shadowOf(main).getNextStartedActivity();
        // ImagePickerActivity is built from the recorded request and itself asks for GET_CONTENT,
        // which the test answers with a JPEG written to the cache.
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
        // The picker's own result is handed back to the form's request, closing the two-step
        // chain.
        Shadows.shadowOf(main).receiveResult(request, gallery.getResultCode(), gallery.getResultIntent());
        Screen.settle(1500);
    }

    /** Proves task 104 without a photo while the device is offline. */
    private void submitPickupOffline() {
        openProof(HUB, true);
        fillPickupForm();
        Screen.slide(main.findViewById(R.id.order_proof_stubutton));
        Screen.settle(1500);
        // The network is cut only after the form is filled and the photo step reached, so
        // everything before Done ran online.
        network(false);
        done();
    }

    /** Taps Done on the photo screen and gives the location it waits for. */
    private void done() {
        // Done waits for a location before submitting, and the fix given here answers it.
        tap(R.id.order_image_btn_done, 500);
        Screen.gps(-6.1925, 106.7689);
        Screen.settle(1500);
    }

    /** Switches the device's network on or off; the app's listener hears of it, the upload queue not yet. */
    private void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected Wi-Fi NetworkInfo when on and null when off; the broadcast then reaches
        // receivers listening for connectivity changes.
        Shadows.shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screen.settle(300);
    }

    private void queueSeesNetwork() {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls every registered NetworkCallback with the active network, which is how the job
        // queue learns the network is back.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    /** Waits (jobs run on the job queue's threads) for the notification with the given id and text. */
    private Notification awaitNotification(int id, int textRes, Object... args) {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The expected text is built with the given format args, such as the sync count of 1.
        String text = main.getString(textRes, args);
        // Checks up to 40 times with 500 ms settles between them, about 20 s in all, before
        // failing.
        for (int i = 0; i < 40; i++, Screen.settle(500)) {
            Notification shown = Shadows.shadowOf(manager).getNotification(id);
            // A notification with the right id but different text counts as not yet shown.
            if (shown != null && text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return shown;
            }
        }
        throw new AssertionError("no notification " + id + ": " + text);
    }

    /** Waits for the backend's proof of the named task. */
    private static HistoryOrder awaitProof(String taskName) {
        // Polls the backend history 40 times, 500 ms apart, and returns the first row whose name
        // matches.
        for (int i = 0; i < 40; i++, Screen.settle(500)) {
            for (HistoryOrder h : history()) {
                if (taskName.equals(h.getName())) {
                    return h;
                }
            }
        }
        throw new AssertionError("the backend recorded no proof for " + taskName);
    }

    private static List<HistoryOrder> history() {
        // Reads the first 50 rows from offset 0 for each trip type, using the current session key.
        String key = DriverApp.component().userStore().getLoginSessionKey();
        List<HistoryOrder> rows = new ArrayList<>();
        for (int trip : new int[]{1, 3}) { // first-leg and last-leg tasks
            rows.addAll(DriverApp.component().apiTwo().getOrderHistory(key, 0, 50, "", trip).toBlocking().first().getData().getRows());
        }
        return rows;
    }

    private void tap(int id, int settle) {
        main.findViewById(id).performClick();
        Screen.settle(settle);
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
        Screen.settle(200);
    }

    private void click(String text) {
        // Finds visible TextViews with exactly this text, then climbs to the first ancestor that
        // is clickable or has a listener, because list rows rather than their labels take the
        // click.
        List<View> found = views(decor(), v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())));
        View view = found.isEmpty() ? null : found.get(0);
        while (view != null && !view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull("nothing to tap shows " + text, view);
        view.performClick();
        Screen.settle(1500);
    }

    /** The visible views under the given one that match. */
    private static List<View> views(View view, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        // A view that is not visible is skipped together with its whole subtree, so hidden copies
        // of a text are never matched.
        if (view.getVisibility() == View.VISIBLE) {
            if (match.test(view)) {
                out.add(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), match));
            }
        }
        return out;
    }

    private View decor() {
        return main.getWindow().getDecorView();
    }

    /** The name of the drawable resource a view's background was made from. */
    private String background(int viewId) {
        // Robolectric's shadow drawable records the resource id it came from, and the entry name
        // turns that into a name such as bg_item_proof_round_red.
        return main.getResources().getResourceEntryName(
                Shadows.shadowOf(main.findViewById(viewId).getBackground()).getCreatedFromResId());
    }
}

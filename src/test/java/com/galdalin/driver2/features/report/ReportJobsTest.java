/*
 * Runs failure reports end to end: a pickup attempt, a delivery report that first needs a call to
 * the customer, and a banking task whose reasons include a second list. Tests use Screen's find,
 * shown and waitFor, then check what the app sent by parsing the JSON that Backend recorded under
 * "attempts". signedInMain signs in and waits for the main list, openTask(main, address) clicks a
 * task row, pickPhoto fills the image step from the gallery, openTask(id) asks the API for the
 * driver's open tasks with the current session key, and notificationTexts flattens every posted
 * notification into titles and texts.
 */
package com.galdalin.driver2.features.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galdalin.host.Screen.find;
import static com.galdalin.host.Screen.shown;
import static com.galdalin.host.Screen.waitFor;

import android.app.Notification;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.backend.Backend;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ReportJobsTest {

    /**
     * Address texts that identify the two task rows on the main list.
     */
    private static final String TOKO_BATIK = "Jl. Tanah Abang II No. 12, Gambir, Jakarta Pusat 10160";
    private static final String SABANG = "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340";

    @Test
    public void pickupAttemptIsSentAtOnceWithRepickupTimeAndPhoto() throws Exception {
        MainActivity main = signedInMain();
        openTask(main, TOKO_BATIK);
        Screen.slide(shown(main, R.id.order_detail_stubutton));
        Screen.slide(shown(main, R.id.order_start_stubutton));
        Screen.gps(-6.1754, 106.8186);
        shown(main, R.id.order_proof_btn_report).performClick();
        waitFor(() -> find(main, "Item not ready") != null);
        // Pickup reasons appear in this fixed order in the reason container.
        assertEquals(Arrays.asList("Item not ready", "Package oversized", "Package damaged", "Wrong address",
                "Sender not around", "Pick-up place closed"), Screen.texts(main.findViewById(R.id.report_reason_container)));

        find(main, "Item not ready").performClick();
        shown(main, R.id.report_confirmation_btn_ok).performClick();
        TimePicker time = (TimePicker) shown(main, R.id.repickup_time_picker);
        time.setHour(10);
        time.setMinute(30);
        main.findViewById(R.id.repickup_time_btn_save).performClick();
        pickPhoto(main);
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(300);
        Screen.gps(-6.1754, 106.8186);
        waitFor(() -> find(main, "Your report was sent.") != null);

        // Once the report is sent, task 101 is no longer among the open tasks.
        assertNull(openTask(101));
        JsonArray attempts = new JsonParser().parse(Backend.recorded("attempts")).getAsJsonArray();
        // Three attempt records are sent, and each carries the same reason, repickup time,
        // uploaded photo link and latitude.
        assertEquals(3, attempts.size());
        for (JsonElement attempt : attempts) {
            JsonObject a = attempt.getAsJsonObject();
            assertEquals(27, a.get("reasonID").getAsInt());
            assertEquals("10:30", a.get("nextAssigmentTime").getAsString());
            assertTrue(a.get("photoURL").getAsString().startsWith("https://"));
            // The latitude matches the GPS fix fed just before the report was sent.
            assertEquals(-6.1754, a.get("latitude").getAsDouble(), 1e-6);
        }
        shown(main, R.id.report_success_btn_ok).performClick();
        waitFor(() -> Screen.topControllers(main).contains("MainController"));
        waitFor(() -> find(main, SABANG) != null);
        assertNull(find(main, TOKO_BATIK));
    }

    @Test
    public void deliveryReportNeedsContactThenIsQueuedAndCountedIntoTheNotification() throws Exception {
        MainActivity main = signedInMain();
        openTask(main, SABANG);
        Screen.slide(shown(main, R.id.order_detail_stubutton));
        shown(main, R.id.action_chooser_btn_fail).performClick();
        waitFor(() -> find(main, "Cannot be called") != null);
        assertEquals(Arrays.asList("Package rejected", "Receiver not around", "Wrong address", "Cannot be called",
                "Receiver cannot pay", "Package damaged", "Customer asked to reschedule", "Natural disaster"),
                Screen.texts(main.findViewById(R.id.report_reason_container)));
        // The report screen shows the attempt counter, still 0 for this delivery.
        assertEquals("Attempt 0", ((TextView) main.findViewById(R.id.report_text_attempt)).getText().toString());

        find(main, "Cannot be called").performClick();
        Screen.settle(500);
        // Without a prior call, "Cannot be called" is refused with a toast and no confirmation
        // opens.
        assertEquals("Contact the customer before reporting this reason", ShadowToast.getTextOfLatestToast());
        assertNull(main.findViewById(R.id.report_confirmation_btn_ok));

        shown(main, R.id.report_btn_close).performClick();
        waitFor(() -> main.findViewById(R.id.report_reason_container) == null);
        // Closing the report, pressing call on the task detail and then opening the report again
        // lets the same reason through.
        shown(main, R.id.order_detail_btn_call).performClick();
        Screen.settle(500);
        Screen.slide(shown(main, R.id.order_detail_stubutton));
        shown(main, R.id.action_chooser_btn_fail).performClick();
        waitFor(() -> find(main, "Cannot be called") != null);
        find(main, "Cannot be called").performClick();
        assertEquals("Cannot be called", ((TextView) shown(main, R.id.report_confirmation_txt_reason)).getText().toString());
        main.findViewById(R.id.report_confirmation_btn_ok).performClick();
        pickPhoto(main);
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(300);
        Screen.gps(-6.1858, 106.8262);
        waitFor(() -> find(main, "Your report was sent.") != null);

        // The queued report ends with notifications for the sent report and the finished upload.
        waitFor(() -> notificationTexts().contains("Report sent"));
        assertTrue(notificationTexts().contains("Upload complete"));
        assertNull(openTask(201));
        JsonArray attempts = new JsonParser().parse(Backend.recorded("attempts")).getAsJsonArray();
        assertEquals(2, attempts.size());
        // One attempt per order, in the order 240010 then 240011, all with the same reason id 4, a
        // photo link and the fed longitude.
        assertEquals(240010, attempts.get(0).getAsJsonObject().get("orderID").getAsInt());
        assertEquals(240011, attempts.get(1).getAsJsonObject().get("orderID").getAsInt());
        for (JsonElement attempt : attempts) {
            assertEquals(4, attempt.getAsJsonObject().get("reasonID").getAsInt());
            assertTrue(attempt.getAsJsonObject().get("photoURL").getAsString().startsWith("https://"));
            assertEquals(106.8262, attempt.getAsJsonObject().get("longitude").getAsDouble(), 1e-6);
        }
        shown(main, R.id.report_success_btn_ok).performClick();
        // After OK the main list is back; it shows the other task and no longer this one.
        waitFor(() -> Screen.topControllers(main).contains("MainController") && find(main, TOKO_BATIK) != null);
        assertNull(find(main, SABANG));
    }

    @Test
    public void bankingTaskOffersTheSpecialReasonsInTheirOwnList() throws Exception {
        MainActivity main = signedInMain();
        Gson gson = DriverApp.component().gson();
        // Makes a banking copy of task 202 by a round trip through the app's Gson: serialise, set
        // IsBanking on every order in OrdersInSameLocation, parse back, then open the report
        // directly through MainNavigator.
        JsonObject json = gson.toJsonTree(openTask(202)).getAsJsonObject();
        for (JsonElement order : json.getAsJsonArray("OrdersInSameLocation")) {
            order.getAsJsonObject().addProperty("IsBanking", true);
        }
        Task banking = gson.fromJson(json, Task.class);
        new MainNavigator(main.getMainRouter(), main.getOverlayRouter()).showReportController(banking, ReportType.DONE);
        waitFor(() -> find(main, "Other reason") != null);
        List<String> reasons = Screen.texts(main.findViewById(R.id.report_reason_container));
        // Banking tasks end their list with "Other reason" and leave out "Receiver cannot pay".
        assertEquals("Other reason", reasons.get(reasons.size() - 1));
        assertFalse(reasons.contains("Receiver cannot pay"));

        find(main, "Other reason").performClick();
        waitFor(() -> find(main, "Receiver moved out") != null);
        List<RouterTransaction> overlay = main.getOverlayRouter().getBackstack();
        // "Other reason" pushes a second overlay controller; its texts are read from its own view
        // so the first list's reasons do not mix in.
        assertEquals(2, overlay.size());
        List<String> special = Screen.texts(overlay.get(1).controller().getView().findViewById(R.id.report_reason_container));
        assertEquals(11, special.size());
        assertEquals("Receiver moved out", special.get(0));
        find(main, "Receiver moved out").performClick();
        assertEquals("Receiver moved out",
                ((TextView) shown(main, R.id.report_confirmation_txt_reason)).getText().toString());
    }

    /** Signs Budi in through the sign-in screen (GPS on) and opens the main screen, waiting on what shows. */
    private static MainActivity signedInMain() throws Exception {
        Screen.signInBudi();
        return Screen.mainShowing(TOKO_BATIK);
    }

    /** The driver's task with the id among the backend's open tasks, or null. */
    private static Task openTask(int id) {
        // Blocks on the first response of getAllTask and scans its rows in order; returns null
        // when no row has the id.
        for (Task task : DriverApp.component().apiTwo().getAllTask(sessionKey()).toBlocking().first().getData().getRows()) {
            if (task.getTaskID() == id) {
                return task;
            }
        }
        return null;
    }

    private static String sessionKey() {
        return DriverApp.component().driverAppStore().getUserStore().getLoginSessionKey();
    }

    private static List<String> notificationTexts() {
        List<String> texts = new ArrayList<>();
        // Titles and texts go in pairs; String.valueOf turns a missing title or text into "null"
        // instead of failing.
        for (Notification n : Shadows.shadowOf(DriverApp.component().notificationManager()).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    /** Taps the task row that shows the given address. */
    private static void openTask(MainActivity main, String address) throws Exception {
        View row = find(main, address);
        // Climbs from the address text to the direct child of the RecyclerView, the row that takes
        // the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Taps the photo, picks the gallery, and lets the picker stand-in return a photo the device has. */
    private static void pickPhoto(MainActivity main) throws Exception {
        shown(main, R.id.order_image_img_content).performClick();
        Screen.settle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Screen.settle(200);
        Screen.pickGalleryPhoto(main);
        // Waits until the image view has a drawable, which shows the picked photo was loaded.
        waitFor(() -> ((android.widget.ImageView) main.findViewById(R.id.order_image_img_content)).getDrawable() != null);
    }
}

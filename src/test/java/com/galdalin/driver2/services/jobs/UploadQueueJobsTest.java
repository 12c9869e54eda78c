/*
 * Drives the driver app through a failed drop-off report twice, once online and once offline, and
 * checks what leaves the device. reportDropOff signs in, opens the task row, slides to the action
 * chooser, picks the fail path and a reason, attaches a gallery photo and confirms. The offline
 * variant clears the active network just before the confirm tap. The online test then waits for
 * the analytics upload and an empty local queue, and inspects the tracked slide event. The offline
 * test expects a scheduled DriverJobService job, restores the network, starts the job by hand and
 * waits for the recorded attempt.
 */
package com.galdalin.driver2.services.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PersistableBundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdalin.backend.Backend;
import com.galdalin.driver.R;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UploadQueueJobsTest {

    /**
     * Parses the text Backend.recorded gives for a key as a JSON array so entries can be indexed;
     * getAsJsonArray throws if the text is not an array.
     */
    private static JsonArray recorded(String what) {
        return new JsonParser().parse(Backend.recorded(what)).getAsJsonArray();
    }

    /** Budi calls the customer at Jl. Sabang, reports "customer asked to reschedule" with a photo, and taps done. */
    private static MainActivity reportDropOff(boolean online) throws Exception {
        // waitRealTime polls its condition, so MainActivity is only built once the user store
        // reports a logged-in driver.
        Screen.signIn("081200000001", "budi1234");
        Screen.waitRealTime(() -> DriverApp.component().driverAppStore().getUserStore().isLoggedIn());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        View root = main.getWindow().getDecorView();
        Screen.waitRealTime(() -> Screen.findAny(root, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340") != null);
        // The match is the address text inside a list row, so the loop climbs parents until it
        // reaches the RecyclerView's direct child, the row whose click opens the task detail.
        View row = Screen.findAny(root, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The slide button appearing marks the detail screen as shown; the chooser and
        // confirmation waits below work the same way.
        Screen.waitRealTime(() -> main.findViewById(R.id.order_detail_stubutton) != null);
        main.findViewById(R.id.order_detail_btn_call).performClick(); // the driver calls the customer first
        Screen.settle(1000);
        // Sliding opens the action chooser, and the fail button leads to the list of report
        // reasons.
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.waitRealTime(() -> main.findViewById(R.id.action_chooser_btn_fail) != null);
        main.findViewById(R.id.action_chooser_btn_fail).performClick();
        Screen.waitRealTime(() -> Screen.findAny(root, "Customer asked to reschedule") != null);
        Screen.findAny(root, "Customer asked to reschedule").performClick();
        Screen.waitRealTime(() -> main.findViewById(R.id.report_confirmation_btn_ok) != null);
        main.findViewById(R.id.report_confirmation_btn_ok).performClick();
        // Waits for the photo screen, then settles before tapping the image slot, which shows a
        // chooser dialog.
        Screen.waitRealTime(() -> main.findViewById(R.id.order_image_img_content) != null);
        Screen.settle(1500);
        main.findViewById(R.id.order_image_img_content).performClick();
        Screen.settle(500);
        // Clicks the item at position 1 of every showing AlertDialog list, after which the gallery
        // pick below supplies the photo.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getListView().performItemClick(null, 1, 1);
        }
        Screen.settle(500);
        // the host opens the gallery, where the driver picks a photo
        Screen.pickGalleryPhoto(main);
        Screen.settle(1500);
        // Only the offline run clears the active network, and only after the photo is attached, so
        // the earlier steps ran with connectivity and only the confirmation happens without it.
        if (!online) Shadows.shadowOf(connectivity()).setActiveNetworkInfo(null);
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(300);
        // A GPS fix is fed after the confirm tap, and the long settle gives the submission time to
        // run.
        Screen.gps(-6.1858, 106.8262);
        Screen.settle(2000);
        return main;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void theActionChoiceIsLoggedAndTheQueueEmptiedAndTheTrackedEventsCarryTheirAttributes() throws Exception {
        reportDropOff(true);
        // Both conditions must hold: something was recorded under analytics and the local
        // AnalyticQueueStore is empty again, so the batch has been sent before it is read.
        Screen.waitRealTime(() -> recorded("analytics").size() > 0 && new AnalyticQueueStore().count() == 0);
        // The first recorded batch carries two entries; the first must be a report entry for the
        // task's order.
        JsonArray logged = recorded("analytics").get(0).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, logged.size());
        assertEquals("6a1d0000-0000-4000-8000-00000003a98a", logged.get(0).getAsJsonObject().get("orderGuID").getAsString());
        assertEquals("report", logged.get(0).getAsJsonObject().get("type").getAsString());

        // the tracked slide carries the task's, the method's, the screen's and the driver's attributes
        String slide = null;
        // Keeps the last event whose text starts with the slide name; the trailing space keeps
        // longer names that share the prefix from matching.
        for (CustomEvent event : Answers.getInstance().events) {
            if (event.toString().startsWith("slide_task_detail_finish ")) slide = event.toString();
        }
        // Each attribute is checked as a substring of the event's text, and the whole text is the
        // failure message.
        for (String attribute : new String[]{"task_type=dropoff", "eds_number=EDS00240010,EDS00240011",
                "is_online=true", "screen_name=Task Detail", "driver_id=7001", "email=budi.santoso@example.com"}) {
            assertTrue(slide, slide.contains(attribute));
        }
    }

    @Test
    public void queuedWhileOfflineTheReportIsSentWhenTheSystemStartsTheJobService() throws Exception {
        // Saves the current network info so it can be restored after the offline run.
        NetworkInfo wifi = connectivity().getActiveNetworkInfo();
        reportDropOff(false);
        Screen.settle(3000);
        // Nothing may reach the attempts record while offline; the report must wait in the job
        // queue.
        assertEquals(0, recorded("attempts").size());
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pending = scheduler.getAllPendingJobs();
        assertTrue(pending.size() > 0);
        // The first pending job must run DriverJobService and need any network, so the system
        // would start it once connectivity returns.
        assertEquals(DriverJobService.class.getName(), pending.get(0).getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, pending.get(0).getNetworkType());

        // The network comes back before the job starts, then the test plays the system's part by
        // building the service and calling onStartJob for every pending job.
        Shadows.shadowOf(connectivity()).setActiveNetworkInfo(wifi);
        DriverJobService service = Robolectric.buildService(DriverJobService.class).create().get();
        for (JobInfo job : pending) {
            service.onStartJob(parameters(job));
        }
        Screen.waitRealTime(() -> recorded("attempts").size() > 0);
        // The queued report reaches the backend carrying the task's numeric order id.
        assertEquals(240010, recorded("attempts").get(0).getAsJsonObject().get("orderID").getAsInt());
    }

    /** The parameters the system hands a job service for a scheduled job. */
    private static JobParameters parameters(JobInfo job) throws Exception {
        // Takes the first declared constructor with four or more parameters, fills every int with
        // the job id, every boolean with false, every PersistableBundle with the job extras and
        // leaves other types null; setAccessible is needed because the constructor is not public,
        // and the exception below fires when no constructor qualifies.
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length < 4) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) args[i] = job.getId();
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == PersistableBundle.class) args[i] = job.getExtras();
            }
            c.setAccessible(true);
            return (JobParameters) c.newInstance(args);
        }
        throw new IllegalStateException("no JobParameters constructor");
    }
}

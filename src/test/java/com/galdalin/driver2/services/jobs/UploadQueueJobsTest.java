package com.galdalin.driver2.services.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.PersistableBundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalin.backend.Backend;
import com.galdalin.driver.R;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.esafirm.imagepicker.features.ImagePickerActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UploadQueueJobsTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Screen.settle(200);
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static JsonArray recorded(String what) {
        return new JsonParser().parse(Backend.recorded(what)).getAsJsonArray();
    }

    /** Budi calls the customer at Jl. Sabang, reports "customer asked to reschedule" with a photo, and taps done. */
    private static MainActivity reportDropOff(boolean online) throws Exception {
        Screen.signIn("081200000001", "budi1234");
        waitFor(() -> DriverApp.component().driverAppStore().getUserStore().isLoggedIn());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> find(root, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340") != null);
        View row = find(root, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> main.findViewById(R.id.order_detail_stubutton) != null);
        main.findViewById(R.id.order_detail_btn_call).performClick(); // the driver calls the customer first
        Screen.settle(1000);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        waitFor(() -> main.findViewById(R.id.action_chooser_btn_fail) != null);
        main.findViewById(R.id.action_chooser_btn_fail).performClick();
        waitFor(() -> find(root, "Customer asked to reschedule") != null);
        find(root, "Customer asked to reschedule").performClick();
        waitFor(() -> main.findViewById(R.id.report_confirmation_btn_ok) != null);
        main.findViewById(R.id.report_confirmation_btn_ok).performClick();
        waitFor(() -> main.findViewById(R.id.order_image_img_content) != null);
        Screen.settle(1500);
        main.findViewById(R.id.order_image_img_content).performClick();
        Screen.settle(500);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getListView().performItemClick(null, 1, 1);
        }
        Screen.settle(500);
        // the host opens the gallery, where the driver picks a photo
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        File photo = new File(main.getCacheDir(), "place.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(gallery).receiveResult(Shadows.shadowOf(gallery).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Shadows.shadowOf(main).receiveResult(pick.intent, Shadows.shadowOf(gallery).getResultCode(),
                Shadows.shadowOf(gallery).getResultIntent());
        Screen.settle(1500);
        if (!online) Shadows.shadowOf(connectivity()).setActiveNetworkInfo(null);
        main.findViewById(R.id.order_image_btn_done).performClick();
        Screen.settle(300);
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
        waitFor(() -> recorded("analytics").size() > 0 && new AnalyticQueueStore().count() == 0);
        JsonArray logged = recorded("analytics").get(0).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, logged.size());
        assertEquals("6a1d0000-0000-4000-8000-00000003a98a", logged.get(0).getAsJsonObject().get("orderGuID").getAsString());
        assertEquals("report", logged.get(0).getAsJsonObject().get("type").getAsString());

        // the tracked slide carries the task's, the method's, the screen's and the driver's attributes
        String slide = null;
        for (CustomEvent event : Answers.getInstance().events) {
            if (event.toString().startsWith("slide_task_detail_finish ")) slide = event.toString();
        }
        for (String attribute : new String[]{"task_type=dropoff", "eds_number=EDS00240010,EDS00240011",
                "is_online=true", "screen_name=Task Detail", "driver_id=7001", "email=budi.santoso@example.com"}) {
            assertTrue(slide, slide.contains(attribute));
        }
    }

    @Test
    public void queuedWhileOfflineTheReportIsSentWhenTheSystemStartsTheJobService() throws Exception {
        NetworkInfo wifi = connectivity().getActiveNetworkInfo();
        reportDropOff(false);
        Screen.settle(3000);
        assertEquals(0, recorded("attempts").size());
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pending = scheduler.getAllPendingJobs();
        assertTrue(pending.size() > 0);
        assertEquals(DriverJobService.class.getName(), pending.get(0).getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, pending.get(0).getNetworkType());

        Shadows.shadowOf(connectivity()).setActiveNetworkInfo(wifi);
        DriverJobService service = Robolectric.buildService(DriverJobService.class).create().get();
        for (JobInfo job : pending) {
            service.onStartJob(parameters(job));
        }
        waitFor(() -> recorded("attempts").size() > 0);
        assertEquals(240010, recorded("attempts").get(0).getAsJsonObject().get("orderID").getAsInt());
    }

    /** The parameters the system hands a job service for a scheduled job. */
    private static JobParameters parameters(JobInfo job) throws Exception {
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

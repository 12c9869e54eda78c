package com.galdalin.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.internal.LifecycleHandler;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** The host's eyes: lets the main looper run, and reads what a window shows. */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper for about the given time, so background work can post its results. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views (hints of empty fields too), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if ((shown == null || shown.length() == 0) && view instanceof EditText) {
                shown = text.getHint();
            }
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The controllers on top of each Conductor router of the activity, children included. */
    public static List<String> topControllers(Activity activity) {
        List<String> out = new ArrayList<>();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof LifecycleHandler) {
                for (Router router : ((LifecycleHandler) fragment).getRouters()) {
                    addTop(router, out);
                }
            }
        }
        return out;
    }

    private static void addTop(Router router, List<String> out) {
        List<RouterTransaction> backstack = router.getBackstack();
        if (backstack.isEmpty()) {
            return;
        }
        Controller top = backstack.get(backstack.size() - 1).controller();
        out.add(top.getClass().getSimpleName());
        for (Router child : top.getChildRouters()) {
            addTop(child, out);
        }
    }

    /** Slides a StuButton's thumb from its start to the far end, as a finger would. */
    public static void slide(View stuButton) {
        View thumb = stuButton.findViewById(com.galdalin.driver.R.id.cv_stubutton_img_thumb);
        float y = thumb.getTop() + thumb.getHeight() / 2f;
        float x = thumb.getLeft() + thumb.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        stuButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stuButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE,
                x + stuButton.getWidth(), y, 0));
        stuButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP,
                x + stuButton.getWidth(), y, 0));
    }

    /** The device's GPS reports a position, as it would to whoever asks for updates. */
    public static void gps(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).simulateLocation(location);
        settle(300);
    }

    /** Starts the launcher activity as the launcher would, and lets it settle. */
    public static LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        settle(1500);
        return activity;
    }

    /** The class name of the next activity the given one started, or null. */
    public static String nextActivity(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds or the time is up; tells whether it holds. */
    public static boolean until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(100);
        }
        return true;
    }

    /** Lets the GPS report a position until the activity starts another one (at most 30 s). */
    public static void gpsUntilNextActivity(Activity activity) {
        until(() -> {
            gps(-6.2, 106.8);
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        }, 30000);
    }

    /** Signs in through the sign-in screen, with the device's GPS on; returns the sign-in screen. */
    public static LoginActivity signIn(String phone, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.login_inp_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_inp_password)).setText(password);
        slide(login.findViewById(R.id.login_stu_button));
        gpsUntilNextActivity(login);
        return login;
    }

    /** Signs the seeded driver Budi in, then opens the main screen in the given start mode. */
    public static MainActivity signedInMain(int startMode) {
        signIn("081200000001", "budi1234");
        return openMain(startMode);
    }

    /** Opens the main screen in the given start mode and lets it settle. */
    public static MainActivity openMain(int startMode) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), startMode)).setup().get();
        settle(2500);
        return main;
    }

    /** Finishes a task of the signed-in driver through the backend's proof endpoints. */
    public static void finishTask(int taskId, TaskType type, Integer... orders) {
        ApiService api = DriverApp.component().apiTwo();
        String key = DriverApp.component().userStore().getLoginSessionKey();
        OrderProofParameter p = OrderProofParameter.newBuilder().withTaskId(taskId).withTaskType(type)
                .withOrderIDs(Arrays.asList(orders)).withNumberOfOrders(orders.length).build();
        (type == TaskType.PICKUP ? api.pickUpTask(key, p) : api.deliverTask(key, p)).toBlocking().first();
    }

    private static NetworkInfo saved;

    /** The device's network comes or goes, and the system says so. */
    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) saved = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(on ? saved : null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screen.settle(300);
    }

    /** Runs the main looper (and advances its clock, for animations) until the condition holds; fails after 30 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper (its clock not advanced) until the condition holds; fails after 20 s. */
    public static void waitRealTime(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            settle(200);
        }
    }

    /** The text view under the view with exactly this text, shown or not, or null. */
    public static View findAny(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findAny(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The shown text view of the activity with exactly this text, or null. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view under the view with exactly this text, or null. */
    public static View find(View view, String text) {
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return view.getVisibility() == View.VISIBLE ? found : null;
    }

    /** Waits (waitFor) until the view with the id is on screen and laid out, and returns it. */
    public static View shown(Activity activity, int id) throws Exception {
        waitFor(() -> {
            View view = activity.findViewById(id);
            return view != null && view.isShown() && view.getWidth() > 0;
        });
        settle(300);
        return activity.findViewById(id);
    }

    /** The gallery picker the activity started for a result (the imagepicker stand-in) hands back a photo the device has. */
    public static void pickGalleryPhoto(Activity activity) throws IOException {
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        ShadowActivity galleryShadow = Shadows.shadowOf(gallery);
        File photo = new File(activity.getCacheDir(), "place.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        galleryShadow.receiveResult(galleryShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Shadows.shadowOf(activity).receiveResult(pick, galleryShadow.getResultCode(), galleryShadow.getResultIntent());
    }

    /** Fills in the sign-in screen, slides, and lets the GPS report once; returns the sign-in screen (maybe still busy). */
    public static LoginActivity slideIn(String phone, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.login_inp_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_inp_password)).setText(password);
        slide(login.findViewById(R.id.login_stu_button));
        settle(500);
        gps(-6.2, 106.8);
        return login;
    }

    /** Signs in (signIn), waits up to 10 s more until the sign-in screen moves on, and takes the activity it started. */
    public static void signInAndMoveOn(String phone, String password) {
        Activity login = signIn(phone, password);
        for (int i = 0; i < 50 && Shadows.shadowOf(login).peekNextStartedActivity() == null; i++) {
            settle(200);
        }
        Shadows.shadowOf(login).getNextStartedActivity();
    }

    /** Signs Budi in through the sign-in screen, the GPS reporting until it starts the next activity (waitFor). */
    public static LoginActivity signInBudi() throws Exception {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.login_inp_name)).setText("081200000001");
        ((EditText) login.findViewById(R.id.login_inp_password)).setText("budi1234");
        slide(login.findViewById(R.id.login_stu_button));
        waitFor(() -> {
            gps(-6.2, 106.8);
            return nextActivity(login) != null;
        });
        return login;
    }

    /** Opens the main screen (first mode) after signing in, waits until it shows the text and the notice's
     *  "Close", and closes that notice. */
    public static MainActivity mainShowing(String text) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        waitFor(() -> find(main, text) != null && find(main, "Close") != null);
        find(main, "Close").performClick();
        settle(200);
        return main;
    }

    /** Prints the activity on top, its controllers and the texts it shows. */
    public static void print(Activity activity) {
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Controllers on top: " + topControllers(activity));
        System.out.println("Texts:");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    /** Draws the window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

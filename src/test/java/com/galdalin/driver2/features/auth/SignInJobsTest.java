/*
 * Runs full sign-in flows through the login screen against the server. Screen.slideIn fills in the
 * credentials and slides the button. thumb, snack and message read the slider thumb, the Snackbar
 * text and an AlertDialog's message. The tests cover a rejected password, a lost network,
 * remote-config update prompts, and an unpaid COD balance with no tasks left. tearDown resets the
 * Firebase Remote Config defaults and the proxy system properties, because both are process-wide
 * and would otherwise carry over into later tests.
 */
package com.galdalin.driver2.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.auth.LoginParameter;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SignInJobsTest {

    @After
    public void tearDown() {
        // Empty defaults remove any show_update value a test has set.
        FirebaseRemoteConfig.getInstance().setDefaults(new HashMap<String, Object>());
        for (String scheme : new String[]{"http", "https"}) {
            // The offline test points both schemes at a proxy; clearing these properties restores
            // direct connections.
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
    }

    @Test
    public void aWrongPasswordShowsTheInvalidLoginMessage() {
        LoginActivity login = Screen.slideIn("081200000001", "budi4321");
        // Waits up to 30 s for a Snackbar, because the error comes back asynchronously.
        Screen.until(() -> snack(login) != null, 30000);

        assertEquals(login.getString(R.string.error_invalid_login), snack(login));
        // The thumb is back at its start, the progress dialog is closed, and nothing is stored or
        // started.
        assertEquals(0f, thumb(login).getTranslationX(), 0f);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(DriverApp.component().userStore().isLoggedIn());
        assertNull(Screen.nextActivity(login));
    }

    @Test
    public void withoutNetworkTheNoInternetMessageShows() {
        LoginActivity login = Screen.launch();
        TextView banner = (TextView) login.findViewById(R.id.login_textview_pop);
        assertEquals(0f, banner.getAlpha(), 0f);

        // the device loses its network: no connection, and no name resolves any more
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION makes the screen show
        // its banner. The proxy properties below then make real requests fail as well.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (String scheme : new String[]{"http", "https"}) {
            // A .invalid host never resolves, so every HTTP and HTTPS request fails the way it
            // would with no network.
            System.setProperty(scheme + ".proxyHost", "no-network.invalid");
            System.setProperty(scheme + ".proxyPort", "3128");
        }
        Screen.settle(300);
        assertEquals(1f, banner.getAlpha(), 0f);
        assertEquals(login.getString(R.string.error_no_internet_pop), banner.getText().toString());

        ((EditText) login.findViewById(R.id.login_inp_name)).setText("081200000001");
        ((EditText) login.findViewById(R.id.login_inp_password)).setText("budi1234");
        Screen.slide(login.findViewById(R.id.login_stu_button));
        Screen.settle(500);
        Screen.gps(-6.2, 106.8);
        // The sign-in attempt is over once the progress dialog closes. After that, no Snackbar is
        // expected and the banner is still shown.
        Screen.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 30000);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0f, thumb(login).getTranslationX(), 0f);
        assertNull(snack(login));
        assertEquals(1f, banner.getAlpha(), 0f);
        assertFalse(DriverApp.component().userStore().isLoggedIn());
    }

    @Test
    public void aNewerVersionAsksToUpdateBeforeSignIn() {
        // An optional show_update entry makes the screen open an update dialog and hide the form
        // until the dialog is dismissed.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap("show_update",
                "{\"version\":2080700,\"is_mandatory\":false,\"store_url\":\"market://details?id=com.galdalin.driver\"}"));
        LoginActivity login = Screen.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.update_text), message(dialog));
        assertEquals(View.GONE, login.findViewById(R.id.login_inp_name).getVisibility());

        // The negative button dismisses the optional prompt, and the form becomes visible.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.settle(500);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_inp_name).getVisibility());

        FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap("show_update",
                "{\"version\":2090000,\"is_mandatory\":true,\"store_url\":\"market://details?id=com.galdalin.driver\"}"));
        // A new screen is launched after the defaults change, so the update check runs again with
        // the mandatory entry.
        LoginActivity blocked = Screen.launch();
        AlertDialog mandatory = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.update_mandatory_text), message(mandatory));
        // The mandatory dialog hides its negative button. The positive button opens store_url as
        // an ACTION_VIEW intent.
        assertEquals(View.GONE, mandatory.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        mandatory.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle(300);
        Intent store = Shadows.shadowOf(blocked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galdalin.driver", store.getDataString());
    }

    @Test
    public void outstandingCodWithNoTaskLeftOpensTheCodScreen() {
        // Budi ends all his tasks elsewhere (reported as attempts), his COD stays unpaid
        ApiService api = DriverApp.component().apiTwo();
        // The server state is set up directly through the app's ApiService before the login screen
        // is opened.
        String key = api.signIn(LoginParameter.newBuilder().withUsername("+6281200000001").withPassword("budi1234")
                .withLatitude("-6.2").withLongitude("106.8").withDeviceID("").withResolutionID(2).withDeviceTypeId(2)
                .build()).toBlocking().first().getData().getLoginSessionKey();
        List<ReportBulkParameter.ReportParam> reports = new ArrayList<>();
        for (Task task : api.getAllTask(key).toBlocking().first().getData().getRows()) {
            for (UserOrder order : task.getOrders()) {
                // Every order of every task is reported as an attempt, with the value 1 and the
                // timestamp passed as given.
                reports.add(new ReportBulkParameter.ReportParam(order.getUserOrderID(), 1, "2024-05-02T10:00:00.000Z"));
            }
        }
        // After the bulk report the account has no open tasks, but its COD balance is still
        // unpaid.
        api.reportAttemptBulk(key, new ReportBulkParameter(reports, -6.2, 106.8)).toBlocking().first();

        LoginActivity login = Screen.slideIn("081200000001", "budi1234");
        // peek leaves the intent in the queue, so getNextStartedActivity can still read it after
        // the wait.
        Screen.until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null, 30000);
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The test expects the Main.InitialController extra to be 1 on this path.
        assertEquals(1, next.getIntExtra("Main.InitialController", -1));
        assertTrue(DriverApp.component().userStore().isLoggedIn());
    }

    private static View thumb(LoginActivity login) {
        return login.findViewById(R.id.cv_stubutton_img_thumb);
    }

    private static String snack(LoginActivity login) {
        TextView text = (TextView) login.findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no Snackbar is in the view tree, so the tests can tell no Snackbar
        // apart from an empty message.
        return text == null ? null : text.getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}

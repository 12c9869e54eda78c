/*
 * Robolectric tests for the main screen's side menu, run against the backend reached through
 * DriverApp.component().apiTwo(). Each test signs in through the sign-in screen, builds a fresh
 * MainActivity, clicks menu buttons and checks the screen: title bar, visible containers and
 * controllers on top. Backend state is checked with blocking calls. Sign-out cases share
 * assertSignedOut, which checks three things: the next activity is the sign-in screen, the local
 * store reports signed out, and the old session key is refused with 403. Screen.until waits on a
 * condition up to a timeout for actions that finish asynchronously.
 */
package com.galdalin.driver2.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.auth.LoginParameter;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


import retrofit2.adapter.rxjava.HttpException;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainMenuJobsTest {

    @Test
    public void sideMenuShowsTheDriverAndSwitchesTheContent() {
        MainActivity main = signedInMain("081200000001", "budi1234");
        assertEquals("Budi Santoso", text(main, R.id.side_text_profile_name));
        // The side menu must show the version text "2.8.6".
        assertEquals("2.8.6", text(main, R.id.side_txt_version));
        Checkable availability = (Checkable) main.findViewById(R.id.side_switch).findViewById(R.id.driver_switch);
        // The switch is checked only once availability has loaded, hence the wait.
        Screen.until(availability::isChecked, 10000);
        assertTrue(availability.isChecked());
        ((View) availability).performClick();
        Screen.until(() -> !available(), 10000);
        assertFalse(available());

        // Each menu button swaps the title bar text; history also shows its own container.
        main.findViewById(R.id.side_btn_order_history).performClick();
        Screen.settle(500);
        assertEquals(main.getString(R.string.menu_order_history), title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_history_container).getVisibility());
        main.findViewById(R.id.side_btn_change_pass).performClick();
        Screen.settle(500);
        assertEquals(main.getString(R.string.menu_order_change_password), title(main));
        // Cash drop opens a controller on top instead of changing the title.
        main.findViewById(R.id.side_btn_cod).performClick();
        Screen.settle(500);
        assertTrue(Screen.topControllers(main).contains("DropCashController"));
        main.findViewById(R.id.side_btn_order_list).performClick();
        Screen.settle(500);
        assertEquals(main.getString(R.string.menu_order_list), title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_order_container).getVisibility());
        // Returning to the order list hides the history container again.
        assertEquals(View.GONE, main.findViewById(R.id.main_history_container).getVisibility());
    }

    @Test
    public void changePasswordShowsTheBackendAnswer() {
        MainActivity main = signedInMain("081200000002", "siti1234");
        main.findViewById(R.id.side_btn_change_pass).performClick();
        Screen.settle(500);
        EditText old = (EditText) main.findViewById(R.id.change_pass_input_old_pass);
        EditText fresh = (EditText) main.findViewById(R.id.change_pass_input_new_pass);
        EditText again = (EditText) main.findViewById(R.id.change_pass_input_new_pass_confirm);
        View update = main.findViewById(R.id.change_pass_update_button);
        TextView banner = (TextView) main.findViewById(R.id.change_pass_update_error_message);
        old.setText("siti0000");
        fresh.setText("mawar2024");
        // A confirmation that differs from the new password keeps the update button disabled, and
        // a matching one enables it.
        again.setText("mawar2025");
        assertFalse(update.isEnabled());
        again.setText("mawar2024");
        assertTrue(update.isEnabled());

        // With a wrong old password, the banner shows the backend's message and the new password
        // field keeps its text.
        update.performClick();
        Screen.until(() -> banner.getVisibility() == View.VISIBLE, 10000);
        assertEquals("Old password is wrong", banner.getText().toString());
        assertEquals("mawar2024", fresh.getText().toString());

        // With the right old password, the banner reports success, the old field is cleared and
        // the button turns disabled again.
        old.setText("siti1234");
        update.performClick();
        Screen.until(() -> "Password changed".contentEquals(banner.getText()), 10000);
        assertEquals("Password changed", banner.getText().toString());
        assertEquals("", old.getText().toString());
        assertFalse(update.isEnabled());
        // the backend takes the new password from now on
        DriverApp.component().apiTwo().signIn(LoginParameter.newBuilder().withUsername("+6281200000002")
                .withPassword("mawar2024").withLatitude("0").withLongitude("0").withDeviceID("")
                .withResolutionID(2).withDeviceTypeId(2).build()).toBlocking().first();
    }

    @Test
    public void referralButtonShowsTheCodeFromSignIn() {
        MainActivity main = signedInMain("081200000001", "budi1234");
        main.findViewById(R.id.side_btn_referral_code).performClick();
        Screen.settle(500);
        assertTrue(Screen.topControllers(main).contains("MyReferralCodeController"));
        // The referral code comes from the sign-in data, and the link text is the formatted string
        // with that code filled in.
        assertEquals("BUDI7001", text(main, R.id.referral_code_text));
        assertEquals(main.getString(R.string.referral_text_link, "BUDI7001"), text(main, R.id.referral_text_link));
        // OK closes the referral controller.
        main.findViewById(R.id.referral_btn_ok).performClick();
        Screen.settle(500);
        assertFalse(Screen.topControllers(main).contains("MyReferralCodeController"));
    }

    @Test
    public void withoutAReferralCodeReLoginSignsOut() {
        signIn("081200000001", "budi1234");
        // a session stored before referral codes existed
        UserStore users = DriverApp.component().userStore();
        // Drops ReferralCode from the stored profile by round-tripping it through a JSON tree.
        Gson gson = new Gson();
        JsonObject profile = gson.toJsonTree(users.getSignInData()).getAsJsonObject();
        profile.getAsJsonObject("User").remove("ReferralCode");
        users.setUserProfile(gson.fromJson(profile, SignInData.class));
        // The key is kept so assertSignedOut can check that the backend refuses it afterwards.
        String key = users.getLoginSessionKey();
        // The main screen is opened only after the profile change, so it reads the changed
        // profile.
        MainActivity main = openMain();

        main.findViewById(R.id.side_btn_referral_code).performClick();
        Screen.settle(500);
        // With no code stored, the referral button shows the relogin controller instead.
        assertTrue(Screen.topControllers(main).contains("ReloginReferralController"));
        // Relogin ends the session: the activity finishes and the key stops working.
        main.findViewById(R.id.referral_btn_relogin).performClick();
        Screen.until(main::isFinishing, 10000);
        assertSignedOut(main, key);
    }

    @Test
    public void changelogShowsOnceForANewBuild() {
        MainActivity main = signedInMain("081200000001", "budi1234");
        // The first main screen after sign-in shows the change log.
        assertTrue(Screen.topControllers(main).contains("ChangeLogController"));
        main.findViewById(R.id.change_log_close_btn).performClick();
        Screen.settle(500);
        assertFalse(Screen.topControllers(main).contains("ChangeLogController"));

        // A second opening does not show it again.
        assertFalse(Screen.topControllers(openMain()).contains("ChangeLogController"));
        // Changing the stored build version makes the next opening treat the build as new and show
        // the change log again.
        DriverApp.component().driverAppStore().setBuildVersion(2070000);
        assertTrue(Screen.topControllers(openMain()).contains("ChangeLogController"));
    }

    @Test
    public void signOutEndsTheSessionAndWipesLocalData() {
        MainActivity main = signedInMain("081200000001", "budi1234");
        String key = DriverApp.component().userStore().getLoginSessionKey();
        main.findViewById(R.id.side_btn_logout).performClick();
        Screen.until(main::isFinishing, 10000);
        assertSignedOut(main, key);
    }

    @Test
    public void aSessionEndedElsewhereSignsOutOnTheNextCall() {
        signIn("081200000001", "budi1234");
        String key = DriverApp.component().userStore().getLoginSessionKey();
        // Ends the session directly on the backend, leaving the local store signed in.
        DriverApp.component().apiTwo().signOut(key).toBlocking().first();

        // The main screen's first call with the dead key must start LoginActivity and clear the
        // local session.
        openMain();
        Screen.until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the old task's activities, so back cannot return to the
        // main screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The store is cleared after the activity start, so the test waits for it separately.
        Screen.until(() -> !DriverApp.component().userStore().isLoggedIn(), 5000);
        assertFalse(DriverApp.component().userStore().isLoggedIn());
    }

    private static void assertSignedOut(Activity main, String key) {
        assertEquals(LoginActivity.class.getName(), Screen.nextActivity(main));
        assertFalse(DriverApp.component().userStore().isLoggedIn());
        try {
            // If the old key still works, the call returns and fail stops the test. A refused key
            // throws HttpException, which must carry 403.
            DriverApp.component().apiTwo().getAvailability(key).toBlocking().first();
            fail("the session still works");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    /**
     * Reads availability from the backend rather than from the switch.
     */
    private static boolean available() {
        String key = DriverApp.component().userStore().getLoginSessionKey();
        return DriverApp.component().apiTwo().getAvailability(key).toBlocking().first().getData().isDriverAvailability();
    }

    /** Signs in through the sign-in screen and waits until it moves on. */
    private static void signIn(String phone, String password) {
        // Sign-in gets a 30-second timeout before the next activity must have started.
        LoginActivity login = Screen.slideIn(phone, password);
        Screen.until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null, 30000);
        assertTrue(Screen.nextActivity(login) != null);
    }

    private static MainActivity openMain() {
        // setup() drives the activity through create, start and resume, and the settle then lets
        // its first loads finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        Screen.settle(1000);
        return main;
    }

    private static MainActivity signedInMain(String phone, String password) {
        signIn(phone, password);
        return openMain();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(Activity main) {
        return ((TextView) main.findViewById(R.id.toolbar).findViewById(R.id.cv_title_bar_title)).getText().toString();
    }
}

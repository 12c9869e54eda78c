/*
 * Tests the login screen's rules through a launched LoginActivity. open builds the activity from a
 * launcher intent, runs setup and lets it settle. The first test slides the button with one field
 * empty at a time, then checks the error marks, that the thumb returns to its start, and that no
 * sign-in or next screen follows. The second starts a sign-in and destroys the screen while it
 * waits for a position. The presenter then holds a different view whose calls have no effect,
 * while the sign-in still completes and stores the user.
 */
package com.galdalin.driver2.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The sign-in screen's rules: ValidateUtils marks empty fields; a detached presenter talks to a NullObject. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LoginRulesTest {

    private static ActivityController<LoginActivity> open() {
        // A MAIN/LAUNCHER intent naming the activity, so the screen starts as it would from the
        // launcher.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName());
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        // 1500 ms lets the screen's startup work finish before any field is touched.
        Screen.settle(1500);
        return screen;
    }

    @Test
    public void emptyFieldsAreMarkedAndNoSignInStarts() {
        LoginActivity login = open().get();
        login.inpPhoneNumber.setText("081200000001");
        Screen.slide(login.stuButton);
        assertEquals("Please fill in the marked fields", String.valueOf(login.inpPassword.getError()));
        assertNull(login.inpPhoneNumber.getError());
        // A translationX of 0 means the slide-to-confirm thumb went back to its starting position.
        assertEquals(0f, login.stuButton.findViewById(R.id.cv_stubutton_img_thumb).getTranslationX(), 0f);

        login.inpPassword.setText("budi1234");
        login.inpPhoneNumber.setText("");
        Screen.slide(login.stuButton);
        // Every slide validates both fields again, so the password error clears once that field is
        // filled.
        assertNull(login.inpPassword.getError());
        assertEquals("Please fill in the marked fields", String.valueOf(login.inpPhoneNumber.getError()));
        // A position fix is supplied so that a sign-in, had one started, could finish. The user
        // stays logged out.
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);
        assertFalse(DriverApp.component().userStore().isLoggedIn());
        assertNull(Screen.nextActivity(login));
    }

    @Test
    public void aSignInEndingAfterTheScreenClosedReachesOnlyTheNullView() {
        ActivityController<LoginActivity> screen = open();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.login_inp_name)).setText("081200000001");
        ((EditText) login.findViewById(R.id.login_inp_password)).setText("budi1234");
        Screen.slide(login.stuButton);
        Screen.settle(500); // sign-in now waits for the device's position
        // The activity is destroyed while the sign-in is still waiting.
        screen.pause().stop().destroy();

        // After destroy, the presenter's view is no longer the activity itself.
        LoginView detached = login.presenter.getView();
        assertNotSame(login, detached);
        detached.goToOnboarding(); // does nothing
        Screen.gps(-6.2, 106.8);
        Screen.settle(2500);
        // The sign-in still finishes and saves the session, but the destroyed activity starts no
        // screen.
        assertTrue(DriverApp.component().userStore().isLoggedIn());
        assertNull(Screen.nextActivity(login));
    }
}

/*
 * Walks the forgot-password flow from the sign-in screen. The intent started by the forgot button
 * is used to build ForgotPasswordActivity. An empty number is submitted first and the backend's
 * error toast is checked. A registered number then brings up the confirmation controller showing
 * the number, and OK finishes the activity.
 */
package com.galdalin.driver2.features.forgotpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ForgotPasswordJobsTest {

    @Test
    public void sendsTheNumberAndConfirmsWhereTheMessageWent() {
        LoginActivity login = Screen.launch();
        login.findViewById(R.id.login_btn_forgot_password).performClick();
        // The click only records the intent on the shadow, so the next activity is built from it
        // by hand.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();

        // an empty number is refused, the backend's word shows
        forgot.findViewById(R.id.forgot_pass_btn_new_pass).performClick();
        // Waits until the backend's answer produces a toast, with 10000 as the limit.
        Screen.until(() -> ShadowToast.getLatestToast() != null, 10000);
        // The double space is where the empty number sits in the backend's message.
        assertEquals("Phone number  is not registered", ShadowToast.getTextOfLatestToast());
        // No controller was pushed, so the screen stays on the input.
        assertTrue(Screen.topControllers(forgot).isEmpty());

        ((EditText) forgot.findViewById(R.id.forgot_pass_input)).setText("081200000002");
        forgot.findViewById(R.id.forgot_pass_btn_new_pass).performClick();
        Screen.until(() -> !Screen.topControllers(forgot).isEmpty(), 10000);
        assertEquals("[ForgotPasswordConfirmController]", Screen.topControllers(forgot).toString());
        // The typed leading 0 is shown replaced by the country code: 081200000002 becomes
        // +6281200000002.
        assertEquals("+6281200000002",
                ((TextView) forgot.findViewById(R.id.forgot_pass_label_sent_pass)).getText().toString());

        forgot.findViewById(R.id.forgot_pass_ok_button).performClick();
        assertTrue(forgot.isFinishing());
    }
}

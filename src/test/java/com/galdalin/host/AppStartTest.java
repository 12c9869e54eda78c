package com.galdalin.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galdalin.driver.R;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.onboard.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStartTest {

    static LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        Screen.settle(1500);
        return activity;
    }

    static String nextActivity(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsSignInThenGoesOnForASignedInDriver() {
        LoginActivity login = launch();
        EditText phone = (EditText) login.findViewById(R.id.login_inp_name);
        EditText password = (EditText) login.findViewById(R.id.login_inp_password);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
        assertTrue(Screen.texts(login.getWindow().getDecorView()).contains("Phone number"));

        phone.setText("081200000001");
        password.setText("budi1234");
        Screen.slide(login.findViewById(R.id.login_stu_button));
        Screen.settle(500);
        Screen.gps(-6.2, 106.8);
        Screen.settle(3000);
        assertEquals(OnboardingActivity.class.getName(), nextActivity(login));

        LoginActivity again = launch();
        Screen.gps(-6.2, 106.8);
        Screen.settle(3000);
        assertEquals(MainActivity.class.getName(), nextActivity(again));
    }
}

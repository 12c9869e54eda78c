package com.galdalin.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galdalin.driver.R;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.onboard.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStartTest {

    @Test
    public void showsSignInThenGoesOnForASignedInDriver() {
        LoginActivity login = Screen.launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_inp_name).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_inp_password).getVisibility());
        assertTrue(Screen.texts(login.getWindow().getDecorView()).contains("Phone number"));

        assertEquals(OnboardingActivity.class.getName(),
                Screen.nextActivity(Screen.signIn("081200000001", "budi1234")));

        LoginActivity again = Screen.launch();
        Screen.gpsUntilNextActivity(again);
        assertEquals(MainActivity.class.getName(), Screen.nextActivity(again));
    }
}

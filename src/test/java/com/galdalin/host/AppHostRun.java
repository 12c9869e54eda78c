package com.galdalin.host;

import android.app.Activity;
import android.content.Intent;

import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.config.ConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** One start of the app under Robolectric, run by {@link AppHost}. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppHostRun {

    static final String ENTRY = "apphost.entry";

    @Test
    public void start() throws Exception {
        Class<? extends Activity> entry = "config".equals(System.getProperty(ENTRY))
                ? ConfigActivity.class : LoginActivity.class;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), entry.getName());
        Activity activity = Robolectric.buildActivity(entry, launcher).setup().get();
        Screen.settle(4000);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            // Android would bring up the activity the screen starts; so does the host.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            Screen.settle(3000);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        Screen.print(activity);
        File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        Screen.savePng(activity, png);
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}

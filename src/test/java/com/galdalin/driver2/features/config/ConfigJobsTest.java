/*
 * Drives the environment switch end to end under Robolectric. The config screen opens on PROD, and
 * picking STAGING from its dialog makes ProcessPhoenix finish the activity, start its own restart
 * activity and call for an exit. A security manager turns each exit into a SecurityException, so
 * the test continues past both. The end of the process is imitated by clearing the app's static
 * component and running the application's onCreate again. The test then checks the stored
 * environment, the base URL the second API uses, and the sign-in screen.
 */
package com.galdalin.driver2.features.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.security.Permission;

import retrofit2.adapter.rxjava.HttpException;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ConfigJobsTest {

    /** ProcessPhoenix ends the process with Runtime.exit: the host refuses that exit, so the run goes on. */
    private static final class RefuseExit extends SecurityManager {
        /**
         * These empty overrides grant every permission, including the later
         * setSecurityManager(null); only checkExit refuses anything.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Thrown from inside Runtime.exit, this unwinds to the test's catch blocks in place of
            // the process ending.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void choosingAnEnvironmentRestartsIntoSignInOnThatEnvironment() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ConfigActivity.class.getName());
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, launcher).setup().get();
        Screen.settle(300);
        assertEquals("PROD", text(config, R.id.config_txt_env));
        assertEquals("V1: https://cloud.example/api/users/\nV2: https://api.example/v2/driver/",
                text(config, R.id.config_txt_more_info));

        config.findViewById(R.id.config_btn_change_env).performClick();
        Screen.settle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(4, list.getCount()); // STAGING, PROD, QA, SANDBOX
        // STAGING's position is found by its text, so the test does not depend on the order of the
        // four entries.
        int staging = 0;
        while (!"STAGING".equals(list.getItemAtPosition(staging))) {
            staging++;
        }

        System.setSecurityManager(new RefuseExit());
        Intent restart;
        try {
            try {
                // The click stores the choice and triggers ProcessPhoenix, whose exit call throws
                // here; reaching fail would mean no exit was attempted.
                list.performItemClick(null, staging, staging);
                fail("ProcessPhoenix did not end the process");
            } catch (SecurityException refused) {
                // the process ends here
            }
            assertTrue(config.isFinishing());
            Intent phoenix = Shadows.shadowOf(config).getNextStartedActivity();
            assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());
            // The component is dropped before the ProcessPhoenix activity runs, because a new
            // process would start without it.
            endProcess();

            // the ":phoenix" process starts the restart intents, then ends itself too
            try {
                // create() alone runs ProcessPhoenix's onCreate, which starts the saved restart
                // intent and then exits.
                Robolectric.buildActivity(ProcessPhoenix.class, phoenix).create();
                fail("ProcessPhoenix did not end its process");
            } catch (SecurityException refused) {
                // ends here
            }
            // Robolectric records activities started from any context on the application's shadow,
            // so the restart intent is read there.
            restart = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } finally {
            // Clearing in finally matters because the manager is JVM-wide and would otherwise
            // refuse every later exit.
            System.setSecurityManager(null);
        }
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());

        // the new process: the app starts anew, reading the stored environment
        RuntimeEnvironment.getApplication().onCreate();
        // onCreate rebuilt the component, so STAGING can only have come from storage that outlived
        // endProcess.
        assertEquals("STAGING", DriverApp.component().configStore().getEnv());
        try {
            // Signing out with an unknown session fails with an HTTP error, but the error's
            // response still carries the request URL, which shows apiTwo now uses the staging
            // base.
            DriverApp.component().apiTwo().signOut("no-session").toBlocking().first();
            fail("signed out without a session");
        } catch (HttpException e) {
            assertEquals("http://staging.api.example/v2/driver/sign-out?LoginSessionKey=no-session",
                    e.response().raw().request().url().toString());
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        Screen.settle(1500);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_inp_name).getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** As the process's end would: the app's process-wide component is gone. */
    private static void endProcess() throws Exception {
        // appComponent is static, so set takes null as the instance and writes null into it.
        Field component = DriverApp.class.getDeclaredField("appComponent");
        component.setAccessible(true);
        component.set(null, null);
    }
}

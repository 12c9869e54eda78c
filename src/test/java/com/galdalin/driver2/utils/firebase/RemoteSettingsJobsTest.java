/*
 * Runs the app with no remote settings supplied and checks that the defaults hold in three places.
 * At launch the login form is visible and no update dialog is shown. The overtime broadcast, fired
 * by sending the receiver's PendingIntent for a task while MainActivity is up, quotes a 15-minute
 * wait. A successful delivery goes straight to the recipient form with the recipient chooser
 * hidden.
 */
package com.galdalin.driver2.utils.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.overtime.PickupOvertimeReceiver;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RemoteSettingsJobsTest {

    @Test
    public void withoutRemoteValuesTheDefaultsHold() throws Exception {
        Activity login = Screen.launch();
        assertNull(ShadowDialog.getLatestDialog()); // no update asked for
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_inp_name).getVisibility());

        // The task row must be listed before the overtime broadcast is sent and before the row is
        // used to reach the detail screen.
        Screen.signIn("081200000001", "budi1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        View root = main.getWindow().getDecorView();
        Screen.waitRealTime(() -> Screen.findAny(root, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340") != null);

        // the pickup waiting time is over: 15 minutes
        PickupOvertimeReceiver.getPendingIntent(Task.newBuilder().withTaskID(101).build()).send();
        // The overtime text appearing in MainActivity shows the broadcast reached the screen.
        Screen.waitRealTime(() -> main.findViewById(R.id.overtime_text) != null);
        assertEquals("You have waited more than 15 minutes at the pickup. Was the pickup successful?",
                ((TextView) main.findViewById(R.id.overtime_text)).getText().toString());

        // the delivery proof opens the recipient form at once: the recipient chooser is off
        View row = Screen.findAny(root, "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the address text to the RecyclerView's direct child, so the
        // click lands on the whole row.
        row.performClick();
        Screen.waitRealTime(() -> main.findViewById(R.id.order_detail_stubutton) != null);
        Screen.settle(1000);
        Screen.slide(main.findViewById(R.id.order_detail_stubutton));
        Screen.waitRealTime(() -> main.findViewById(R.id.action_chooser_btn_success) != null);
        // The success path, unlike the report path, leads to the delivery proof screen.
        main.findViewById(R.id.action_chooser_btn_success).performClick();
        Screen.waitRealTime(() -> main.findViewById(R.id.order_proof_data_recipient_container) != null);
        Screen.settle(1500);
        // The recipient form must be shown while the chooser's check container stays hidden.
        assertTrue(main.findViewById(R.id.order_proof_data_recipient_container).isShown());
        assertTrue(!main.findViewById(R.id.order_proof_data_check_container).isShown());
    }
}

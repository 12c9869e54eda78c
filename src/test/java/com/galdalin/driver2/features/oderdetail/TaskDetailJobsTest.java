/*
 * Drives the task detail opened from the task list, with helpers shared from TaskListJobsTest. It
 * checks the shown texts, and that the call and SMS buttons start the phone and messaging intents
 * and record the contact in the task metadata store. It also checks that sliding the slide button
 * opens the action chooser.
 */
package com.galdalin.driver2.features.oderdetail;

import static com.galdalin.driver2.features.order.tasklist.TaskListJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.order.tasklist.TaskListJobsTest;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TaskDetailJobsTest {

    @Test
    public void detailShowsTheTaskLetsTheDriverCallAndSlidesOnToTheChooser() {
        TaskListJobsTest.signIn();
        MainActivity main = TaskListJobsTest.openMain();
        TaskListJobsTest.openRow(main, 1, 201);
        TaskDetailController detail = (TaskDetailController) find(main.getMainRouter(), TaskDetailController.class);
        // The task is read back from the controller's arguments, keyed by Task's simple class
        // name.
        Task task = detail.getArgs().getParcelable(Task.class.getSimpleName());
        List<String> shown = Screen.texts(detail.getView());
        // The total is 350000 + 95000 = 445000, formatted as currency.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Rina Kusuma",
                "Jl. Sabang No. 17, Menteng, Jakarta Pusat 10340", "2", "Cash on delivery",
                Utils.convertNumberToCurrency(350000 + 95000))));

        // Both buttons are clicked before any intent is read, so the two intents come back in
        // reverse order.
        detail.getView().findViewById(R.id.order_detail_btn_call).performClick();
        detail.getView().findViewById(R.id.order_detail_btn_sms).performClick();
        Screen.settle(500);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertEquals("smsto:+6281377770010", app.getNextStartedActivity().getDataString()); // the latest first
        Intent call = app.getNextStartedActivity();
        // ACTION_CALL places the call directly rather than opening the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+6281377770010", call.getDataString());
        // Contacting the customer is recorded for this task in the metadata store.
        assertTrue(DriverApp.component().driverAppStore().getTaskMetaDataStore().isHaveContactUser(task).toBlocking().first());

        // Sliding the button moves on to the action chooser.
        Screen.slide(detail.getView().findViewById(R.id.order_detail_stubutton));
        Screen.settle(1000);
        assertTrue(Screen.topControllers(main).contains("TaskActionChooserController"));
    }
}

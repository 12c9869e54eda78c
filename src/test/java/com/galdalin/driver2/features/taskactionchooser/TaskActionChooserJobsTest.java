/*
 * Checks that the action chooser, reached by sliding the task detail's button, routes a fail to
 * the report screen and a success to the proof screen, closing itself each time. It reuses
 * TaskListJobsTest to sign in, open main and open the row for task 201, and finds controllers on
 * main's routers. A fail choice also records the task's unique id and the time of the choice in
 * the analytics preferences.
 */
package com.galdalin.driver2.features.taskactionchooser;

import static com.galdalin.driver2.features.order.tasklist.TaskListJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.preferences.analytics.ActionChoseData;
import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.oderdetail.TaskDetailController;
import com.galdalin.driver2.features.order.tasklist.TaskListJobsTest;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TaskActionChooserJobsTest {

    @Test
    public void failOpensTheReportAndSuccessTheProofAfterKeepingTheTimeOfTheChoice() {
        TaskListJobsTest.signIn();
        MainActivity main = TaskListJobsTest.openMain();
        TaskListJobsTest.openRow(main, 1, 201);
        TaskDetailController detail = (TaskDetailController) find(main.getMainRouter(), TaskDetailController.class);
        // The detail's task is read from its arguments under the Task class's simple name, so its
        // unique id can be compared with the record.
        Task task = detail.getArgs().getParcelable(Task.class.getSimpleName());

        long before = System.currentTimeMillis();
        choose(main, detail.getView(), R.id.action_chooser_btn_fail);
        List<String> top = Screen.topControllers(main);
        assertTrue(top.toString(), top.contains("ReportOrderController"));
        assertFalse(top.contains("TaskActionChooserController"));
        // kept for the analytics sender: which task, and when (server time) the driver chose
        ActionChoseData chosen = new AnalyticDataStore(DriverApp.component().preferences()).getActionChooseData();
        assertEquals(task.getTaskUniqueId(), chosen.getTaskIdentifier());
        // The stored time is parsed back with the API date format. A minute of slack allows for
        // the recorded time not matching the local clock.
        long at = DateUtils.formatDate(DateUtils.API_DATE_FORMAT, chosen.getTime(), null).getTime();
        assertTrue(chosen.getTime(), Math.abs(at - before) < 60_000);

        // Back leaves the report screen for the detail, which is slid again for the success
        // choice.
        main.onBackPressed();
        Screen.settle(500);
        choose(main, detail.getView(), R.id.action_chooser_btn_success);
        top = Screen.topControllers(main);
        assertTrue(top.toString(), top.contains("TaskProofController"));
        assertFalse(top.contains("TaskActionChooserController"));
    }

    /** Slides the detail on, then taps one of the chooser's buttons. */
    private static void choose(MainActivity main, View detail, int button) {
        // The chooser appears on the overlay router, so it is looked up there after waiting a
        // second for it to show.
        Screen.slide(detail.findViewById(R.id.order_detail_stubutton));
        Screen.settle(1000);
        find(main.getOverlayRouter(), TaskActionChooserController.class).getView().findViewById(button).performClick();
        Screen.settle(1000);
    }
}

/*
 * Tests the order of back presses on the main screen. The overlay goes first, then stacked
 * screens, and at the root a first press only warns. Each press through back settles 400 ms and
 * returns the controllers on top, so a test can compare stacks before and after.
 */
package com.galdalin.driver2.features.main.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.galdalin.driver.R;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Back on the main screen: overlay first, then stacked screens (Routes), then ExitBlocker. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainBackTest {

    private static List<String> back(MainActivity main) {
        main.onBackPressed();
        Screen.settle(400);
        return Screen.topControllers(main);
    }

    @Test
    public void backStepsDownOverlayAndScreensButKeepsTheMainScreen() {
        MainActivity main = Screen.signedInMain(0);
        // The change log overlay appears after sign-in, and one back closes it.
        assertTrue(Screen.topControllers(main).contains("ChangeLogController"));
        assertFalse(back(main).contains("ChangeLogController"));

        RecyclerView orders = (RecyclerView) main.findViewById(R.id.order_recyclerview);
        // Opens the first task row's detail, then checks that back returns to the pager.
        orders.getChildAt(0).performClick();
        Screen.settle(500);
        assertTrue(Screen.topControllers(main).contains("TaskDetailController"));
        List<String> afterDetail = back(main);
        assertFalse(afterDetail.contains("TaskDetailController"));
        assertTrue(afterDetail.contains("TaskListPagerController"));

        // Pushes the pending-task screen through the navigator, then checks that back returns to
        // the MainController root.
        main.navigator.goToPendingTask();
        Screen.settle(500);
        assertEquals("PendingTaskController", Screen.topControllers(main).get(0));
        List<String> atRoot = back(main);
        assertEquals("MainController", atRoot.get(0));

        // At the root the first back only warns; the main screen keeps its parts.
        assertEquals(atRoot, back(main));
        assertFalse(main.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitTakesTwoBacksWithinASecond() throws InterruptedException {
        MainActivity main = Screen.signedInMain(0);
        back(main); // closes the change log overlay
        back(main);
        // Waiting past one second puts the next press in a new window, so it only warns again.
        Thread.sleep(1100);
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertFalse(main.isFinishing());
        // A direct press, without back's 400 ms settle, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

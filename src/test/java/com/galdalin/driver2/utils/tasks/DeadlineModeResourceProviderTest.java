/*
 * Checks how a task's time to deadline and its kind choose a DeadlineMode, and from it the card
 * background, text colour and map pin. task builds a task whose deadline lies a given number of
 * minutes from now. look joins the mode and the three resources into one string, so a single
 * assertEquals compares all four against expectations built from the named resources.
 */
package com.galdalin.driver2.utils.tasks;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.galdalin.driver.R;
import com.galdalin.driver.data.GsonInstance;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver.data.utils.tasks.TaskDeadlineExtension;
import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;

@RunWith(AppRunner.class)
public class DeadlineModeResourceProviderTest {

    /** A task of the given type and trip type whose deadline is the given minutes from now. */
    private static Task task(String type, String trip, int minutes) {
        // The minutes are multiplied as a long so large offsets cannot overflow int, and DateUtils
        // formats the deadline in the form the Task parsing reads back.
        String deadline = DateUtils.formatToString(new Date(System.currentTimeMillis() + minutes * 60_000L));
        return GsonInstance.getInstance().getGson().fromJson("{\"TaskID\":1,\"TaskType\":\"" + type
                + "\",\"Deadline\":\"" + deadline + "\",\"OrdersInSameLocation\":[{\"TripType\":\"" + trip + "\"}]}", Task.class);
    }

    /** Card background, text colour and map pin of the task, as the list and the map choose them. */
    private static String look(Task task) {
        DeadlineMode mode = TaskDeadlineExtension.getDeadlineMode(task);
        return mode + " " + DeadlineModeResourceProvider.getBackground(mode) + " "
                + DeadlineModeResourceProvider.getTextColor(mode) + " "
                + DeadlineModeResourceProvider.getMarkerIcon(mode, task.getTaskType());
    }

    private static String look(DeadlineMode mode, int background, int text, int pin) {
        return mode + " " + background + " " + text + " " + pin;
    }

    @Test
    public void coloursFollowTheDeadlineAndTheWarningWindowOfTheTaskKind() {
        // Far means a white card, black text and the plain pin; near and over both use white text
        // and the urgent pin, and differ only in the orange or red card.
        String farPickup = look(DeadlineMode.FAR, R.drawable.bg_order_card_white, Color.BLACK, R.drawable.ic_pin_pick_up);
        String nearPickup = look(DeadlineMode.NEAR, R.drawable.bg_order_card_orange, Color.WHITE, R.drawable.ic_pin_pick_up_urgent);
        String overPickup = look(DeadlineMode.OVER, R.drawable.bg_order_card_red, Color.WHITE, R.drawable.ic_pin_pick_up_urgent);
        // first-leg pickup: warned one hour ahead
        assertEquals(farPickup, look(task("pickup", "1", 70)));
        // 70 and 50 minutes sit on either side of the one-hour first-leg window, and -1 is already
        // past; the margins of several minutes keep the clock moving during the test from crossing
        // a boundary.
        assertEquals(nearPickup, look(task("pickup", "1", 50)));
        assertEquals(overPickup, look(task("pickup", "1", -1)));
        // interhub: two hours
        assertEquals(farPickup, look(task("pickup", "2", 130)));
        assertEquals(nearPickup, look(task("pickup", "2", 110)));
        // last-leg drop-off: three hours
        assertEquals(look(DeadlineMode.FAR, R.drawable.bg_order_card_white, Color.BLACK, R.drawable.ic_pin_drop_off),
                look(task("dropoff", "3", 190)));
        // 190 and 170 minutes sit on either side of the three-hour last-leg drop-off window, which
        // uses the drop-off pins.
        assertEquals(look(DeadlineMode.NEAR, R.drawable.bg_order_card_orange, Color.WHITE, R.drawable.ic_pin_drop_off_urgent),
                look(task("dropoff", "3", 170)));
        // no deadline at all is never urgent
        Task none = GsonInstance.getInstance().getGson().fromJson("{\"TaskType\":\"dropoff\"}", Task.class);
        // A task with no deadline at all stays FAR.
        assertEquals(DeadlineMode.FAR, TaskDeadlineExtension.getDeadlineMode(none));
    }
}

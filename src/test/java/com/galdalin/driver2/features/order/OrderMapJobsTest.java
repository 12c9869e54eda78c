/*
 * Checks the order map screen: one pin per open task, with an icon by task type and urgency, plus
 * one for the driver's position. It also checks that a tap and slide open the start screen with
 * the task as the server gives it at that moment. Pins are read as ImageViews in the first child
 * of the map container. Each pin's Marker tag id is resolved to a Task through the controller's
 * adapter, and each icon is named by its drawable's resource entry.
 */
package com.galdalin.driver2.features.order;

import static com.galdalin.driver2.features.order.tasklist.TaskListJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.pickup.PickupStatusParam;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.order.tasklist.TaskListJobsTest;
import com.galdalin.driver2.features.orderstart.TaskStartController;
import com.galdalin.host.AppRunner;
import com.galdalin.host.Screen;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OrderMapJobsTest {

    @Test
    public void markersShowTheTasksAndATapOpensTheDetailThenTheTaskFromTheServer() {
        String key = TaskListJobsTest.signIn();
        MainActivity main = TaskListJobsTest.openMain();
        // The title's secondary action opens the map. The GPS fix afterwards lets the
        // current-location pin appear.
        main.findViewById(R.id.cv_title_btn_action_secondary).performClick();
        Screen.settle(1000);
        Screen.gps(-6.2, 106.8);
        Screen.settle(1500);

        OrderMapController map = (OrderMapController) find(main.getMainRouter(), OrderMapController.class);
        ViewGroup pins = (ViewGroup) ((ViewGroup) map.getView().findViewById(R.id.order_map_map_container)).getChildAt(0);
        Map<Integer, ImageView> pinOf = new HashMap<>();
        Map<Integer, String> iconOf = new HashMap<>();
        for (int i = 0; i < pins.getChildCount(); i++) {
            ImageView pin = (ImageView) pins.getChildAt(i);
            Task task = map.adapter.getItem(((Marker) pin.getTag()).getId());
            // A marker with no task, such as the position pin, is keyed 0. Any second such pin
            // would overwrite the first in both maps.
            int id = task == null ? 0 : task.getTaskID();
            pinOf.put(id, pin);
            iconOf.put(id, RuntimeEnvironment.getApplication().getResources()
                    .getResourceEntryName(Shadows.shadowOf(pin.getDrawable()).getCreatedFromResId()));
        }
        // seven open tasks (the inactive 204 has none) and the driver's own position
        assertEquals(8, pins.getChildCount());
        assertEquals("ic_pin_current_location", iconOf.get(0));
        assertEquals("ic_pin_pick_up", iconOf.get(101));
        assertEquals("ic_pin_pick_up_urgent", iconOf.get(103));
        assertEquals("ic_pin_drop_off_urgent", iconOf.get(201));
        assertEquals("ic_pin_drop_off", iconOf.get(203));

        pinOf.get(103).performClick();
        Screen.settle(1000);
        OrderMapDetailController card = (OrderMapDetailController) find(main.getMainRouter(), OrderMapDetailController.class);
        List<String> shown = Screen.texts(card.getView());
        assertTrue(shown.toString(), shown.contains("EDS00240006"));
        assertTrue(shown.contains("Jl. Mangga Dua Raya Blok C No. 3, Sawah Besar, Jakarta Pusat 10730"));

        // the server's state moves on meanwhile: the slide must hand over the task as GET tasks/103 gives it now
        DriverApp.component().apiTwo().startPickup(key, new PickupStatusParam(
                Collections.singletonList("6a1d0000-0000-4000-8000-00000003a986"), -6.2, 106.8, null))
                .toBlocking().first();
        // The start call above changes the order on the server after the card has loaded. The
        // status id checked below (24) must come from the fresh server copy, not from the map's
        // list.
        Screen.slide(card.getView().findViewById(R.id.order_map_detail_stubutton));
        Screen.settle(1500);
        TaskStartController start = (TaskStartController) find(main.getMainRouter(), TaskStartController.class);
        // The start screen receives its task in the controller args, keyed by the Task class's
        // simple name.
        Task opened = start.getArgs().getParcelable(Task.class.getSimpleName());
        assertEquals(103, opened.getTaskID());
        assertEquals(24, opened.getOrders().get(0).getOrderStatus().getOrderStatusID());
    }
}

/*
 * Supplies the two pages of the task-list pager, each a TaskListController in its own router: page
 * 0 shows PICKUP and page 1 shows DELIVERY.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.content.Context;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;

public class TaskListPagerAdapter extends RouterPagerAdapter {
    public TaskListPagerAdapter(Controller host) {
        super(host);
    }

    @Override
    public void configureRouter(Router router, int position) {
        // Any position other than 0 maps to DELIVERY. Since getCount returns 2, that is only
        // position 1.
        Controller controller = new TaskListController(position == 0 ? TabType.PICKUP : TabType.DELIVERY);
        router.setRoot(RouterTransaction.with(controller));
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the application context, so they don't need the host to have an activity.
        Context context = DriverApp.appContext();
        return context.getString(position == 0 ? R.string.pickup : R.string.delivery);
    }
}

/*
 * Supplies the two pages of the history pager, each backed by its own router whose root is a
 * HistoryListController. Position picks both the trip type and the tab title. Position 0 is
 * FIRSTLEG with the pickup title; any other position is LASTLEG with the delivery title.
 */
package com.galdalin.driver2.features.history;

import android.content.Context;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver2.DriverApp;

public class HistoryPagerAdapter extends RouterPagerAdapter {

    public HistoryPagerAdapter(Controller host) {
        super(host);
    }

    @Override
    public void configureRouter(Router router, int position) {
        // The root is set only once per router, so a restored or reused page keeps its existing
        // list controller and state.
        if (!router.hasRootController()) {
            router.setRoot(
                    RouterTransaction.with(new HistoryListController(position == 0 ? TripType.FIRSTLEG : TripType.LASTLEG)));
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with configureRouter and getPageTitle, which only tell 0 apart from
        // everything else.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context appContext = DriverApp.appContext();
        return appContext.getString(position == 0 ? R.string.pickup : R.string.delivery);
    }

}

/*
 * Hosts the trip-type tabs of the order history. It binds a tab strip and a view pager, then gives
 * the pager the injected HistoryPagerAdapter, whose pages are the per-trip-type list controllers.
 */
package com.galdalin.driver2.features.history;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.ui.TabLayoutUtils;

import javax.inject.Inject;

public class HistoryPagerController extends AbsDriverController {

    @BindView(R.id.history_list_pager_tab)
    TabLayout tabLayout;

    @BindView(R.id.history_list_pager_viewpager)
    ViewPager viewPager;

    @Inject
    HistoryPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_history_list_pager;
    }

    @Override
    protected void onInit() {
        // Keeping the view on detach also keeps the pager and the pages it already built.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onSetupComponent() {
        component().inject(this);
    }

    @Override
    protected void onViewBound(View view) {
        TabLayoutUtils.setDivider(tabLayout);
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's count and page titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}

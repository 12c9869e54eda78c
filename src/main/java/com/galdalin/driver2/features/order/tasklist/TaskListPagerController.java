/*
 * Hosts the pickup and delivery task lists as tabs over a ViewPager and shows a pickup counter on
 * the first tab. onViewBound binds the presenter, attaches the pager adapter and links the tabs to
 * the pager. It then installs the counter tab view and last posts a refresh event on the bus. The
 * counter updates from EventTaskLoaded events for as long as the controller's lifecycle binding
 * lasts.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventTaskRefresh;
import com.galdalin.driver2.features.order.tasklist.event.EventTaskLoaded;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.TabLayoutUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class TaskListPagerController extends AbsDriverController implements TaskListPagerView {

    @BindView(R.id.controller_order_tablayout) TabLayout tabLayout;
    @BindView(R.id.controller_order_viewpager) ViewPager viewPager;

    @Inject TaskListPagerAdapter pagerAdapter;
    @Inject RxBus bus;
    @Inject TaskListPagerPresenter presenter;
    @Inject MainNavigator navigator;

    @Override protected void onInit() {
        // RETAIN_DETACH keeps this view, and so the pager and its pages, while the controller is
        // detached.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onSetupComponent() {
        component().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_task_list_pager;
    }

    @Override protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        TabLayoutUtils.setDivider(tabLayout);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so it must run before
        // setupTabCounter looks up tab 0.
        tabLayout.setupWithViewPager(viewPager);
        setupTabCounter();
        iniTasks();
    }

    private void iniTasks() {
        // The refresh event is sent on a later turn of the main thread's message queue rather than
        // during onViewBound.
        viewPager.post(() -> bus.post(new EventTaskRefresh()));
    }

    private void setupTabCounter() {
        // The tab layout is passed as parent but the view is not attached; setCustomView attaches
        // it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_task_list_page, tabLayout, false);
        TextView txtCounter = ButterKnife.findById(view, R.id.task_tab_txt_counter);
        // the counter is shown on the pickup tab
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        // Without a first tab, no custom view is set and nothing subscribes, so the counter never
        // appears.
        if (tab != null) {
            tab.setCustomView(view);

            // bindToLifecycle ends the subscription with the controller. observeOn moves updates
            // to the main thread because they touch views. The counter is made visible on the
            // first loaded event.
            bus.filteredObservable(EventTaskLoaded.class)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(eventTaskLoaded -> {
                        txtCounter.setVisibility(View.VISIBLE);
                        txtCounter.setText(String.valueOf(eventTaskLoaded.getTaskPickupCount()));
                    }, ErrorHandler::handleError);
        }
    }

}

/*
 * Shows one tab's list of past orders for a single trip type and serves as the view for
 * HistoryPresenter. When the view is bound it attaches the presenter, requests the first page,
 * wires the recycler with spacing, paging and keyboard dismissal, and subscribes to search queries
 * on the bus. Pull-to-refresh and the error view's retry both reload from the first page. The trip
 * type travels in the argument bundle and is read back from there wherever it is needed. The
 * presenter calls back into showLoading, showContent and showEmptyView.
 */
package com.galdalin.driver2.features.history;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.history.events.EventSearchHistory;
import com.galdalin.driver2.features.history.events.EventSearchHistoryMode;
import com.galdalin.driver2.features.history.events.EventSearchHistoryUtils;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ActivityHelper;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.recyclerviews.Paginate;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.views.ErrorView;

import java.util.List;

import javax.inject.Inject;

public class HistoryListController extends AbsDriverController implements HistoryView {
    /**
     * Stores the trip type under the key that getTripType reads. The Bundle constructor is the one
     * Conductor uses to recreate the controller, so the key string must match in both places.
     */
    public HistoryListController(TripType tripType) {
        this(new BundleBuilder().putSerializable("HistoryList.TripType", tripType).build());
    }

    public HistoryListController(Bundle args) {
        super(args);
    }

    @BindView(R.id.controller_history_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.controller_history_error_view)
    ErrorView errorView;

    @BindView(R.id.controller_history_rv)
    RecyclerView recyclerView;

    @Inject
    HistoryAdapter adapter;

    @Inject
    HistoryPresenter presenter;

    @Inject
    MainNavigator navigator;

    @Inject
    RxBus bus;

    @Override
    protected void onInit() {
        // RETAIN_DETACH keeps the view while the controller is detached, so loaded rows and scroll
        // position survive switching tabs.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onSetupComponent() {
        // Fills adapter, presenter, navigator and bus; this must happen before onViewBound uses
        // them.
        component().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_history;
    }

    @Override
    protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        // false means a first-page load, so the presenter resets paging before fetching.
        loadHistories(false);

        RecyclerViewAttacher.with(recyclerView)
                .adapter(adapter)
                .itemDecoration(new VerticalSpaceItemDecoration((int) Sizes.dp2px(8)))
                .build();

        // Paging is driven by a callback built from this controller's trip type and its presenter.
        Paginate.attach(recyclerView)
                .withCallback(createCallback())
                .install();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of a drag, hides the soft keyboard.
                ActivityHelper.dismissKeyboard(getActivity());
            }
        });

        setupBus();

        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(() -> loadHistories(false));
    }

    private HistoryPagingCallback createCallback() {
        return new HistoryPagingCallback(getTripType(), presenter);
    }

    private TripType getTripType() {
        return (TripType) getArgs().getSerializable("HistoryList.TripType");
    }

    private void loadHistories(boolean isLoadMore) {
        presenter.loadHistories(isLoadMore, getTripType());
    }

    private void setupBus() {
        TripType tripType = getTripType();
        // The trip type is captured once before subscribing. Only queries that pass isAbleToQuery
        // reach the presenter, and the subscription is tied to the controller's lifecycle through
        // bindToLifecycle.
        bus.filteredObservable(EventSearchHistory.class)
                .map(EventSearchHistory::getQuery)
                .filter(EventSearchHistoryUtils::isAbleToQuery)
                .compose(bindToLifecycle())
                .subscribe(query -> presenter.search(query, tripType), ErrorHandler::handleError);
    }

    @Override
    public void showError(Throwable throwable) {
        // The online check only picks the message and icon: server-busy when online, no-internet
        // otherwise.
        boolean isOnline = Utils.isOnline();
        int caption = isOnline ? R.string.error_server_bussy : R.string.error_no_internet;
        int drawable = isOnline ? R.drawable.ic_server_busy : R.drawable.ic_offline;

        // A null throwable counts as no error and hides the error view. Otherwise retry reloads
        // from the first page.
        if (throwable != null) {
            errorView.showErrorWith(caption, drawable, view -> loadHistories(false));
        } else {
            errorView.hide();
        }
    }

    @Override
    public void showLoading(boolean isShowLoading, int showTypes) {
        // The presenter sends 2 for a fresh load and 1 for a load-more start, and sends 2 at the
        // end of every load. So the refresh spinner turns on only for fresh loads, and every
        // finished load turns it off. 0 is accepted here as well.
        if ((showTypes == 0 || showTypes == 2)) {
            refreshLayout.setRefreshing(isShowLoading);
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            // The empty state is shown with no retry listener.
            errorView.showErrorWith(R.string.error_history_no_history, R.drawable.ic_no_cod, null);
        } else {
            errorView.hide();
        }
    }

    @Override
    public void showContent(Pair<List<HistoryOrder>, Boolean> listBooleanPair) {
        List<HistoryOrder> historyOrders = listBooleanPair.first;
        // The Boolean is the presenter's isFirstPage flag and is passed to pushData with the rows.
        // The full redraw follows.
        adapter.pushData(historyOrders, listBooleanPair.second);
        adapter.notifyDataSetChanged();
        // The listener is replaced on every delivered page. A click ends search mode on the bus,
        // then opens the detail screen through the parent's router, because this controller is the
        // root of a child router inside the pager.
        adapter.setOnItemClickListener(position -> {
            bus.post(EventSearchHistoryMode.end());

            Controller controller = getParentController();
            // Without a parent, a click only ends search mode and navigates nowhere.
            if(controller != null) {
                navigator.goToHistoryDetail(controller.getRouter(), adapter.getItem(position));
            }
        });
    }
}

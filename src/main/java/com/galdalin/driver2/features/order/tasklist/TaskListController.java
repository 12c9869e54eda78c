/*
 * Shows one tab of the task list: a swipe-to-refresh RecyclerView of tasks, an error or empty
 * view, and a bottom bar with the number of tasks left. The tab type is stored in the args Bundle
 * so the controller can be rebuilt from it. onViewBound wires the adapter, click handlers and
 * refresh to the presenter, then asks the presenter to listen to that tab's task state. The
 * presenter then drives the screen through showContent, showLoading, showError, showEmptyErrorView
 * and showBottomInfo.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver.uikit.BottomTaskInfoView;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.utils.ui.ViewUtils;
import com.galdalin.driver2.views.ErrorView;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public class TaskListController extends AbsDriverController implements TaskListView {

    /**
     * Bundle key under which the TabType is stored as a Serializable.
     */
    private static final String TAB_TYPE_KEY = "TaskList.TabType";

    @BindView(R.id.order_recyclerview) RecyclerView recyclerView;
    @BindView(R.id.order_swipe_refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.main_order_no_order_view) ErrorView errorView;
    @BindView(R.id.main_order_bottom_task_info) BottomTaskInfoView bottomView;

    @Inject TaskListAdapter adapter;
    @Inject TaskListPresenter presenter;
    @Inject MainNavigator navigator;

    /**
     * Goes through the Bundle constructor so the tab type lives in the controller's args rather
     * than in a field.
     */
    public TaskListController(TabType tabType) {
        this(new BundleBuilder().putSerializable(TAB_TYPE_KEY, tabType).build());
    }

    public TaskListController(Bundle args) {
        super(args);
    }

    @Override protected void onInit() {
        // RETAIN_DETACH keeps the view while the controller is detached, so the bound views and
        // list state are kept too.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override protected void onSetupComponent() {
        // Fills adapter, presenter and navigator, which onViewBound then uses.
        component().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_list;
    }

    @Override
    protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        RecyclerViewAttacher.with(recyclerView)
            .adapter(adapter)
            .itemDecoration(new VerticalSpaceItemDecoration((int) Sizes.dp2px(16)))
            .build();
        // A tap on a row opens the order detail. A tap on the row's order-number area opens the
        // package list instead.
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setOnOrderClick(this::fetchAllPackageCurrentTask);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this::loadTask);
        bottomView.setOnActionClickListener(() -> navigator.goToPendingTask());

        // If the key is missing this yields null, and the null goes to the presenter unchanged.
        TabType tabType = (TabType) getArgs().getSerializable(TAB_TYPE_KEY);
        presenter.listenToTaskListState(tabType);
    }

    //region Fetch packages

    private void fetchAllPackageCurrentTask(@NonNull Task task) {
                // Opens the package list in show-only mode, with order-proof statuses built from
                // the task's orders.
                navigator.showPackageListController(
                        PackageListProps.newBuilder()
                                .withIsShowOnly(true)
                                .withTask(task)
                                .withStatuses(OrderProofStatusUtils.makeFromOrders(task.getOrders()))
                                .build()
                );
    }


    //endregion

    private void onItemClicked(int position) {
        // The detail screen is pushed on the parent controller's router, not on this controller's.
        // Preconditions throws if there is no parent.
        if (shouldPerformClickRow(position)) {
            Controller controller = getParentController();
            Preconditions.checkNotNull(controller, "Parent controller must not be null!");
            navigator.pushToOrderDetail(controller.getRouter(), adapter.getItem(position));
        }
    }

    private void loadTask() {
        presenter.loadTaskList();
    }

    // only active tasks can be opened
    private boolean shouldPerformClickRow(int position) {
        return adapter.getItem(position).isActive();
    }

    @Override
    public void showError(Throwable throwable) {

        // A NoSuchElementException only raises an error toast. The snackbar, list and error view
        // are left as they are.
        boolean isTaskNotFound = throwable instanceof NoSuchElementException;
        if(isTaskNotFound) {
            Toasts.showError(throwable);
            return;
        }

        boolean isOnline = Utils.isOnline();
        boolean isNetworkError = NetworkUtils.isNetworkException(throwable);
        boolean isEmpty = adapter.isEmpty();

        // The last argument is true when the device is offline.
        Toasts.showSnackBarError(recyclerView, throwable, !isOnline);

        // The error view is hidden only when the device is offline, the list already has rows and
        // the failure is a network error, so the existing rows stay visible. For example, a server
        // error while online still shows the server-busy view, even over a full list.
        if (!isOnline && !isEmpty && isNetworkError) {
            errorView.hide();
        } else {
            int msg = isOnline ? R.string.error_server_bussy
                : R.string.error_no_internet;
            int drawbale = isOnline ? R.drawable.ic_server_busy : R.drawable.ic_offline;
            // The retry action on the error view reloads the list through the presenter.
            errorView.showErrorWith(msg, drawbale, view -> loadTask());
        }
    }

    @Override
    public void showLoading(boolean isShowLoading, int type) {
        // Only types 0 and 2 drive the refresh spinner; any other type is ignored here.
        if(type == 2 || type == 0)
            refreshLayout.setRefreshing(isShowLoading);
    }

    @Override public void showContent(List<Task> tasks) {
        // The whole list is redrawn after the new data is pushed.
        adapter.pushData(tasks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBottomInfo(boolean isShow, int taskLeft) {
        // Waits until the bottom bar is measured, so getHeight returns its real size. Hiding
        // slides the bar down by its full height and showing moves it back to 0. The task count is
        // updated in both cases.
        ViewUtils.afterMeasure(bottomView, bottomView -> {
            ViewCompat.animate(bottomView).translationY(isShow ? 0 : bottomView.getHeight());
            bottomView.setTaskLeft(taskLeft);
        });
    }

    @Override
    public void showEmptyErrorView(boolean isShow) {
        if(isShow) {
            errorView.showErrorWith(R.string.error_main_no_order, R.drawable.ic_no_cod);
        } else {
            errorView.hide();
        }
    }


}

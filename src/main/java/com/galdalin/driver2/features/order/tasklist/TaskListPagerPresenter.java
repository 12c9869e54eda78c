/*
 * Presenter for the task pager that, while its view is attached, keeps two use-case streams
 * subscribed: a task load, and one that routes pickup-received signals to the navigator.
 */
package com.galdalin.driver2.features.order.tasklist;

import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver2.features.order.tasklist.usecases.LoadTaskUseCase;
import com.galdalin.driver2.features.order.tasklist.usecases.ShowPickupReceivedUseCase;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.navigator.MainNavigator;

import rx.subscriptions.CompositeSubscription;

public class TaskListPagerPresenter extends AbsPresenter<TaskListPagerView> {
    private final MainNavigator navigator;
    private final LoadTaskUseCase loadTaskUseCase;
    private final ShowPickupReceivedUseCase showPickupReceivedUseCase;

    private CompositeSubscription subscription;

    public TaskListPagerPresenter(
            MainNavigator navigator,
            LoadTaskUseCase loadTaskUseCase,
            ShowPickupReceivedUseCase showPickupReceivedUseCase
    ) {
        this.navigator = navigator;
        this.loadTaskUseCase = loadTaskUseCase;
        this.showPickupReceivedUseCase = showPickupReceivedUseCase;
    }

    private void listenToRefreshAction() {
        // Each attach builds a new composite and overwrites the field, so the previous composite
        // must already have been released in onViewDetached or it stays subscribed.
        subscription = new CompositeSubscription(
                loadTaskUseCase.execute()
                        .subscribe(),
                showPickupReceivedUseCase.execute(navigator::showPickupReceivedController)
                        .subscribe()
        );

    }

    @Override
    protected void onViewAttached() {
        listenToRefreshAction();
    }

    @Override
    protected void onViewDetached() {
        // Hands the composite to RxUtil with a callback that nulls the field, pairing each attach
        // with one release.
        RxUtil.unsubscribe(subscription, () -> subscription = null);
    }

    @Override
    protected Class<TaskListPagerView> getClassOfView() {
        return TaskListPagerView.class;
    }
}

/*
 * Presenter for one task-list tab, driven by events on a shared RxBus. On attach it starts a
 * banner listener that combines network status with task-completion events and shows the
 * pending-task count from the store. listenToTaskListState filters broadcast list states down to
 * the tab's trip types. All subscriptions share one lazily created composite, which onViewDetached
 * releases.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.support.v4.util.Pair;

import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver.data.utils.tasks.TaskExtension;
import com.galdalin.driver2.events.EventTaskComplete;
import com.galdalin.driver2.events.EventTaskRefresh;
import com.galdalin.driver2.features.order.tasklist.event.EventTaskListState;
import com.galdalin.driver2.features.order.tasklist.event.EventTaskLoaded;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TaskListPresenter extends AbsPresenter<TaskListView> {
    private final NetworkListener networkListener;
    private final AppStore store;
    private final RxBus rxBus;

    private CompositeSubscription subscription;

    public TaskListPresenter(RxBus rxBus, AppStore store, NetworkListener networkListener) {

        this.networkListener = networkListener;
        this.store = store;
        this.rxBus = rxBus;
    }

    @Override
    protected void onViewAttached() {
        // The banner listener is added on every attach, which relies on the detach step having
        // released the previous composite.
        getSubscription().add(
                startPendingTaskInfoListener()
        );
    }

    private CompositeSubscription getSubscription() {
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }

        return subscription;
    }

    @Override
    protected void onViewDetached() {
        RxUtil.unsubscribe(subscription, () -> subscription = null);
    }

    private Subscription startPendingTaskInfoListener() {

        // A completed task re-checks connectivity, so the pending count is recomputed even when
        // the network state has not changed.
        Observable<Boolean> busObservable = rxBus.filteredObservable(EventTaskComplete.class)
                .map(eventTaskComplete -> Utils.isOnline());

        Observable<Boolean> networkObservable = networkListener
                .getNetworkStatusObservable()
                .distinctUntilChanged();

        return Observable.merge(networkObservable, busObservable)
                .map(isConnected -> {
                    // Offline always maps to (false, 0) and skips the store, so repeated offline
                    // signals collapse in the distinctUntilChanged below.
                    if (!isConnected) return Pair.create(false, 0);
                    //noinspection ConstantConditions
                    int pendingTask = (int) store.getPendingTaskStore().count();
                    return Pair.create(true, pendingTask);
                })
                .distinctUntilChanged()
                .compose(Transformers.applyScheduler())
                .subscribe(
                        pair -> {
                            // The banner shows only when the device is online and at least one
                            // task is pending; for example, (true, 0) hides it and (true, 2) shows
                            // 2.
                            boolean show = pair.first && pair.second > 0;
                            getView().showBottomInfo(show, pair.second);
                        },
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }


    public void listenToTaskListState(TabType tabType) {
        Subscription subscription = rxBus.filteredObservable(EventTaskListState.class)
                .flatMap(state -> {
                    if (state.isContent()) {
                        return Observable.just(state.getTasks())
                                .compose(filterByTrip(tabType))
                                .map(tasks -> new EventTaskListState(
                                        state.isLoading(),
                                        tasks,
                                        state.getError()
                                ));
                    }
                    return Observable.just(state);
                })
                .doOnNext(state -> {
                    if (state.isContent()) {
                        // This step sits ahead of applyScheduler in the chain and sees the list
                        // already filtered for this tab.
                        sendTaskLoadEventIfNeeded(state.getTasks(), tabType);
                    }
                })
                .compose(Transformers.applyScheduler())
                .subscribe(
                        state -> {
                            getView().showLoading(state.isLoading(), 2);

                            if (state.isContent()) {
                                List<Task> tasks = state.getTasks();

                                getView().showContent(tasks);
                                getView().showEmptyErrorView(CollectionUtil.isEmpty(tasks));
                            }

                            if (state.getError() != null) {
                                getView().showError(state.getError());
                            }
                        },
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );


        // Each call adds another subscription to the shared composite, so calling it twice for one
        // view delivers every state twice until detach.
        getSubscription().add(subscription);
    }

    public void loadTaskList() {
        rxBus.post(new EventTaskRefresh());
    }

    private void sendTaskLoadEventIfNeeded(List<Task> tasks, TabType tabType) {
        // Only the pickup tab reports a count: with five tasks, two of them first-leg pickups, it
        // posts EventTaskLoaded(2), and an empty list posts 0.
        if (tabType == TabType.PICKUP) {
            Observable.from(tasks)
                    .filter(TaskExtension::isPickupFirstleg)
                    .count()
                    .firstOrDefault(0)
                    .subscribe(
                            integer -> rxBus.post(new EventTaskLoaded(integer)),
                            ErrorHandler::handleError
                    );
        }
    }

    private Observable.Transformer<List<Task>, List<Task>> filterByTrip(final TabType tabType) {
        // Flattens the list into single tasks, filters them and gathers them back with toList,
        // which emits one list once the single-item source completes; task order is kept.
        return listObservable -> listObservable
                .concatMap(Observable::from)
                .filter(task -> {
                    // Any tab other than DELIVERY is treated as the first-leg tab.
                    final boolean isDeliveryTab = tabType == TabType.DELIVERY;

                    TripType taskTrip = Tasks.getTripType(task);

                    if (!isDeliveryTab) {
                        return taskTrip == TripType.FIRSTLEG && !Tasks.isWaitingForConfirmation(task);
                    }

                    // Tasks waiting for confirmation go to the delivery tab whatever their trip
                    // type and are excluded from the other tab, so a task lands in at most one
                    // tab.
                    return taskTrip == TripType.INTERHUB ||
                            taskTrip == TripType.LASTLEG ||
                            Tasks.isWaitingForConfirmation(task);
                })
                .toList();
    }


    @Override
    protected Class<TaskListView> getClassOfView() {
        return TaskListView.class;
    }
}

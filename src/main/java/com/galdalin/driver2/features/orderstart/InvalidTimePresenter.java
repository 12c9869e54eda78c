/*
 * Sends the driver on after fetching the current time. With no connection it shows the offline
 * state at once. When online, it requests the time with a 10-second timeout and, on success,
 * routes through MainNavigator by task type, last-leg status and active stage. The subscription is
 * kept so that detaching the view cancels a pending request.
 */
package com.galdalin.driver2.features.orderstart;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.rx.TimeGetter;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class InvalidTimePresenter extends AbsPresenter<InvalidTimeView> {

    private final TimeGetter timeGetter;
    private final MainNavigator navigator;
    private final ActiveTaskStore activeTaskStore;
    private Subscription subscription;

    public InvalidTimePresenter(TimeGetter timeGetter, MainNavigator navigator, AppStore appStore) {
        this.timeGetter = timeGetter;
        this.navigator = navigator;
        // Only the ActiveTaskStore is kept from AppStore; it is read when the time arrives, to see
        // whether a pickup has reached ARRIVE.
        this.activeTaskStore = appStore.getActiveTaskStore();
    }

    public void checkTime(Task task) {
        // Connectivity is read once per call; losing the connection mid-request then surfaces as a
        // fetch error or a timeout instead.
        boolean isOnline = Utils.isOnline();

        if (!isOnline) {
            getView().showLoading(false, 2);
        } else {
            getView().showLoading(true, 2);
            // timeout turns a fetch slower than 10 seconds into an error. doOnError switches the
            // view back to the offline state before the error subscriber hands the error to
            // ErrorHandler. Each call replaces subscription, so only the latest request is
            // cancelled on detach.
            subscription = timeGetter.now()
                    .toObservable()
                    .timeout(10, TimeUnit.SECONDS)
                    .compose(Transformers.applyScheduler())
                    .doOnError(throwable -> this.getView().showLoading(false, 2))
                    .subscribe(date -> {
                        boolean isPickup = task.getTaskType() == TaskType.PICKUP;
                        boolean isLastTask = Tasks.isLastLeg(task);
                        // Pickup tasks clear the overlay and open the start screen, or the proof
                        // screen once arrived. Dropoffs open the action chooser on the last leg and
                        // the proof screen on any other.
                        if (isPickup) {
                            // Only the pickup branch removes the overlay; dropoff routes leave it
                            // in place.
                            navigator.removeOverlay();
                            if (activeTaskStore.isActiveTask(task, ActiveTaskStage.ARRIVE)) {
                                navigator.goToTaskProof(task);
                            } else {
                                navigator.goToTaskStart(task);
                            }
                        } else {
                            if (isLastTask) {
                                navigator.showTaskActionChooser(task);
                            } else {
                                navigator.goToTaskProof(task);
                            }
                        }
                    }, throwable -> {
                        ErrorHandler.handleError(throwable, getView());
                    });
        }
    }

    /**
     * A server time that comes after the view has left opens nothing.
     */
    @Override
    protected void onViewDetached() {
        RxUtil.unsubscribe(subscription);
    }

    @Override
    protected Class<InvalidTimeView> getClassOfView() {
        return InvalidTimeView.class;
    }
}

/*
 * Drives the task detail screen. loadTask pulls the Task out of the arguments and shows it, then
 * fills in the distance once the current location arrives. The other methods turn user actions
 * into navigator calls or store writes. startOrder goes through checkTimeValidity first, so no
 * routing happens until the time source reports it is initialized.
 */
package com.galdalin.driver2.features.oderdetail;

import android.os.Bundle;

import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;
import com.google.android.gms.maps.model.LatLng;

import rx.functions.Action0;

public class TaskDetailPresenter extends AbsPresenter<TaskDetailView> {

    private final LocationManager locationManager;
    private final MainNavigator navigator;
    private final TimeGetter timeGetter;
    private final ActiveTaskStore activeTaskStore;
    private final TaskMetaDataStore taskMetaDataStore;

    public TaskDetailPresenter(LocationManager locationManager, MainNavigator navigator, TimeGetter timeGetter, AppStore appStore) {
        this.locationManager = locationManager;
        this.navigator = navigator;
        this.timeGetter = timeGetter;
        // Both stores are fetched from AppStore once here and reused for the presenter's lifetime.
        this.activeTaskStore = appStore.getActiveTaskStore();
        this.taskMetaDataStore = appStore.getTaskMetaDataStore();
    }

    @Override
    protected Class<TaskDetailView> getClassOfView() {
        return TaskDetailView.class;
    }

    void loadTask(Bundle args) {
        Preconditions.checkNotNull(args);
        // The task is stored under its class's simple name as the key; a null bundle or a bundle
        // without that entry is caught by the checks on either side.
        Task task = args.getParcelable(Task.class.getSimpleName());
        Preconditions.checkNotNull(task);

        getView().showContent(task);

        // show distance
        locationManager.getCurrentLocation()
                .flatMap(location -> Tasks.getDistance(task, location))
                .subscribe(distance -> getView().showDistance(distance), ErrorHandler::handleError);
    }

    void markHaveContactUserIfNeeded(Task task) {
        // Both the last-leg check and the write run inside the RxUtil.bg block. Tasks that are not
        // last-leg are left unmarked.
        RxUtil.bg(() -> {
            if (Tasks.isLastLeg(task)) {
                taskMetaDataStore.markHaveContactUser(task);
            }
        });
    }

    void startOrder(Task task) {
        checkTimeValidity(task, () -> {
            // order status id 25 means arrived, 24 means started
            boolean isArrived = Tasks.getOrderStatus(task).getOrderStatusID() == 25;
            boolean isStarted = Tasks.getOrderStatus(task).getOrderStatusID() == 24;
            boolean isLastLeg = Tasks.isLastLeg(task);
            boolean isPickupTask = task.getTaskType() == TaskType.PICKUP;
            boolean isFirstLeg = Tasks.isTripType(task, TripType.FIRSTLEG);
            boolean isPickupFirstLeg = isPickupTask && isFirstLeg;
            boolean isDeliverLastLeg = !isPickupTask && isLastLeg;
            boolean isWaitingForConfirmation = Tasks.isWaitingForConfirmation(task);
            // Trace for a PICKUP first-leg task not awaiting confirmation. With status 25 it
            // becomes the active task at ARRIVE and opens the proof screen. With status 24 it is
            // stored at START and opens the start screen. Any other status opens the start screen
            // without setting an active task.
            if (isPickupFirstLeg && !isWaitingForConfirmation) {
                // set active task
                if (isArrived || isStarted) {
                    activeTaskStore.setActiveTask(task, isArrived ? ActiveTaskStage.ARRIVE : ActiveTaskStage.START);
                }

                // show task info
                if (isArrived) {
                    navigator.goToTaskProof(task);
                } else {
                    navigator.goToTaskStart(task);
                }
            } else if (isDeliverLastLeg && !isWaitingForConfirmation) {
                navigator.showTaskActionChooser(task);
            } else {
                navigator.goToTaskProof(task);
            }
        });
    }

    void showAmount(Task task) {
        // Opens the package list read-only, with proof statuses rebuilt from the task's orders.
        navigator.showPackageListController(PackageListProps.newBuilder()
                .withIsShowOnly(true)
                .withTask(task)
                .withStatuses(OrderProofStatusUtils.makeFromOrders(task.getOrders()))
                .build());
    }

    void showGoogleMap(Task task) {
        // The matching showLoading(false, 2) runs in doAfterTerminate, so the indicator is cleared
        // whether the location arrives or fails. Both calls pass the same second argument.
        getView().showLoading(true, 2);
        Address address = task.getAddress();
        locationManager.getCurrentLocation()
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(
                        location -> getView().navigateToGoogleMaps(
                                new LatLng(location.getLatitude(), location.getLongitude()),
                                new LatLng(address.getLatitude(), address.getLongitude())
                        ),
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }

    private void checkTimeValidity(Task task, Action0 onValid) {
        // When the time source is not initialized, the action is skipped entirely and the
        // invalid-time dialog is shown instead.
        if (timeGetter.isInitialized()) {
            onValid.call();
        } else {
            navigator.showInvalidTimeDialog(task);
        }
    }
}

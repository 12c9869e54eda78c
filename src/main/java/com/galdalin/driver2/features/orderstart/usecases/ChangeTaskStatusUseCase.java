/*
 * Reports the start of, or arrival at, a first-leg pickup to the server, at most once per task and
 * stage. changeTaskStatus first asks shouldChangeStatus whether the task is a first-leg pickup not
 * yet marked active for the stage in ActiveTaskStore. If it is not, the stream completes without
 * emitting. Otherwise requestChangeTaskStatus joins the current time and location with the task's
 * order IDs into a PickupStatusParam and calls the start or arrive endpoint. Each response marks
 * the task and stage active, so later calls for the same pair skip the request.
 */
package com.galdalin.driver2.features.orderstart.usecases;

import android.support.v4.util.Pair;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.pickup.PickupStatusDateFormatter;
import com.galdalin.driver.data.model.pickup.PickupStatusParam;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.location.Locations;
import com.galdalin.driver2.utils.rx.TimeGetter;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ChangeTaskStatusUseCase {

    private final LocationManager locationManager;
    private final TimeGetter timeGetter;
    private final ActiveTaskStore activeTaskStore;
    private final UserStore userStore;
    private final ApiService apiService;
    private final RxBus bus;

    public ChangeTaskStatusUseCase(LocationManager locationManager,
                                   TimeGetter timeGetter,
                                   AppStore appStore,
                                   ApiService apiService,
                                   RxBus rxBus) {
        this.locationManager = locationManager;
        this.timeGetter = timeGetter;
        this.activeTaskStore = appStore.getActiveTaskStore();
        this.userStore = appStore.getUserStore();
        this.apiService = apiService;
        this.bus = rxBus;
    }

    /**
     * Emits at most one pair of report time and driver location. zip pairs items by position, and
     * the time side emits exactly one item. No pair is emitted if the location source completes
     * without a value.
     */
    private Observable<Pair<String, DriverLocation>> getTimeAndLocation() {
        Observable<DriverLocation> locationObservable = locationManager.getLocationWithTimeOut();

        // firstOrDefault turns an empty time source into an empty string, so a missing clock value
        // still lets the report go out, with an empty time field.
        Observable<String> timeObservable = timeGetter.nowOrEmpty()
                .map(PickupStatusDateFormatter::getFormattedReportDate)
                .firstOrDefault("");

        return Observable.zip(timeObservable, locationObservable, Pair::create);
    }

    /**
     * fromCallable defers the check until subscription, so the active-task store is read when the
     * caller subscribes, not when the observable is built.
     */
    private Observable<Boolean> shouldChangeStatus(Task task, ActiveTaskStage stage) {
        return Observable.fromCallable(() ->
                task.getTaskType() == TaskType.PICKUP &&
                        Tasks.isTripType(task, TripType.FIRSTLEG) &&
                        !activeTaskStore.isActiveTask(task, stage));
    }

    public Observable<ApiResponse> changeTaskStatus(Task task, ActiveTaskStage stage) {
        // The session key is read only after the check passes. On false, the empty source means
        // the second switchMap never runs and no request is sent.
        return shouldChangeStatus(task, stage)
                .switchMap(shouldChange -> shouldChange ?
                        Observable.just(userStore.getLoginSessionKey()) :
                        Observable.empty())
                .switchMap(s -> requestChangeTaskStatus(s, task, stage));
    }

    private Observable<ApiResponse> requestChangeTaskStatus(String loginSessionKey, Task task,
                                                            ActiveTaskStage stage) {
        // observeOn moves the param building and the network call onto the io scheduler. Any stage
        // other than START calls arriveAtPickup. The task is stored as active only when the API
        // emits a response, so a failed request leaves it eligible to be sent again.
        return getTimeAndLocation()
                .observeOn(Schedulers.io())
                .map(stringLocationPair -> {
                    String time = stringLocationPair.first;
                    DriverLocation location = stringLocationPair.second;
                    // The order-ID list is collected with toBlocking. Observable.from over a list
                    // emits on the subscribing thread, so this does not wait on another scheduler.
                    return new PickupStatusParam(
                            (List) Observable.from(task.getOrders())
                                    .map(UserOrder::getUserOrderGuID)
                                    .toList()
                                    .toBlocking()
                                    .first(),
                            location.getLatitude(),
                            location.getLongitude(),
                            time);
                })
                .switchMap(param -> stage == ActiveTaskStage.START ?
                        apiService.startPickup(loginSessionKey, param) :
                        apiService.arriveAtPickup(loginSessionKey, param))
                .doOnNext(response -> activeTaskStore.setActiveTask(task, stage))
                .compose(Locations.handleLocationResolution(bus))
                .compose(Transformers.applyScheduler());
    }
}

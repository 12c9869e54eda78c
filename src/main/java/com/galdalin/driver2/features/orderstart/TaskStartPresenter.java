/*
 * Drives the screen where a driver heads to a task's pickup. It reports stage changes to the
 * backend; shows deadline mode, map markers, route and current location; and moves the driver to
 * the next screen. init runs first: it shows the task and immediately reports the START stage.
 * arriveAtPickup later reports ARRIVE and, on success, checks the time getter before navigating
 * on. Map, route and navigation work collects in compositeSubscription, and network status lives
 * in networkSubscription; both are released when the view detaches. Every result reaches the
 * screen through the TaskStartView from getView().
 */
package com.galdalin.driver2.features.orderstart;

import android.location.Location;
import android.support.v4.util.Pair;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStage;
import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver.data.utils.tasks.TaskDeadlineExtension;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.orderstart.usecases.ChangeTaskStatusUseCase;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Arrays;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * presenter for task start
 */
public class TaskStartPresenter extends AbsPresenter<TaskStartView> {

    private final ApiService apiService;

    private final LocationManager locationManager;

    private final TimeGetter timeGetter;

    private final MainNavigator navigator;

    private final NetworkListener networkListener;

    private final ChangeTaskStatusUseCase changeTaskStatus;

    /**
     * Set on each attach so the map can be enabled or disabled as connectivity changes.
     */
    private Subscription networkSubscription;

    /**
     * Created once in the constructor and shared by loadMapMarkers and navigateToGoogleMap, so
     * unsubscribing it on detach cancels their pending location and route work.
     */
    private CompositeSubscription compositeSubscription;

    public TaskStartPresenter(final ApiService apiService,
                              final LocationManager locationManager,
                              final TimeGetter timeGetter,
                              final NetworkListener listener,
                              final MainNavigator navigator,
                              final ChangeTaskStatusUseCase changeTaskStatusUseCase) {
        this.apiService = apiService;
        this.locationManager = locationManager;
        this.timeGetter = timeGetter;
        this.networkListener = listener;
        this.navigator = navigator;
        this.changeTaskStatus = changeTaskStatusUseCase;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void onViewAttached() {
        // Each online or offline emission toggles map availability on the view. Errors go to the
        // handler without a view argument.
        networkSubscription = networkListener.getNetworkStatusObservable()
                .compose(Transformers.applyScheduler())
                .subscribe(isOnline -> getView().showMapAvailability(isOnline), ErrorHandler::handleError);
    }

    @Override
    protected void onViewDetached() {
        RxUtil.unsubscribe(compositeSubscription);
        RxUtil.unsubscribe(networkSubscription);
    }

    @Override
    protected Class<TaskStartView> getClassOfView() {
        return TaskStartView.class;
    }

    /**
     * Shows the task before sending the START request, so the screen has content while the loading
     * indicator is up.
     */
    public void init(Task task) {
        getView().showContent(task);
        startToPickup(task);
    }

    private void startToPickup(Task task) {
        changeTaskStatus(task, ActiveTaskStage.START);
    }

    public void arriveAtPickup(Task task) {
        changeTaskStatus(task, ActiveTaskStage.ARRIVE);
    }

    /**
     * generic handler task state change with api
     *
     * @param task
     * @param stage
     */
    private void changeTaskStatus(Task task, ActiveTaskStage stage) {
        // Loading is switched on before the request and switched off in doAfterTerminate, which
        // runs on both success and failure.
        getView().showLoading(true, 2);
        changeTaskStatus.changeTaskStatus(task, stage)
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .doOnError(throwable -> {
                    // Only network failures get the extra handling below; other errors skip it.
                    // doOnError does not swallow the error, so every failure, network or not,
                    // still reaches the subscriber's error callback with LocationErrorHandler.
                    if (!NetworkUtils.isNetworkException(throwable)) {
                        return;
                    }

                    getView().showLoading(false, 2);
                    getView().showError(new IllegalStateException(DriverApp.appContext().getString(R.string.error_must_connect_to_internet)));
                    // A START report that fails for lack of network closes the screen. A failed
                    // ARRIVE report leaves the screen open, so arriveAtPickup can be called again.
                    if (stage == ActiveTaskStage.START) {
                        navigator.popCurrent();
                    }
                })
                .subscribe(response -> {
                    // A successful START only clears loading. Only a successful ARRIVE moves on,
                    // through checkTimeValidity.
                    if (stage == ActiveTaskStage.ARRIVE) {
                        checkTimeValidity(task);
                    }
                }, throwable ->
                        ErrorHandler.handleError(throwable, getView(), LocationErrorHandler.class));
    }

    /**
     * Show the current deadline mode of the task
     *
     * @param task
     */
    public void initDeadlineMode(Task task) {
        // getDeadlineMode runs on the io scheduler, and its result is delivered on the main
        // thread, where the view can be updated.
        Single.fromCallable(() -> TaskDeadlineExtension.getDeadlineMode(task))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> getView().showDeadlineMode(r));
    }

    /**
     * show markers of the current location and the destination, and the route between them
     *
     * @param task
     */
    public void loadMapMarkers(Task task) {
        Address address = task.getAddress();
        String destLat = String.valueOf(address.getLatitude());
        String destLong = String.valueOf(address.getLongitude());

        // if task has no address do not show anything
        if (Strings.isEmpty(destLat) || Strings.isEmpty(destLong)) {
            return;
        }

        // publish().autoConnect() makes the two chains below share one subscription to
        // getCurrentLocation, connected when the first of them subscribes. Null locations are
        // dropped before either chain sees them.
        Observable<Location> locationObservable = locationManager.getCurrentLocation()
                .filter(location -> location != null)
                .publish()
                .autoConnect();

        // show current and destination markers
        compositeSubscription.add(locationObservable.observeOn(Schedulers.io())
                .map(loc -> Arrays.asList(
                        new MarkerOptions()
                                .title(DriverApp.appContext().getString(R.string.my_location))
                                .position(new LatLng(loc.getLatitude(), loc.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_current_location)),
                        new MarkerOptions()
                                .title(DriverApp.appContext().getString(R.string.destination))
                                .position(new LatLng(address.getLatitude(), address.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_destination))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markers -> getView().showMarkers(markers), throwable ->
                        ErrorHandler.handleError(throwable, getView())));

        // find path between current and destination
        compositeSubscription.add(locationObservable.observeOn(Schedulers.io())
                .flatMap(loc -> apiService.getDirection(
                        Strings.format("%s,%s", String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude())),
                        Strings.format("%s,%s", destLat, destLong)))
                .flatMap(direction -> {
                    // A response with no routes, or whose first route has no legs, becomes an
                    // error carrying the route-not-found text, which goes to the error callback
                    // below.
                    if(direction.getRoutes() == null || direction.getRoutes().isEmpty()) {
                        String errorMessage = DriverApp.appContext().getString(R.string.error_route_not_found);
                        return Observable.error(new IllegalStateException(errorMessage));
                    } else if(direction.getRoutes().get(0).getLegs().isEmpty()) {
                        String errorMessage = DriverApp.appContext().getString(R.string.error_route_not_found);
                        return Observable.error(new IllegalStateException(errorMessage));
                    }
                            return Observable.just(direction);
                })
                .map(direction -> direction.getRoutes().get(0).getLegs().get(0).getSteps())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(steps -> {
                    getView().showDirection(steps);
                }, throwable -> ErrorHandler.handleError(throwable, getView())));
    }

    public void moveToCurrentLocation(Observable<GoogleMap> googleMapObservable) {
        // zip pairs the n-th map with the n-th location, so nothing is shown until both
        // observables have emitted.
        Observable.zip(googleMapObservable, locationManager.getCurrentLocation(), Pair::create)
                .subscribe(pair -> getView().showCurrentLocation(pair.first, pair.second), ErrorHandler::handleError);
    }

    public void navigateToGoogleMap(Task task) {
        Address address = task.getAddress();
        // A coordinate of exactly 0 counts as a missing address. For example, latitude 0.0 with
        // longitude 30.1 returns early, before loading is shown.
        if(address.getLatitude() == 0 || address.getLongitude() == 0) {
            return;
        }

        getView().showLoading(true, 2);
        // Loading stays on until the current-location observable terminates. For each location
        // emitted, the view gets the current position and the destination to hand off to the map.
        compositeSubscription.add(locationManager.getCurrentLocation()
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .subscribe(location ->
                        getView().showNavigateToGoogleMap(new LatLng(location.getLatitude(), location.getLongitude()),
                                new LatLng(address.getLatitude(), address.getLongitude())), throwable ->
                        ErrorHandler.handleError(throwable, getView())));
    }

    /**
     * Reached only after a successful ARRIVE. The task is passed on either way, so the invalid
     * time dialog path still has it.
     */
    private void checkTimeValidity(Task task) {
        //  check if time getter is successfully initialized
        if (timeGetter.isInitialized()) {
            navigator.goToTaskProof(task);
        } else {
            navigator.showInvalidTimeDialog(task);
        }
    }
}

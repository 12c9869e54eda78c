/*
 * Backs the map screen. While a view is attached, it forwards each network status to the view. It
 * loads all tasks for the session into the view, and it moves the view to the current location
 * once both a location and a map have arrived. The network and location subscriptions are held in
 * fields and released in onViewDetached.
 */
package com.galdalin.driver2.features.order.presenters;

import android.support.v4.util.Pair;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.tasks.TaskResponse;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.order.views.OrderMapView;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;
import com.google.android.gms.maps.GoogleMap;

import rx.Observable;
import rx.Subscription;

public class OrderMapPresenter extends AbsPresenter<OrderMapView> {
    private final ApiService apiService;
    private final UserStore store;
    private final NetworkListener networkListener;
    private final LocationManager locationManager;
    /**
     * Set on every attach and released on detach.
     */
    private Subscription networkSubscription;
    /**
     * Set only by moveToCurrentLocation and released on detach.
     */
    private Subscription locationSubscription;

    public OrderMapPresenter(ApiService apiService, UserStore store, NetworkListener networkListener, LocationManager locationManager) {
        this.apiService = apiService;
        this.store = store;
        this.networkListener = networkListener;
        this.locationManager = locationManager;
    }

    @Override
    protected void onViewAttached() {
        networkSubscription = networkListener
                .getNetworkStatusObservable()
                .compose(Transformers.applyScheduler())
                .subscribe(isOnline -> getView().showMapAvailability(isOnline), ErrorHandler::handleError);
    }

    public void loadTasks() {
        getView().showLoading(true, 2);
        apiService
                .getAllTask(store.getLoginSessionKey())
                .compose(Transformers.applyScheduler())
                .doAfterTerminate(() -> getView().showLoading(false, 2))
                .map(ApiResponse::getData)
                .map(TaskResponse::getRows)
                .subscribe(
                        tasks -> getView().showContent(tasks),
                        throwable -> ErrorHandler.handleError(throwable, getView())
                );
    }

    public void moveToCurrentLocation(Observable<GoogleMap> googleMapObservable) {
        // zipWith pairs the nth location with the nth map, so if the map observable emits once,
        // only one move happens. No scheduler is composed here, so this runs on whatever scheduler
        // the sources use.
        locationSubscription = locationManager
                .getCurrentLocation()
                .zipWith(googleMapObservable, Pair::create)
                .subscribe(pair -> getView().moveToCurrentLocation(pair.second, pair.first), ErrorHandler::handleError);
    }

    @Override
    protected void onViewDetached() {
        // A callback that nulls each field is passed along with each subscription.
        RxUtil.unsubscribe(locationSubscription, () -> locationSubscription = null);
        RxUtil.unsubscribe(networkSubscription, () -> networkSubscription = null);
    }

    @Override
    protected Class<OrderMapView> getClassOfView() {
        return OrderMapView.class;
    }
}

/*
 * Shows tasks as markers on a Google map. When the view is bound, the presenter loads tasks and
 * showContent hands them to the adapter. The map comes as an Observable that configures it, links
 * it to the adapter and installs a marker click handler that opens a detail controller in a child
 * router. On each attach, and on the location button, the presenter receives that Observable and
 * calls back moveToCurrentLocation with a map and a location. The map fragment is removed on
 * detach while the controller view is retained.
 */
package com.galdalin.driver2.features.order;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.order.adapter.OrderMapAdapter;
import com.galdalin.driver2.features.order.presenters.OrderMapPresenter;
import com.galdalin.driver2.features.order.views.OrderMapView;
import com.galdalin.driver2.utils.conductor.Routes;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.maps.GoogleMaps;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.ErrorView;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderMapController extends AbsDriverController implements OrderMapView {
    @BindView(R.id.order_map_marker_detail_container)
    ViewGroup childContainer;

    @BindView(R.id.order_map_pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.order_map_error_view)
    ErrorView errorView;

    @Inject
    LocationManager locationManager;

    @Inject
    OrderMapAdapter adapter;

    @Inject
    OrderMapPresenter presenter;

    /**
     * RETAIN_DETACH keeps the view instance when the controller detaches instead of destroying it.
     */
    public OrderMapController() {
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_map;
    }


    @Override
    protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        presenter.loadTasks();
    }

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    /**
     * Each call builds a new Observable, and every map it emits is set up, given to the adapter,
     * redrawn and given a fresh marker click listener in that order, so the adapter holds the map
     * before invalidate runs.
     */
    private Observable<GoogleMap> getGoogleMap() {
        return GoogleMaps
                .getGoogleMap(getSupportFragmentManager(), R.id.order_map_map_container)
                .doOnNext(GoogleMaps::setupGoogleMap)
                .doOnNext(adapter::setGoogleMap)
                .doOnNext(googleMap -> adapter.invalidate())
                .doOnNext(googleMap -> adapter.setOnMarkerClickListener(marker -> {
                    // The marker id looks up its task, and the detail controller becomes the root
                    // of the child router in childContainer, replacing any earlier detail;
                    // setPopsLastView lets that last controller be popped.
                    Task model = adapter.getItem(marker.getId());
                    getChildRouter(childContainer)
                            .setPopsLastView(true)
                            .setRoot(Routes.simpleTransaction(new OrderMapDetailController(model), new FadeChangeHandler()));
                    // True marks the marker click as handled.
                    return true;
                }));
    }


    @OnClick
    void onCurrentLocationClick() {
        moveToCurrentLocation();
    }

    private void moveToCurrentLocation() {
        presenter.moveToCurrentLocation(getGoogleMap());
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Posting defers the move until the attached view has been laid out, and the null check
        // skips it when there is no view.
        if (getView() != null)
            getView().post(this::moveToCurrentLocation);
    }

    @Override
    protected void onDetach(View view) {
        // The map fragment is removed on every detach even though the controller's own view is
        // retained.
        GoogleMaps.removeGoogleMapFragment(getSupportFragmentManager(), R.id.order_map_map_container);
        super.onDetach(view);
    }

    @Override
    public void moveToCurrentLocation(GoogleMap googleMap, Location location) {
        // The adapter records the location before the camera moves to it.
        adapter.setCurrentLocation(location);
        GoogleMaps.moveToLocation(googleMap, location);
    }

    @Override
    public void showMapAvailability(boolean isAvailable) {
        // False shows the offline map error with its icon, and true hides the error view.
        if (!isAvailable)
            errorView.showErrorWith(R.string.error_offline_map, R.drawable.ic_offline);
        else errorView.hide();
    }

    @Override
    public void showContent(List<Task> data) {
        adapter.setData(data);
    }

    @Override
    public void showError(Throwable throwable) {
        // pbLoading only anchors the snackbar in this view hierarchy.
        Toasts.showSnackBarError(pbLoading, throwable);
    }

    @Override
    public void showLoading(boolean isShowLoading, int type) {
        pbLoading.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
    }
}

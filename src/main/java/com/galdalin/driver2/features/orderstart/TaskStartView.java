/*
 * Defines what the task start presenter can ask of its screen: showing the task, map availability
 * and markers, route steps, deadline mode, the current location and a hand-off to an external map.
 * Loading and error display come from the two extended interfaces, which the presenter also calls.
 */
package com.galdalin.driver2.features.orderstart;

import android.location.Location;

import com.galdalin.driver.data.model.directions.Steps;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver2.mvp.MvpErrorView;
import com.galdalin.driver2.mvp.MvpLoadingView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * view of task start
 */
public interface TaskStartView extends MvpErrorView, MvpLoadingView {

    void showContent(Task task);

    void showCurrentLocation(GoogleMap googleMap, Location location);

    /**
     * The presenter passes two markers: current location first, destination second.
     */
    void showMarkers(List<MarkerOptions> markerOptions);

    void showMapAvailability(boolean availability);

    void showDirection(List<Steps> steps);

    void showDeadlineMode(DeadlineMode deadlineMode);

    void showNavigateToGoogleMap(LatLng currentLocation, LatLng destinationLatlng);

}

/*
 * Map screen contract whose content is a list of Task; it adds a camera move to a given Location
 * and a map-availability toggle.
 */
package com.galdalin.driver2.features.order.views;

import android.location.Location;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpLceView;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public interface OrderMapView extends MvpLceView<List<Task>> {

    void moveToCurrentLocation(GoogleMap googleMap, Location location);

    void showMapAvailability(boolean availability);

}

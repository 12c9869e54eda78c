/*
 * Draws the active tasks that have an address as markers on a Google map, and remembers which task
 * each marker stands for, so a marker click can be turned back into a task through getItem. The
 * task list is cached, so invalidate can redraw the same list, for example once the map arrives
 * through setGoogleMap. Each redraw clears the whole map and the marker lookup first.
 * setOnMarkerClickListener and setCurrentLocation use the map directly, so setGoogleMap must be
 * called with a map before either of them.
 */
package com.galdalin.driver2.features.order.adapter;

import android.location.Location;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver.data.utils.tasks.TaskDeadlineExtension;
import com.galdalin.driver2.utils.tasks.DeadlineModeResourceProvider;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class OrderMapAdapter {
    private GoogleMap googleMap;
    private List<Task> cachedTasks = new ArrayList<>();
    /**
     * Keyed by the id the map assigns to each added marker, and filled only in setData, so the
     * current-location pin never has an entry here.
     */
    private Map<String, Task> markerIdTaskMap = new HashMap<>();

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Draws nothing until a map is set; the list is kept, so invalidate draws it once the map comes.
     */
    public void setData(List<Task> tasks) {
        cachedTasks = tasks;
        if (googleMap != null) {
            // The lookup and the map are cleared together, so no old marker id stays mapped to a
            // task from an earlier list.
            markerIdTaskMap.clear();
            googleMap.clear();

            // For tasks A (active, no address), B (active, with an address) and C (inactive), only
            // B passes both filters and gets a marker.
            Observable<Task> taskObservable = Observable.from(tasks)
                    .filter(Task::isActive)
                    .filter(task -> task.getAddress() != null)
                    .share();
            taskObservable.toList().forEach(o -> cachedTasks = tasks);
            taskObservable.forEach(task -> {
                Address address = task.getAddress();
                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                DeadlineMode deadlineMode = TaskDeadlineExtension.getDeadlineMode(task);
                // The icon depends on both how the task stands against its deadline and the task's
                // type.
                int markerIcon = DeadlineModeResourceProvider.getMarkerIcon(deadlineMode, task.getTaskType());
                MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(markerIcon));
                Marker marker = googleMap.addMarker(markerOption);
                markerIdTaskMap.put(marker.getId(), task);
            });
        }
    }

    public void invalidate() {
        setData(cachedTasks);
    }

    /**
     * Returns null for any id that the latest setData did not add, such as the current-location
     * pin.
     */
    public Task getItem(String markerId) {
        return markerIdTaskMap.get(markerId);
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener onMarkerClickListener) {
        googleMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    public void setCurrentLocation(Location currentLocation) {
        // This pin is not recorded for lookup, and the next setData or invalidate removes it when
        // it clears the map.
        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_current_location)));
    }
}

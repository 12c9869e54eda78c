/*
 * Screen contract for task details: extends the load/content/error view with distance text and map
 * navigation between two points.
 */
package com.galdalin.driver2.features.oderdetail;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.mvp.MvpLceView;
import com.google.android.gms.maps.model.LatLng;

public interface TaskDetailView extends MvpLceView<Task> {

    void showDistance(String name);

    void navigateToGoogleMaps(LatLng from, LatLng to);
}

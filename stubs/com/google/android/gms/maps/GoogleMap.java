// Stand-in for Google Maps' GoogleMap: keeps the markers, lines and camera it is given; markers are clickable images in the fragment's view.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private static int nextMarkerId;

    private final ViewGroup view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    GoogleMap(ViewGroup view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once, where a real map animates.
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++);
        markers.add(marker);
        // Markers are images stacked in the layout with their position ignored, unlike a real map.
        ImageView markerView = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            markerView.setImageResource(options.getIcon().getResourceId());
        }
        markerView.setContentDescription(options.getTitle() != null ? options.getTitle() : marker.getId());
        markerView.setTag(marker);
        markerView.setOnClickListener(v -> {
            if (onMarkerClickListener != null) {
                // The returned flag is ignored, while on a real map false also opens the info
                // window.
                onMarkerClickListener.onMarkerClick(marker);
            }
        });
        view.addView(markerView);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.removeAllViews();
    }
}

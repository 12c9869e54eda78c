// Stand-in for Google Maps' Polyline: a line drawn on a map.
package com.google.android.gms.maps.model;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}

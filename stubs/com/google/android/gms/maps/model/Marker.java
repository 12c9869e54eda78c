// Stand-in for Google Maps' Marker: a marker placed on a map, known by its id.
package com.google.android.gms.maps.model;

public class Marker {
    private final String id;

    public Marker(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

/*
 * An immutable latitude and longitude pair, built only through its constructor.
 */
package com.galdalin.driver.data.model.location;

/**
 * A driver position; kept in preferences as JSON, so the fields stay plain.
 */
public class DriverLocation {

    /**
     * Final and with no setters, so a DriverLocation never changes after construction; to move,
     * create a new one.
     */
    private final double latitude;

    private final double longitude;

    public DriverLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

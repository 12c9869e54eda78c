/*
 * Mutable Gson model of a stored position: an id, latitude and longitude as doubles, and creation
 * and modification times. Gson sets the fields directly from their SerializedName keys, and the
 * setters let code change them afterwards.
 */
package com.galdalin.driver.data.model.driver;

import com.google.gson.annotations.SerializedName;

public class DriverCurrentLocation {

    @SerializedName("DriverCurrentLocationID")
    private int DriverCurrentLocationID;

    /**
     * A missing coordinate key leaves 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("Latitude")
    private double Latitude;

    @SerializedName("Longitude")
    private double Longitude;

    /**
     * Dates stay as the raw strings received. Nothing here parses them, so callers must handle the
     * format themselves.
     */
    @SerializedName("ModifiedDate")
    private String ModifiedDate;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    public int getDriverCurrentLocationID() {
        return DriverCurrentLocationID;
    }

    public void setDriverCurrentLocationID(int driverCurrentLocationID) {
        DriverCurrentLocationID = driverCurrentLocationID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

}

/*
 * The request body Gson serializes for a pickup status change: order ids, the driver's coordinates
 * and a time string, all fixed by the constructor.
 */
package com.galdalin.driver.data.model.pickup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the start-pickup and arrived-at-pickup calls for the orders of one task.
 */
public class PickupStatusParam {

    /**
     * The caller's list is stored by reference, so changing it before serialization changes what
     * is sent.
     */
    @SerializedName("orderGuIDs")
    private List<String> orderGuIDs;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * PickupStatusDateFormatter output, or empty when no time is known.
     */
    @SerializedName("time")
    private String time;

    /**
     * All four values must be known up front, since there are no setters.
     */
    public PickupStatusParam(List<String> orderGuIDs, double latitude, double longitude, String time) {
        this.orderGuIDs = orderGuIDs;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }
}

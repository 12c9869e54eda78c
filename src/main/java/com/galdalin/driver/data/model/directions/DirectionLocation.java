/*
 * Holds one latitude and longitude pair from the directions JSON, read by Gson.
 */
package com.galdalin.driver.data.model.directions;

import com.google.gson.annotations.SerializedName;

/**
 * A point of the directions response.
 */
public class DirectionLocation {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;
}

/*
 * Gson model of a rectangular area given by its northeast and southwest corners. Either corner is
 * null if it is absent from the JSON.
 */
package com.galdalin.driver.data.model.directions;

import com.google.gson.annotations.SerializedName;

public class Bounds {

    @SerializedName("northeast")
    private DirectionLocation northeast;

    @SerializedName("southwest")
    private DirectionLocation southwest;

    public DirectionLocation getNortheast() {
        return northeast;
    }

    public DirectionLocation getSouthwest() {
        return southwest;
    }
}

/*
 * Maps the trip leg numbers 1, 2 and 3 to constants; Gson reads and writes them as the strings
 * "1", "2" and "3", while getValue gives the same number as an int.
 */
package com.galdalin.driver.data.model.orders;

import com.google.gson.annotations.SerializedName;

public enum TripType {

    @SerializedName("1")
    FIRSTLEG(1),

    @SerializedName("2")
    INTERHUB(2),

    @SerializedName("3")
    LASTLEG(3);

    private final int value;

    TripType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}

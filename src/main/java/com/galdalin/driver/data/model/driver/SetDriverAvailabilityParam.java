/*
 * Request body that Gson serializes with availability as an integer under "driverAvailability":
 * true becomes 1 and false becomes 0.
 */
package com.galdalin.driver.data.model.driver;

import com.google.gson.annotations.SerializedName;

public class SetDriverAvailabilityParam {

    private static final int AVAILABLE = 1;
    private static final int NOT_AVAILABLE = 0;

    @SerializedName("driverAvailability")
    private int availability;

    public SetDriverAvailabilityParam(boolean availability) {
        this.availability = availability ? AVAILABLE : NOT_AVAILABLE;
    }
}

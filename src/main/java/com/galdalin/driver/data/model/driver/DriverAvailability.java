/*
 * Gson model that reads the boolean under the "DriverAvailability" key. A missing key leaves it
 * false.
 */
package com.galdalin.driver.data.model.driver;

import com.google.gson.annotations.SerializedName;

public class DriverAvailability {

    @SerializedName("DriverAvailability")
    private boolean DriverAvailability;

    public boolean isDriverAvailability() {
        return DriverAvailability;
    }

    public void setDriverAvailability(boolean driverAvailability) {
        DriverAvailability = driverAvailability;
    }
}

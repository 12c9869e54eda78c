/*
 * Builds a placeholder DriverLocation at 0,0, which Locations.hasLocation treats as no location.
 */
package com.galdalin.driver2.utils.location;

import com.galdalin.driver.data.model.location.DriverLocation;

public class LocationFactory {
    static DriverLocation createEmptyLocation(){
        return new DriverLocation(0.0, 0.0);
    }
}

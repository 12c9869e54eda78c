/*
 * Builds Play Services location requests. The one-shot request asks for a single high-accuracy
 * fix, with a 1000 ms interval and a 100 ms fastest interval.
 */
package com.galdalin.driver2.utils.location;

import com.google.android.gms.location.LocationRequest;

public class LocationRequestFactory {

    public static LocationRequest createOnceRequest() {
        return createRequest(100, 1000, 1, LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private static LocationRequest createRequest(int fastestInterval, int interval, int numUpdates, int priority) {
        LocationRequest request = LocationRequest.create()
                .setFastestInterval(fastestInterval)
                .setInterval(interval)
                .setPriority(priority);
        // A count of zero or below leaves setNumUpdates uncalled, so the number of updates is not
        // limited.
        if (numUpdates > 0) {
            request.setNumUpdates(numUpdates);
        }
        return request;
    }
}

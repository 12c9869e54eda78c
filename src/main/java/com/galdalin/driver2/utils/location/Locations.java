/*
 * Static location helpers shared by the location code. They convert raw Android fixes into
 * DriverLocation, treat the 0,0 placeholder from LocationFactory as no location, and let a stream
 * that failed with NoLocationException from LocationManager wait on the RxBus and retry after the
 * user resolves the location settings.
 */
package com.galdalin.driver2.utils.location;

import android.location.Location;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.events.EventLocationResolution;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

public class Locations {
    public static float distanceBeetweenInKm(LatLng origin, LatLng destination) {
        Location locationOrigin = new Location("passive");
        locationOrigin.setLatitude(origin.latitude);
        locationOrigin.setLongitude(origin.longitude);

        Location locationDestination = new Location("passive");
        locationDestination.setLatitude(destination.latitude);
        locationDestination.setLongitude(destination.longitude);

        // distanceTo returns metres, so dividing by 1000 gives kilometres; for example, 2500 m
        // becomes 2.5.
        return locationOrigin.distanceTo(locationDestination)/1000;
    }

    public static DriverLocation toDriverLocation(Location location) {
        return new DriverLocation(location.getLatitude(), location.getLongitude());
    }

    public static boolean hasLocation(double lat, double lng) {
        // Only the exact point 0,0 counts as missing, matching the LocationFactory placeholder; a
        // fix on the equator or the prime meridian alone still counts.
        return lat != 0 || lng != 0;
    }

    public static <T> Observable.Transformer<T, T> handleLocationResolution(RxBus rxBus) {
        return tObservable -> tObservable.retryWhen(throwableObservable ->
                throwableObservable.flatMap(throwable ->  {
                    // On NoLocationException the error is reported, and the source is resubscribed
                    // once the bus next posts EventResolved; any other error ends the stream. Each
                    // later NoLocationException waits for a new event.
                    if (throwable instanceof NoLocationException) {
                        ErrorHandler.handleError(throwable);
                        return rxBus.filteredObservable(EventLocationResolution.EventResolved.class).first();
                    } else {
                        return Observable.error(throwable);
                    }
                })
        );
    }

}

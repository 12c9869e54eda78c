/*
 * Supplies the device location as Rx streams through ReactiveLocationProvider. Every path except
 * getLastLocation first checks the location settings against a single high-accuracy request. When
 * the settings need the user to resolve something, the stream fails with NoLocationException
 * instead of emitting, and Locations.handleLocationResolution can turn that failure into a retry.
 * Otherwise the stream switches to the last known location or a freshly requested one.
 */
package com.galdalin.driver2.utils.location;

import android.location.Location;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.functions.Func0;

public class LocationManager {
    /**
     * Built once from the one-shot high-accuracy request and shared by every settings check in
     * this class.
     */
    private static final LocationSettingsRequest SETTINGS_REQUEST =
            new LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationRequestFactory.createOnceRequest())
                    .setAlwaysShow(true)
                    .build();

    private ReactiveLocationProvider locationProvider;

    public LocationManager(ReactiveLocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    public Observable<Location> getCurrentLocation() {
        return locationProvider
                .checkLocationSettings(SETTINGS_REQUEST)
                .switchMap(result -> handleLocationSettingResult(result, () -> locationProvider.getLastKnownLocation()));
    }

    /**
     * Emits exactly one item: the first fix converted to a DriverLocation, or the 0,0 placeholder
     * if no fix arrives within 10 seconds. Errors from the settings check, such as
     * NoLocationException, are not replaced by the timeout fallback and still reach the
     * subscriber.
     */
    public Observable<DriverLocation> getLocationWithTimeOut() {
        return requestLocation(LocationRequestFactory.createOnceRequest())
                .map(Locations::toDriverLocation)
                .timeout(10, TimeUnit.SECONDS, Observable.just(LocationFactory.createEmptyLocation()))
                .first();
    }

    /**
     * Subscribes to a fresh one-shot update and to the last known location at the same time and
     * takes whichever emits first. It makes no settings check, so it never fails with
     * NoLocationException. If both complete without emitting, first() fails with an error.
     */
    public Observable<Location> getLastLocation() {
        return Observable.merge(
                locationProvider.getUpdatedLocation(LocationRequestFactory.createOnceRequest()),
                locationProvider.getLastKnownLocation()
        ).first();
    }

    /**
     * The settings check runs on each subscription, and switchMap drops the running request if the
     * settings stream emits again.
     */
    public Observable<Location> requestLocation(LocationRequest locationRequest) {
        return locationProvider
                .checkLocationSettings(SETTINGS_REQUEST)
                .switchMap(result -> handleLocationSettingResult(result, () -> locationProvider.getUpdatedLocation(locationRequest)));
    }

    private <T> Observable<T> handleLocationSettingResult(LocationSettingsResult result, Func0<Observable<T>> fun) {
        Status status = result.getStatus();
        // Only RESOLUTION_REQUIRED is turned into an error; any other status code still goes on to
        // fun and requests the location.
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            return Observable.error(new NoLocationException(status));
        } else {
            return fun.call();
        }
    }
}

/*
 * Turns the callback-based SupportMapFragment.getMapAsync into an Observable that emits the ready
 * GoogleMap at most once and then completes.
 */
package com.galdalin.driver2.utils.rx;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import rx.Emitter;
import rx.Observable;

public class RxGoogleMap {

    public static Observable<GoogleMap> bind(SupportMapFragment mapFragment) {
        return Observable.fromEmitter(
                emitter -> mapFragment.getMapAsync(googleMap -> {
                    // A null map gives an empty stream that only completes, so subscribers cannot
                    // count on receiving an item.
                    if (googleMap != null) {
                        emitter.onNext(googleMap);
                    }
                    emitter.onCompleted();
                }), Emitter.BackpressureMode.LATEST);
    }
}

/*
 * Holds one lazily built, cached GoogleMap stream per instance, tied to a FragmentManager that is
 * held only weakly.
 */
package com.galdalin.driver2.utils.maps;

import android.support.v4.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import rx.Observable;

import timber.log.Timber;

public class GoogleMapsProvider {

    private final WeakReference<FragmentManager> fm;
    private Observable<GoogleMap> mapObservable;

    public GoogleMapsProvider(FragmentManager fragmentManager) {
        this.fm = new WeakReference<>(fragmentManager);
    }

    public Observable<GoogleMap> getGoogleMap(int resid) {
        if (mapObservable == null) {
            // Built on the first call only, so later calls get the same stream and their resid is
            // ignored. The cache replays the map to each subscriber after setupGoogleMap has run
            // once upstream. If the manager was collected, fm.get() is null and the stream is
            // empty.
            mapObservable = GoogleMaps.getGoogleMap(fm.get(), resid)
                    .doOnNext(GoogleMaps::setupGoogleMap)
                    .doOnNext(googleMap -> Timber.d("Getting GoogleMap -> %s", googleMap.toString()))
                    .onTerminateDetach()
                    .cacheWithInitialCapacity(1);
        }
        return mapObservable;
    }
}

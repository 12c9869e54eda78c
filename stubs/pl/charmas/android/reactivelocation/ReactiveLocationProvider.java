// Stand-in for reactive-location's ReactiveLocationProvider: answers from Android's own LocationManager.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    /**
     * When no provider is on, the status needs resolving through the location-settings screen. As
     * with Play Services, the result comes later, through the main looper, never during subscribe.
     */
    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        return Observable.fromCallable(() -> {
            // The request is ignored: any enabled non-passive provider counts as success, whereas
            // Play Services checks the settings that the request's location requests need.
            if (!enabledProviders(locationManager()).isEmpty()) {
                return new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS, null));
            }
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            return new LocationSettingsResult(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, settings));
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /** The newest last-known fix of the enabled providers; completes empty when there is none. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            LocationManager manager = locationManager();
            Location newest = null;
            for (String provider : enabledProviders(manager)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest == null ? Observable.<Location>empty() : Observable.just(newest);
        });
    }

    /** Fixes from every enabled provider, until the request's number of updates is reached. */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create((Emitter<Location> emitter) -> {
            LocationManager manager = locationManager();
            int[] left = {request.getNumUpdates()};
            LocationListener listener = location -> {
                emitter.onNext(location);
                if (--left[0] <= 0) {
                    emitter.onCompleted();
                }
            };
            emitter.setSubscription(Subscriptions.create(() -> manager.removeUpdates(listener)));
            for (String provider : enabledProviders(manager)) {
                // Only the interval is taken from the request; its priority and smallest
                // displacement are ignored, and every enabled provider reports, unlike the single
                // fused provider of Play Services.
                manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, Looper.getMainLooper());
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> enabledProviders(LocationManager manager) {
        List<String> providers = new ArrayList<>();
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }
}

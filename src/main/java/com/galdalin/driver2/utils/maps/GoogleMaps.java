/*
 * Static helpers for a Google Maps screen. They find or create the map fragment inside a container
 * and expose its GoogleMap as an Observable, configure and move the camera, draw a route from
 * encoded step polylines, and hand a start/end pair to an external maps app or an in-app screen.
 * getGoogleMap builds on getGoogleMapFragment, and removeGoogleMapFragment reuses the same lookup,
 * so all three share one fragment tag: the SupportMapFragment simple name. drawPolyLine decodes
 * points with decodePoly off the main thread and adds the line on the main thread.
 */
package com.galdalin.driver2.utils.maps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.galdalin.driver.data.model.directions.Steps;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.orderstart.DrivingDirectionActivity;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.rx.RxGoogleMap;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static rx.Observable.just;

public class GoogleMaps {

    public static void setupGoogleMap(GoogleMap googleMap) {
        // The my-location layer needs location permission to be granted before this call; the maps
        // library throws a SecurityException otherwise.
        googleMap.setMyLocationEnabled(true);
        googleMap.setTrafficEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
    }

    public static void moveToLocation(GoogleMap googleMap, Location location) {
        moveToLocation(googleMap, location, true);
    }

    public static void moveToLocation(GoogleMap googleMap, @Nullable Location location, boolean withAnimation) {
        // A null location is ignored, and the camera stays where it is.
        if (location != null) moveToLatLng(googleMap, new LatLng(location.getLatitude(), location.getLongitude()), withAnimation);
    }

    public static void moveToLatLng(GoogleMap googleMap, LatLng latLng, boolean withAnimation) {
        // Every move uses a fixed zoom of 12, and CameraPosition.fromLatLngZoom resets tilt and
        // bearing to zero.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 12));
        if (withAnimation) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Emits nothing and completes when fm is null. Otherwise it returns the fragment already
     * registered under the simple-name tag, or creates one and places it into containerViewId with
     * that tag. commit() is asynchronous, so a newly created fragment may not be attached yet when
     * it is emitted.
     */
    public static Observable<SupportMapFragment> getGoogleMapFragment(@Nullable FragmentManager fm, @IdRes final int containerViewId) {
        return just(fm)
                .filter(fragmentManager -> fragmentManager != null)
                .map(fragmentManager -> {
                    SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentManager.findFragmentByTag(SupportMapFragment.class.getSimpleName());
                    if (supportMapFragment == null) {
                        supportMapFragment = SupportMapFragment.newInstance();
                        fragmentManager.beginTransaction()
                                .replace(containerViewId, supportMapFragment, SupportMapFragment.class.getSimpleName())
                                .commit();
                    }
                    return supportMapFragment;
                });
    }

    public static Observable<GoogleMap> getGoogleMap(FragmentManager supportFragmentManager, int resId) {
        // Resolves the fragment as above, applies the shared scheduler transformer, then flat-maps
        // the fragment to whatever GoogleMap RxGoogleMap.bind emits for it; a null manager gives
        // an empty stream.
        return getGoogleMapFragment(supportFragmentManager, resId)
                .compose(Transformers.applyScheduler())
                .flatMap(RxGoogleMap::bind);
    }

    public static void removeGoogleMapFragment(@Nullable FragmentManager fragmentManager, @IdRes int resid) {
        if (fragmentManager != null) {
            // Acts only when a fragment is registered under the tag, so the lookup in
            // getGoogleMapFragment finds that fragment instead of creating one.
            // commitNowAllowingStateLoss runs the removal synchronously and does not throw if the
            // activity state was already saved; errors go to ErrorHandler.
            just(fragmentManager)
                    .filter(fm -> fm != null)
                    .filter(fm -> fm.findFragmentByTag(SupportMapFragment.class.getSimpleName()) != null)
                    .switchMap(__ -> getGoogleMapFragment(fragmentManager, resid))
                    .subscribe(fragment -> fragmentManager.beginTransaction()
                                    .remove(fragment)
                                    .commitNowAllowingStateLoss(),
                            ErrorHandler::handleError
                    );
        }
    }

    public static void drawPolyLine(GoogleMap map, List<Steps> stepsList) {
        Single.fromCallable(() -> {
            PolylineOptions options = new PolylineOptions();
            for (Steps step : stepsList) {
                List<LatLng> list = decodePoly(step.getPolyline().getPoints());
                options.addAll(list);
            }
            options.width(4);
            options.color(Color.RED);
            return options;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map::addPolyline);
    }

    // Decodes an encoded polyline string into a list of coordinates
    private static List<LatLng> decodePoly(String encoded) {
        // Each point is two variable-length values, latitude then longitude, and each value is a
        // delta added to the running totals lat and lng.
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each char minus 63 is a 6-bit chunk: the low 5 bits are data, least significant
                // first, and 0x20 means another chunk follows. E.g. chunks 37 then 1 give 5 | (1
                // << 5) = 37.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: 37 is odd, so dlat = ~(37 >> 1) = ~18 = -19, while
            // 36 would give +18.
            int dlat = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            lng += dlng;

            // Running totals are in units of 1e-5 degrees, so a total of 3800000 becomes 38.0.
            LatLng p = new LatLng(((double) lat / 1E5), ((double) lng / 1E5));
            poly.add(p);
        }

        return poly;
    }

    public static void navigateToGoggleMap(Context context, LatLng source, LatLng destination) {
        // Nothing happens unless both source coordinates are non-zero. The destination is not
        // checked, and any exception while building the URL or starting an activity is printed and
        // swallowed.
        if (source != null && source.latitude != 0 && source.longitude != 0) {
            try {
                double sourcelatitude = source.latitude;
                double sourceLongitude = source.longitude;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("http://maps.google.com/maps?saddr=")
                        .append(sourcelatitude)
                        .append(",")
                        .append(sourceLongitude)
                        .append("&daddr=")
                        .append(destination.latitude)
                        .append(",")
                        .append(destination.longitude)
                        .append("&mode=driving&dirflg=d");
                String mapUrl = stringBuilder.toString();
                // When the maps package is reported as not installed, the URL opens in
                // DrivingDirectionActivity instead.
                if (!Utils.isAppInstalled("com.google.android.apps.maps")) {
                    context.startActivity(DrivingDirectionActivity.getStartIntent(context, mapUrl));
                } else {
                    openGoogleMap(context, mapUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void openGoogleMap(Context context, String mapUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        // Naming the class sends the view intent straight to the maps app's activity rather than
        // through a chooser; if it can't be resolved, startActivity throws, and the caller's catch
        // handles it.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        context.startActivity(intent);
    }
}

/*
 * Display helpers for a task: the distance from the current location to the task address as a "km"
 * string, the sum of isCod order values as a currency string, and the contact phone number with
 * its country code.
 */
package com.galdalin.driver2.utils;

import android.location.Location;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.tasks.TaskExtension;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.location.Locations;
import com.google.android.gms.maps.model.LatLng;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import rx.Observable;

public class Tasks extends TaskExtension {

    public static Observable<String> getDistance(final Task task, final Location currentLocation) {
        final Address address = task.getAddress();
        if (address == null) {
            // With no address the observable completes without a value, so subscribers receive
            // neither a string nor an error.
            return Observable.empty();
        }

        // fromCallable defers the calculation until subscription, so currentLocation is read at
        // that time.
        return Observable.fromCallable(() -> {
            String distance;
            boolean isHasLocation = Locations.hasLocation(address.getLatitude(), address.getLongitude());
            if (isHasLocation) {
                LatLng originLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                LatLng destinationLocation = new LatLng(address.getLatitude(), address.getLongitude());

                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // CEILING rounds up at two decimals and "#.##" drops trailing zeros: 1.231 km
                // shows "1.24 km", and 2.0 km shows "2 km".
                decimalFormat.setRoundingMode(RoundingMode.CEILING);
                distance = Strings.format("%s km", String.valueOf(decimalFormat.format(Locations.distanceBeetweenInKm(originLocation, destinationLocation))));
            } else {
                // Used when the address has no usable coordinates, as judged by
                // Locations.hasLocation.
                distance = DriverApp.appContext().getString(R.string.order_location_not_available);
            }
            return distance;
        });
    }

    public static Observable<String> getTotalCodValue(Task taskDetail) {
        // A null task, or null or empty orders, skip the stream and yield the formatted zero
        // directly.
        return taskDetail != null && taskDetail.getOrders() != null && !taskDetail.getOrders().isEmpty() ?
                getTotalCodValue(Observable.from(taskDetail.getOrders())) :
                Observable.just(Utils.convertNumberToCurrency(0.0));
    }

    public static Observable<String> getTotalCodValue(Observable<UserOrder> userOrderObservable) {
        // reduce without a seed errors on an empty stream, so when no order passes the isCod
        // filter the placeholder UserOrder(0) gives it one item to reduce.
        return userOrderObservable.filter(UserOrder::isCod)
                .switchIfEmpty(Observable.just(new UserOrder(0)))
                .map(UserOrder::getTotalValue)
                .reduce((integer, integer2) -> integer + integer2)
                .map(Utils::convertNumberToCurrency);
    }

    public static String getPhoneNumber(Address address) {
        // Returns null for a null address and falls back to "+62" when no country code is stored;
        // the mobile number is appended unchanged, so "+62" and "812" give "+62812".
        return address == null ? null : Strings.format("%s%s", address.getCountryCode() == null ? PhoneFormatter.getCountryCode() : address.getCountryCode(),
                address.getMobileNumber());
    }
}

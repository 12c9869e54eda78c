/*
 * Uploads the driver's current location for a logged-in user and reports through a callback
 * whether the caller should run again. A logged-out user gets a no-reschedule answer at once.
 * Otherwise a one-minute timeout on the handler races the location upload. If the upload succeeds
 * first, it cancels the timeout and asks for a reschedule. If nothing arrives in time, the timeout
 * asks for the reschedule instead.
 */
package com.galdalin.driver2.services.driverlocation;

import android.os.Handler;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.driver.DriverCurrentLocation;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver2.utils.androids.HandlerProvider;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SetDriverLocationUseCase {
  private final Handler expiredHandler;
  private final LocationManager locationManager;
  private final ApiService api;
  private final AppStore store;

  @Inject
  public SetDriverLocationUseCase(LocationManager locationManager, ApiService api, AppStore store,
      HandlerProvider provider) {
    this.locationManager = locationManager;
    this.api = api;
    this.store = store;
    expiredHandler = provider.newHandler();
  }

  public void execute(Action1<ScheduleAction> scheduleCallback) {
    if (store.getUserStore().isLoggedIn()) {
      // Safety timeout: after one minute a reschedule is requested even if no location or response
      // comes. It is cancelled once the upload succeeds.
      Runnable expired = () -> scheduleCallback.call(new ScheduleAction(true));
      expiredHandler.postDelayed(expired, TimeUnit.MINUTES.toMillis(1));

      getLocation()
          .observeOn(Schedulers.io())
          .switchMap(this::updateCurrentLocation)
          .subscribe(setDriverLocationResponse -> {
                // If the location or upload fails, the error goes to ErrorHandler and the timeout
                // still fires, so a reschedule is requested either way.
                expiredHandler.removeCallbacks(expired);
                scheduleCallback.call(new ScheduleAction(true));
              },
              ErrorHandler::handleError);
    } else {
      scheduleCallback.call(new ScheduleAction(false));
    }
  }

  private Observable<DriverLocation> getLocation() {
    Observable<DriverLocation> locationWithTimeOut = locationManager.getLocationWithTimeOut();
    // Each location is saved as the last known one before it is sent.
    return locationWithTimeOut.doOnNext(store::setLastLocation);
  }

  private Observable<ApiResponse<DriverCurrentLocation>> updateCurrentLocation(DriverLocation location) {
    // The request carries the session key read at send time, together with the latitude and
    // longitude.
    return api.updateCurrentLocation(
        store.getUserStore().getLoginSessionKey(), location.getLatitude(), location.getLongitude());
  }

}

/*
 * Signs a driver in: it first gets the device location, builds a login request from the phone,
 * password, location and device details, sends it, and stores the returned profile. Callers see
 * only completion or an error, and a 404 reply is turned into a readable invalid-login message.
 */
package com.galdalin.driver2.features.auth.usecases;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.auth.LoginParameter;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.PhoneFormatter;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.location.Locations;
import com.galdalin.driver2.utils.ui.ResolutionProvider;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginUseCase {

  private final ApiService api;
  private final LocationManager locationManager;
  private final AppStore appStore;
  private final UserStore userStore;
  private final RxBus bus;
  private final ResolutionProvider resolutionProvider;

  public LoginUseCase(
      ApiService api, LocationManager locationManager, AppStore appStore, RxBus bus,
      ResolutionProvider resPro) {
    this.api = api;
    this.locationManager = locationManager;
    this.appStore = appStore;
    // The user store is read from the app store once, here, so later profile writes all go to this
    // instance.
    this.userStore = appStore.getUserStore();
    this.bus = bus;
    this.resolutionProvider = resPro;
  }

  public Completable login(String phone, String password) {

    // Later steps run on the io scheduler. Because of switchMap, if the location source emits
    // again, an unfinished request built from the earlier location is unsubscribed and a new one
    // is sent. toCompletable drops the sign-in data and signals only completion or error.
    return getLocation().observeOn(Schedulers.io())
        .switchMap(location -> getLoginParameter(phone, password, location))
        .switchMap(parameter -> login(parameter))
        .toCompletable();
  }

  private Observable<SignInData> login(LoginParameter parameter) {

    return api.signIn(parameter)
        .onErrorResumeNext(throwable -> {

          if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;

            // Only HTTP 404 is rewritten, into an IllegalStateException carrying the localized
            // invalid-login text; other HTTP codes and non-HTTP errors pass through unchanged.
            if (exception.code() == 404) {
              return Observable.error(new IllegalStateException(
                  DriverApp
                      .appContext()
                      .getString(R.string.error_invalid_login)
              ));
            }

          }

          return Observable.error(throwable);
        })
        .map(ApiResponse::getData)
        .doOnNext(signInData -> {

          // Runs only for a successful response, and the profile is stored before the two identity
          // calls.
          userStore.setUserProfile(signInData);
          DriverApp.component().fabric().initIdentifier();
          DriverApp.tracker().attachIdentity();
        });
  }

  private Observable<LoginParameter> getLoginParameter(
      String phone, String password, DriverLocation location) {

    // fromCallable delays building until subscription and turns any exception thrown while
    // building into an error. Coordinates become plain strings, so latitude 1.5 becomes "1.5".
    return Observable.fromCallable(() -> LoginParameter.newBuilder()
        .withUsername(PhoneFormatter.formatPhoneNumberWithCountryCode(phone))
        .withPassword(password)
        .withLatitude(String.valueOf(location.getLatitude()))
        .withLongitude(String.valueOf(location.getLongitude()))
        .withDeviceID(appStore.getGcmToken())
        .withResolutionID(resolutionProvider.getResolutionSize())
        .withDeviceTypeId(2)
        .build());
  }

  private Observable<DriverLocation> getLocation() {
    return locationManager.getLocationWithTimeOut()
        .compose(Locations.handleLocationResolution(bus));
  }
}

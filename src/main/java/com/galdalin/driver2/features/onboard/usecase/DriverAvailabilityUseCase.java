/*
 * Reads and sets the driver's availability through ApiService. Each call sends the stored login
 * session key and unwraps the data from the ApiResponse.
 */
package com.galdalin.driver2.features.onboard.usecase;

import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.driver.DriverAvailability;
import com.galdalin.driver.data.model.driver.SetDriverAvailabilityParam;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import rx.Observable;

public class DriverAvailabilityUseCase {

  private final ApiService api;
  private final UserStore userStore;

  public DriverAvailabilityUseCase(ApiService api, UserStore userStore) {
    this.api = api;
    this.userStore = userStore;
  }

  public Observable<DriverAvailability> setAvailability(boolean isAvailable) {
    // The session key is read when this method builds the Observable, not on subscribe, so a key
    // change between the two is not seen.
    return api.setAvailability(userStore.getLoginSessionKey(), new SetDriverAvailabilityParam(isAvailable))
        .map(ApiResponse::getData);
  }

  public Observable<DriverAvailability> getAvailability() {
    return api.getAvailability(userStore.getLoginSessionKey()).map(ApiResponse::getData);
  }
}

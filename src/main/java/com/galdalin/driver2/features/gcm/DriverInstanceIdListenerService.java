/*
 * When the instance ID token is refreshed, starts DriverRegistrationService to fetch the new token
 * and report it.
 */
package com.galdalin.driver2.features.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

import timber.log.Timber;

public class DriverInstanceIdListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Timber.d("onTokenRefresh");
        DriverRegistrationService.start(this);
    }
}

/*
 * IntentService that, for each start intent, injects a DriverDeviceIdUpdater from the app
 * component and hands it this app's InstanceID. onHandleIntent runs on the service's worker
 * thread. The updater subscribes on Schedulers.io, so the token fetch and upload continue after
 * onHandleIntent returns.
 */
package com.galdalin.driver2.features.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.di.components.AppComponent;
import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

public class DriverRegistrationService extends IntentService {

    public DriverRegistrationService() {
        super(DriverRegistrationService.class.getSimpleName());
    }

    @Inject
    DriverDeviceIdUpdater updater;

    @Override
    protected void onHandleIntent(Intent intent) {
        AppComponent component = DriverApp.component();
        // The field is filled here, per intent, before use; the service is created by the system,
        // not by the injector.
        component.inject(this);
        InstanceID instanceID = InstanceID.getInstance(this);
        updater.updateDeviceId(instanceID);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DriverRegistrationService.class);
        context.startService(intent);
    }
}

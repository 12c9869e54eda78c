/*
 * Gets the GCM token from an InstanceID on an IO thread and compares it, ignoring case, with the
 * token kept in AppStore. A changed token is sent to the server when a login session key exists,
 * and stored only after the server call emits. With no session it is stored at once. The outcome
 * is only logged, and errors go to ErrorHandler.
 */
package com.galdalin.driver2.features.gcm;

import com.galdalin.driver.R;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DriverDeviceIdUpdater {

    private final ApiService api;
    private final AppStore appStore;

    @Inject
    public DriverDeviceIdUpdater(ApiService api, AppStore appStore) {
        this.api = api;
        this.appStore = appStore;
    }

    public void updateDeviceId(InstanceID instanceID) {
        // subscribeOn(io) keeps the blocking getToken call off the caller's thread, and
        // toObservable lets the token chain into the API Observable through flatMap.
        getGcmToken(instanceID)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .flatMap(this::saveGcmTokenAndProcess)
                .subscribe(isUpdate -> Timber.d("Update Device ID: " + isUpdate), ErrorHandler::handleError);
    }

    //emits true only when the token differs from the stored one and was sent to the server
    private Observable<Boolean> saveGcmTokenAndProcess(String deviceId) {
        final String lastDeviceId = appStore.getGcmToken();
        final Observable<Boolean> result;
        // A null stored token never matches, so the first token always goes on. Matching ignores
        // case, so stored "AbC" and new "abc" emit false and skip the server.
        if (deviceId.equalsIgnoreCase(lastDeviceId)) {
            result = Observable.just(false);
        } else {
            String sessionKey = appStore.getUserStore().getLoginSessionKey();
            if (!Strings.isEmpty(sessionKey)) {
                // If the API call fails, doOnNext never runs and the old token stays stored, so
                // the next refresh compares against it and tries again.
                result = api.updateDeviceId(sessionKey, deviceId)
                        .doOnNext(deviceResponse -> saveGcmToken(deviceId))
                        .map(deviceResponse -> true);
            } else {
                // Sign-in sends the stored token, so it is kept now; with a session it is kept once
                // the server has it.
                saveGcmToken(deviceId);
                result = Observable.just(false);
            }
        }
        return result;
    }

    private void saveGcmToken(String token) {
        appStore.setGcmToken(token);
    }

    /**
     * The token is fetched only when the Single is subscribed; an IOException from getToken
     * becomes an onError for ErrorHandler.
     */
    private Single<String> getGcmToken(InstanceID instanceID) {
        return Single.<String>fromEmitter(emitter -> {
            try {
                // The project id from resources is passed as the entity the token is issued for.
                String projectId = DriverApp.appContext().getString(R.string.google_project_id);
                String token = instanceID.getToken(projectId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                Timber.d("Token: " + token);
                emitter.onSuccess(token);
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }
}

/*
 * Reads app settings from Firebase Remote Config, fetching and activating values before each read.
 * Each public method passes its read to fetchData, which runs fetchConfig first and evaluates the
 * read only after it completes or times out. The read therefore sees whatever config is active at
 * that moment. Results come back as one-item Observables, and a new fetch starts on every
 * subscription.
 */
package com.galdalin.driver2.utils.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Func0;

public class FirebaseConfigManager {
    /**
     * Cache expiry in seconds passed to fetch: 60 outside developer mode.
     */
    private static final long DEFAULT_CACHE_EXPIRY = TimeUnit.MINUTES.toSeconds(1);

    private final FirebaseRemoteConfig config;
    private final Gson gson;

    public FirebaseConfigManager(Gson gson, FirebaseRemoteConfig config) {
        this.gson = gson;
        this.config = config;
    }

    private long getExpirationTime() {
        // In developer mode an expiry of 0 lets every fetch go to the server instead of reusing
        // cached values.
        return config.getInfo().getConfigSettings().isDeveloperModeEnabled()
                ? 0 /*No caching required*/
                : DEFAULT_CACHE_EXPIRY;
    }

    private Completable fetchConfig() {
        return Completable
                .fromEmitter(completableEmitter -> config.fetch(getExpirationTime())
                        .addOnCompleteListener(task -> {
                            // The listener runs whether the fetch succeeded or failed, so a failed
                            // fetch still lets the read go ahead.
                            config.activateFetched();
                            completableEmitter.onCompleted();
                        }))
                .timeout(3, TimeUnit.SECONDS, Completable.complete());
    }

    /**
     * Defers fun until fetchConfig completes; fun is evaluated once per subscription.
     */
    private <T> Single<T> fetchData(Func0<T> fun) {
        return fetchConfig()
                .andThen(Single.fromCallable(fun));
    }


    public Observable<UpdateStatus> getUpdateStatus() {
        return fetchData(() -> {
            String data = config.getString("show_update");
            UpdateStatus updateStatus = gson.fromJson(data, UpdateStatus.class);
            // Gson returns null for an empty JSON string, so a missing show_update falls back to
            // the built-in default.
            if (updateStatus == null) {
                updateStatus = UpdateStatus.defaultValue();
            }
            return updateStatus;
        }).toObservable();
    }

    public Observable<Long> getWaitingTime() {
        return fetchData(() -> {
            long waitingTimeInMinute = config.getLong("waiting_time");
            // Zero is treated as unset, so a missing or zero waiting_time becomes 15 minutes.
            if (waitingTimeInMinute == 0) {
                waitingTimeInMinute = 15;
            }
            return waitingTimeInMinute;
        }).toObservable();
    }
}

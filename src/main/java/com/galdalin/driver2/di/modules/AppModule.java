/*
 * Supplies app-wide objects built from the Context and RefWatcher passed in. Most providers create
 * a new object wrapping that Context, and LocationManager is layered on the
 * ReactiveLocationProvider that reactiveLocationProvider() supplies.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;

import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.location.LocationManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.leakcanary.RefWatcher;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public class AppModule {

    private final Context context;
    private final RefWatcher refWatcher;

    /**
     * Both values are kept as given and handed out unchanged by provideContext and
     * provideRefWatcher.
     */
    public AppModule(Context context, RefWatcher refWatcher) {
        this.context = context;
        this.refWatcher = refWatcher;
    }

    RefWatcher provideRefWatcher() {
        return refWatcher;
    }

    Context provideContext() {
        return context;
    }

    ReactiveLocationProvider reactiveLocationProvider() {
        return new ReactiveLocationProvider(context);
    }

    /**
     * Takes the ReactiveLocationProvider from the graph rather than building one, so the
     * LocationManager uses the same provider binding as any other consumer.
     */
    LocationManager provideLocationManager(ReactiveLocationProvider provider) {
        return new LocationManager(provider);
    }

    RxBus provideRxBus() {
        return new RxBus();
    }

    Preferences providePreferences() {
        // Each call builds a new Preferences over the app Context with the flag set to false.
        return new Preferences(context, false);
    }

    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        // getInstance returns a shared instance, so the settings applied below affect every user
        // of FirebaseRemoteConfig in the process, not only this binding.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
                .Builder()
                .setDeveloperModeEnabled(true)
                .build();

        remoteConfig.setConfigSettings(configSettings);

        return remoteConfig;
    }

    NetworkListener provideNetworkListener() {
        return new NetworkListener(context);
    }
}

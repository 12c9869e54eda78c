/*
 * Wraps the Hawk key-value store: the constructor initialises Hawk without encryption and forwards
 * Hawk's log messages to Timber only when isDebug is set. get, put and delete each log, then call
 * the matching static Hawk method.
 */
package com.galdalin.driver.data.storages.preferences;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import timber.log.Timber;

public class Preferences {

    public Preferences(Context context, boolean isDebug) {
        Timber.w("Init preferences");
        // Hawk keeps static state, so every Preferences instance reads and writes the same
        // storage.
        Hawk.init(context)
                .setEncryption(new NoEncryption())
                .setLogInterceptor(message -> { if (isDebug) Timber.d(message); })
                .build();
        Timber.w("Hawk built:" + Hawk.isBuilt());

        Timber.w("This" + toString());
    }

    public void delete(String key) {
        Timber.w("DELETE: " + key);
        Hawk.delete(key);
    }

    public <T> T get(String key, T defaultValue) {
        Timber.w("GET " + toString());
        return Hawk.get(key, defaultValue);
    }

    public <T> void put(String key, T value) {
        Timber.w("PUT: " + key);
        Hawk.put(key, value);
    }
}

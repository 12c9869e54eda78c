package com.galdalin.driver.data.storages.preferences;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import timber.log.Timber;

public class Preferences {

    public Preferences(Context context, boolean isDebug) {
        Timber.w("Init preferences");
        // Hawk is global, so building another Preferences re-initialises the same shared storage;
        // values are stored unencrypted.
        Hawk.init(context)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.NO_ENCRYPTION)
                .setStorage(HawkBuilder.newSharedPrefStorage(context))
                .setLogLevel(isDebug ? LogLevel.FULL : LogLevel.NONE)
                .build();
        Timber.w("Hawk built:" + Hawk.isBuilt());

        Timber.w("This" + toString());
    }

    public void delete(String key) {
        Timber.w("DELETE: " + key);
        Hawk.remove(key);
    }

    public <T> T get(String key, T defaultValue) {
        Timber.w("GET " + toString());
        // Returns defaultValue when the key is absent, including a null default.
        return Hawk.get(key, defaultValue);
    }

    public <T> void put(String key, T value) {
        Timber.w("PUT: " + key);
        Hawk.put(key, value);
    }
}

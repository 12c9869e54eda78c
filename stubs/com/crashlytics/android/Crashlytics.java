// Stand-in for Crashlytics: keeps the user identity and keys in memory and writes logged exceptions to the log.
package com.crashlytics.android;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    // Keys given with setString, plus the user identifier and name; null values are stored as "".
    public static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    public static void setUserIdentifier(String identifier) {
        setString("userIdentifier", identifier);
    }

    public static void setUserName(String name) {
        setString("userName", name);
    }

    public static void setString(String key, String value) {
        KEYS.put(key, value == null ? "" : value);
        Log.d(TAG, key + "=" + value);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal, keys " + KEYS, throwable);
    }
}

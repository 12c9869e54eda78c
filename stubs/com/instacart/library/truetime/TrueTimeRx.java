// Stand-in for TrueTime's TrueTimeRx: no NTP server is reachable, so it initialises from the device clock and logs so.
package com.instacart.library.truetime;

import android.content.Context;
import android.util.Log;

import java.util.Date;

import rx.Observable;

public class TrueTimeRx {
    private static volatile boolean initialized;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withSharedPreferences(Context context) {
        // The context is ignored, so no time is cached in shared preferences as TrueTime does.
        return this;
    }

    public TrueTimeRx withLoggingEnabled(boolean enabled) {
        return this;
    }

    public Observable<Date> initializeRx(String ntpPool) {
        return Observable.fromCallable(() -> {
            Log.i("TrueTime", "No network for NTP (" + ntpPool + "): initialised from the device clock");
            initialized = true;
            return now();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime is not initialised yet");
        }
        return new Date();
    }
}

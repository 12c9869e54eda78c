package com.orhanobut.tracklytics;

import android.app.Activity;

import com.orhanobut.tracklytics.debugger.UiHandler;

/**
 * Static entry point only; it holds no state of its own.
 */
public final class TracklyticsDebugger {

    public static void inject(Activity activity) {
        // each inject() call creates a new instance
        new UiHandler(activity).inject();
    }
}

/*
 * Creates Handlers through an injectable class so callers can swap them out.
 */
package com.galdalin.driver2.utils.androids;

import android.os.Handler;

public class HandlerProvider {

    public Handler newHandler() {
        // Binds to the calling thread's Looper, so it must be called on a thread that has one.
        return new Handler();
    }
}

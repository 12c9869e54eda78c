/*
 * Chain part that logs every non-null throwable through Timber and, when available, reports it to
 * Crashlytics. It returns the throwable unchanged.
 */
package com.galdalin.driver2.utils.errors.parts;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

public class LoggerPart implements ErrorHandlerPart {
    @Override
    public boolean isSkipHandler(Throwable throwable, Object payload) {
        return  throwable == null;
    }

    @Override
    public Throwable handleError(Throwable throwable, Object payload) {
        Timber.e(throwable);

        // Crashlytics is called only once Fabric is initialized, so the Timber logging still
        // happens before or without it.
        if (throwable != null && Fabric.isInitialized())
            Crashlytics.logException(throwable);

        return throwable;
    }
}

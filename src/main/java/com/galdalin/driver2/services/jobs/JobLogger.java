/*
 * Implements the job queue's CustomLogger by forwarding each level to the matching Timber call,
 * with the format string and arguments passed on unchanged.
 */
package com.galdalin.driver2.services.jobs;

import com.birbit.android.jobqueue.log.CustomLogger;

import timber.log.Timber;

/**
 * Sends the job queue's log lines to Timber.
 */
public class JobLogger implements CustomLogger {

    @Override
    public boolean isDebugEnabled() {
        // This always returns true, so the queue emits its debug lines; whether they appear
        // depends on the Timber trees that are planted.
        return true;
    }

    @Override
    public void d(String text, Object... args) {
        Timber.d(text, args);
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        Timber.e(t, text, args);
    }

    @Override
    public void e(String text, Object... args) {
        Timber.e(text, args);
    }

    @Override
    public void v(String text, Object... args) {
        Timber.v(text, args);
    }
}

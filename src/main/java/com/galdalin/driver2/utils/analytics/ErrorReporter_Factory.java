/*
 * Dagger factory held as a single shared instance. Each get call builds a new ErrorReporter, which
 * has no dependencies.
 */
package com.galdalin.driver2.utils.analytics;

import dagger.internal.Factory;

public final class ErrorReporter_Factory implements Factory<ErrorReporter> {
    private static final ErrorReporter_Factory INSTANCE = new ErrorReporter_Factory();

    @Override
    public ErrorReporter get() {
        return new ErrorReporter();
    }

    public static Factory<ErrorReporter> create() {
        return INSTANCE;
    }
}

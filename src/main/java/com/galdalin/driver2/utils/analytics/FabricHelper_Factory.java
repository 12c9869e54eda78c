/*
 * Dagger factory that builds a new FabricHelper on every get call. It pulls a UserStore and an
 * ErrorReporter from their providers each time, so whether those instances are shared depends on
 * how the providers are scoped.
 */
package com.galdalin.driver2.utils.analytics;

import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricHelper_Factory implements Factory<FabricHelper> {
    private final Provider<UserStore> userStoreProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    public FabricHelper_Factory(
            Provider<UserStore> userStoreProvider, Provider<ErrorReporter> errorReporterProvider) {
        // Assertions only run when enabled in the runtime; otherwise a null provider is stored and
        // fails later, in get.
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert errorReporterProvider != null;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public FabricHelper get() {
        // Dependencies are resolved at each get rather than at construction, so the providers can
        // be wired before their own dependencies exist.
        return new FabricHelper(userStoreProvider.get(), errorReporterProvider.get());
    }

    public static Factory<FabricHelper> create(
            Provider<UserStore> userStoreProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new FabricHelper_Factory(userStoreProvider, errorReporterProvider);
    }
}

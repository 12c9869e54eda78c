/*
 * Dagger factory that builds a fresh PendingTransferStore on every get call, fetching Preferences
 * from the provider at that moment; create wraps the constructor.
 */
package com.galdalin.driver.data.storages.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *A factory for creating PendingTransferStore objects.
 */
public final class PendingTransferStore_Factory implements Factory<PendingTransferStore> {

    private final Provider<Preferences> preferencesProvider;

    public PendingTransferStore_Factory(Provider<Preferences> preferencesProvider) {
        // This assert only runs when JVM assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PendingTransferStore get() {
        return new PendingTransferStore((preferencesProvider.get()));
    }

    public static Factory<PendingTransferStore> create(Provider<Preferences> preferencesProvider) {
        return new PendingTransferStore_Factory(preferencesProvider);
    }

}

/*
 * Dagger factory producing a new PickupReceivedStore per get call, taking Preferences from the
 * injected provider; create is a static shortcut for the constructor.
 */
package com.galdalin.driver.data.storages.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *A factory for creating PickupReceivedStore objects.
 */
public final class PickupReceivedStore_Factory implements Factory<PickupReceivedStore> {

    private final Provider<Preferences> preferencesProvider;

    public PickupReceivedStore_Factory(Provider<Preferences> preferencesProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PickupReceivedStore get() {
        // Asks the provider each time, so whether stores share one Preferences depends on the
        // provider's scoping.
        return new PickupReceivedStore((preferencesProvider.get()));
    }

    public static Factory<PickupReceivedStore> create(Provider<Preferences> preferencesProvider) {
        return new PickupReceivedStore_Factory(preferencesProvider);
    }

}

/*
 * Dagger factory creating a new PickupTimeStore on each get call, with Preferences obtained from
 * the provider at call time; create builds the factory.
 */
package com.galdalin.driver.data.storages.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *A factory for creating PickupTimeStore objects.
 */
public final class PickupTimeStore_Factory implements Factory<PickupTimeStore> {

    private final Provider<Preferences> preferencesProvider;

    public PickupTimeStore_Factory(Provider<Preferences> preferencesProvider) {
        assert preferencesProvider != null;
        // Asserts are skipped unless enabled, so a null provider only shows up later, in get.
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PickupTimeStore get() {
        return new PickupTimeStore((preferencesProvider.get()));
    }

    public static Factory<PickupTimeStore> create(Provider<Preferences> preferencesProvider) {
        return new PickupTimeStore_Factory(preferencesProvider);
    }
}

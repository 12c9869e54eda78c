/*
 * Dagger factory that returns a new UserStore per get call, passing in the Preferences the
 * provider yields then; create constructs the factory.
 */
package com.galdalin.driver.data.storages.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *A factory for creating UserStore objects.
 */
public final class UserStore_Factory implements Factory<UserStore> {

    private final Provider<Preferences> preferencesProvider;

    public UserStore_Factory(Provider<Preferences> preferencesProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public UserStore get() {
        // Each call builds a separate UserStore; shared state lives only in Preferences.
        return new UserStore((preferencesProvider.get()));
    }

    public static Factory<UserStore> create(Provider<Preferences> preferencesProvider) {
        return new UserStore_Factory(preferencesProvider);
    }

}

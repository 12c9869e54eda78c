/*
 * Dagger factory that constructs a new ActiveTaskStore on every get call from the Preferences
 * supplied by the provider; create is the static entry point that wraps the constructor.
 */
package com.galdalin.driver.data.storages.preferences.activetask;

import com.galdalin.driver.data.storages.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 *A factory for creating ActiveTaskStore objects.
 */
public final class ActiveTaskStore_Factory implements Factory<ActiveTaskStore> {

    private final Provider<Preferences> preferencesProvider;

    public ActiveTaskStore_Factory(Provider<Preferences> preferencesProvider) {
        assert preferencesProvider != null;
        // The assert is inert unless assertions are enabled; a null provider then fails inside
        // get.
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ActiveTaskStore get() {
        return new ActiveTaskStore((preferencesProvider.get()));
    }

    public static Factory<ActiveTaskStore> create(Provider<Preferences> preferencesProvider) {
        return new ActiveTaskStore_Factory(preferencesProvider);
    }

}

/*
 * Dagger factory that builds a new SendActionChooseDataUseCase on every get(). It takes the Gson
 * instance, the analytics preference store and the analytics queue store from their providers at
 * that point, so any sharing of these objects comes from the providers' own scoping.
 */
package com.galdalin.driver2.features.imagepicker.usecases;

import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendActionChooseDataUseCase_Factory implements Factory<SendActionChooseDataUseCase> {
    private final Provider<Gson> gsonProvider;

    private final Provider<AnalyticDataStore> analyticDataStoreProvider;

    private final Provider<AnalyticQueueStore> analyticQueueStoreProvider;

    public SendActionChooseDataUseCase_Factory(
            Provider<Gson> gsonProvider,
            Provider<AnalyticDataStore> analyticDataStoreProvider,
            Provider<AnalyticQueueStore> analyticQueueStoreProvider) {
        // The asserts check the providers only when assertions are enabled. Otherwise a null
        // provider is stored and fails at get() instead.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert analyticDataStoreProvider != null;
        this.analyticDataStoreProvider = analyticDataStoreProvider;
        assert analyticQueueStoreProvider != null;
        this.analyticQueueStoreProvider = analyticQueueStoreProvider;
    }

    @Override
    public SendActionChooseDataUseCase get() {
        // Arguments follow the constructor order: Gson, then the analytic data store, then the
        // queue store.
        return new SendActionChooseDataUseCase(
                gsonProvider.get(), analyticDataStoreProvider.get(), analyticQueueStoreProvider.get());
    }

    /**
     * Static shorthand for the constructor, with no caching, so each get() on the returned factory
     * still creates a new use case.
     */
    public static Factory<SendActionChooseDataUseCase> create(
            Provider<Gson> gsonProvider,
            Provider<AnalyticDataStore> analyticDataStoreProvider,
            Provider<AnalyticQueueStore> analyticQueueStoreProvider) {
        return new SendActionChooseDataUseCase_Factory(
                gsonProvider, analyticDataStoreProvider, analyticQueueStoreProvider);
    }
}

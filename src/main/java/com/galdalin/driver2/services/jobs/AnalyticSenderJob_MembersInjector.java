/*
 * Dagger members injector that fills AnalyticSenderJob's four @Inject fields from providers: API
 * service, Gson, analytics queue store and user store. The constructor and create only keep the
 * providers, and each injectMembers call asks every provider again. A job built with its
 * constructor has null fields until this runs, so it must be applied before onRun reads them.
 */
package com.galdalin.driver2.services.jobs;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticSenderJob_MembersInjector implements MembersInjector<AnalyticSenderJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticQueueStore> queueStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  public AnalyticSenderJob_MembersInjector(Provider<ApiService> apiProvider, Provider<Gson> gsonProvider, Provider<AnalyticQueueStore> queueStoreProvider, Provider<UserStore> userStoreProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert queueStoreProvider != null;
    this.queueStoreProvider = queueStoreProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<AnalyticSenderJob> create(Provider<ApiService> apiProvider, Provider<Gson> gsonProvider, Provider<AnalyticQueueStore> queueStoreProvider, Provider<UserStore> userStoreProvider) {
    return new AnalyticSenderJob_MembersInjector(apiProvider, gsonProvider, queueStoreProvider, userStoreProvider);
    }

  @Override
  public void injectMembers(AnalyticSenderJob instance) {
    // A null job fails here with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes only its own provider's value, so the write order does not matter; no field
    // depends on another.
    instance.api = apiProvider.get();
    instance.gson = gsonProvider.get();
    instance.queueStore = queueStoreProvider.get();
    instance.userStore = userStoreProvider.get();
  }
}

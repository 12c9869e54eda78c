/*
 * Wraps NetworkModule.provideApi as a Factory. Each get() takes a Retrofit from the provider and
 * asks the module for an ApiService built from it. A null result from the module throws
 * NullPointerException with the message below.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the API service from the Retrofit fetched from its provider on each get().
 */
public final class NetworkModule_ProvideApiFactory implements Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Nothing is cached here: if the provider builds a new Retrofit per call, each get() yields a
    // new service over a new chain.
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider);
  }
}

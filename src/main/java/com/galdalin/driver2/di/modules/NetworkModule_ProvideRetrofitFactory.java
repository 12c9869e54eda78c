/*
 * Wraps NetworkModule.provideRetrofit as a Factory. get() pulls its three inputs from their
 * providers and passes them to the module, and a null result is refused with a
 * NullPointerException.
 */
package com.galdalin.driver2.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds Retrofit from the client, endpoint and Gson fetched from their providers on each get().
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Supplies the string that Retrofit.Builder.baseUrl receives; in NetworkModule.provideEndpoint
   * it comes from ConfigStore's v2 URL.
   */
  private final Provider<String> endpointProvider;
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> endpointProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), endpointProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> endpointProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, endpointProvider,
        gsonProvider);
  }
}

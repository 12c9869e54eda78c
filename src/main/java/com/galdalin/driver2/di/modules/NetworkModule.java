/*
 * Holds the pieces of the networking chain. The OkHttp client, the Gson instance and the base URL
 * from ConfigStore feed provideRetrofit, and the resulting Retrofit turns the ApiService interface
 * into a working implementation. Each method builds a new object on every call.
 */
package com.galdalin.driver2.di.modules;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver2.features.config.ConfigStore;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the v2 driver API: Retrofit with Gson bodies and rx.Observable calls over OkHttp.
 */
public class NetworkModule {

    OkHttpClient provideOkHttpClient() {
        // A client with OkHttp's defaults only: no interceptors and no custom timeouts.
        return new OkHttpClient.Builder().build();
    }

    /**
     * The API paths are relative to the v2 base URL of the chosen environment.
     */
    String provideEndpoint(ConfigStore configStore) {
        return configStore.getUrlConfig().getV2();
    }

    Gson provideGson() {
        return new Gson();
    }

    Retrofit provideRetrofit(OkHttpClient client, String endpoint, Gson gson) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL's path ends in
        // '/', so the v2 URL must have that form.
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    ApiService provideApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}

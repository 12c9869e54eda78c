/*
 * Builds a new ForgotPasswordPresenter each time get() is called. It takes the API service and
 * user store from their providers, then runs the members injector over the finished object.
 * Nothing is cached here, so separate get() calls return separate presenters.
 */
package com.galdalin.driver2.features.forgotpass.presenter;

import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.preferences.UserStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
    private final MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

    private final Provider<ApiService> apiProvider;

    private final Provider<UserStore> userStoreProvider;

    public ForgotPasswordPresenter_Factory(MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector,
                                           Provider<ApiService> apiProvider,
                                           Provider<UserStore> userStoreProvider) {
        // As in the activity injector, these asserts check only when assertions are enabled.
        assert forgotPasswordPresenterMembersInjector != null;
        this.forgotPasswordPresenterMembersInjector = forgotPasswordPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
    }

    @Override
    public ForgotPasswordPresenter get() {
        // The constructor receives its dependencies first. The members injector then fills any
        // field-injected members the presenter inherits, and MembersInjectors returns that same
        // instance.
        return MembersInjectors.injectMembers(forgotPasswordPresenterMembersInjector,
                new ForgotPasswordPresenter(apiProvider.get(), userStoreProvider.get()));
    }

    /**
     * A static entry point that forwards to the constructor, so callers can build the factory in
     * one call.
     */
    public static Factory<ForgotPasswordPresenter> create(MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector,
                                                          Provider<ApiService> apiProvider,
                                                          Provider<UserStore> userStoreProvider) {
        return new ForgotPasswordPresenter_Factory(
                forgotPasswordPresenterMembersInjector, apiProvider, userStoreProvider);
    }
}

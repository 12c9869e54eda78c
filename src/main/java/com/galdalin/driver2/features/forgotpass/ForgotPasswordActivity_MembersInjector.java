/*
 * Fills the activity's injected fields from two providers. The presenter is fetched at injection
 * time, while the progress provider is wrapped so that it is resolved only when first asked for.
 */
package com.galdalin.driver2.features.forgotpass;

import com.galdalin.driver2.features.forgotpass.presenter.ForgotPasswordPresenter;
import com.galdalin.driver2.utils.ui.ProgressProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
    private final Provider<ForgotPasswordPresenter> presenterProvider;

    private final Provider<ProgressProvider> progressDialogProvider;

    public ForgotPasswordActivity_MembersInjector(Provider<ForgotPasswordPresenter> presenterProvider,
            Provider<ProgressProvider> progressDialogProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider is
        // stored and fails later, when get() is called on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert progressDialogProvider != null;
        this.progressDialogProvider = progressDialogProvider;
    }

    public static MembersInjector<ForgotPasswordActivity> create(Provider<ForgotPasswordPresenter> presenterProvider,
            Provider<ProgressProvider> progressDialogProvider) {
        return new ForgotPasswordActivity_MembersInjector(presenterProvider, progressDialogProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordActivity instance) {
        // Injecting into a null activity is refused outright, before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
            // DoubleCheck.lazy calls the provider on the first get() and returns that same
            // instance on later calls through this Lazy.
            instance.progressDialog = DoubleCheck.lazy(progressDialogProvider);
        }
    }

}

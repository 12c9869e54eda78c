/*
 * Shows an overlay offering to log out, or to skip or close it. The relogin button asks the
 * presenter to log out, and the presenter answers through showLoading, showLogout or the error
 * path. On success the login activity starts and the current activity finishes. onViewBound
 * attaches the presenter, so the relogin button relies on that having happened first.
 */
package com.galdalin.driver2.features.referralcode;

import android.view.View;

import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;

import dagger.Lazy;

import javax.inject.Inject;

public class ReloginReferralController extends AbsDriverController implements ReloginReferralView {

    @Inject ReloginReferralPresenter presenter;
    @Inject MainNavigator navigator;

    @Inject
    Lazy<ProgressProvider> dialogLazy;

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_referral_relogin;
    }

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onViewBound(View view) {
        bindPresenter(this, presenter);
    }

    @OnClick(R.id.referral_btn_relogin)
    void onReloginClick() {
        presenter.logout();
    }

    @OnClick(R.id.referral_btn_skip)
    void onSkipClick() {
        navigator.removeOverlay();
    }

    @OnClick(R.id.referral_btn_close)
    void onButtonCloseClick() {
        navigator.removeOverlay();
    }


    @Override
    public void showError(Throwable e) {
        Toasts.showError(e);
    }

    @Override
    public void showLogout() {
        startActivity(LoginActivity.getStartIntent(getActivity()));
        finishActivity();
    }

    @Override
    public void showLoading(boolean isLoading) {
        dialogLazy.get().showWithMessage(isLoading, DriverApp.appContext().getString(R.string.logout_progress_message));
    }
}

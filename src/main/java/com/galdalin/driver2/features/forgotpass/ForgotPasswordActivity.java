/*
 * Runs the password-recovery screen: the user types a phone number, the button passes it to the
 * injected presenter, and the presenter answers through the ForgotPasswordView methods. The
 * presenter is attached in onStart and detached in onStop, so its callbacks are wired to the
 * screen only while it is visible. On success, a Conductor router inside the confirm container
 * shows a confirmation controller. Back presses go to that router first.
 */
package com.galdalin.driver2.features.forgotpass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.features.forgotpass.presenter.ForgotPasswordPresenter;
import com.galdalin.driver2.features.forgotpass.view.ForgotPasswordView;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.TitleBar;

import dagger.Lazy;

import io.fabric.sdk.android.services.common.CommonUtils;

import javax.inject.Inject;

public class ForgotPasswordActivity extends AbsDriverAct implements ForgotPasswordView {
    @Inject
    ForgotPasswordPresenter presenter;
    @Inject
    Lazy<ProgressProvider> progressDialog;

    @BindView(R.id.forgot_pass_title_bar)
    TitleBar titleBar;

    @BindView(R.id.forgot_pass_container_confirm)
    ViewGroup container;

    @BindView(R.id.forgot_pass_input)
    EditText inputPhoneNumber;
    /**
     * This is set in onViewCreated, and showContent and onBackPressed need it to be set before
     * they run.
     */
    private Router router;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before anything uses presenter or progressDialog. titleBar is
        // used right after this, so the base onCreate must already have bound the views.
        getComponent().inject(this);
        titleBar.setActionImage(R.drawable.ic_back);
        titleBar.setTitle(R.string.forgot_pass_title);
        titleBar.setActionClickListener(v -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        router = Conductor.attachRouter(this, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    public void onBackPressed() {
        // If the router pops the confirmation controller, the press stops there. Because
        // setPopsLastView(true) lets it pop its root too, the first back press removes the
        // confirmation and a second one closes the activity.
        if (!router.handleBack()) super.onBackPressed();
    }

    @OnClick(R.id.forgot_pass_btn_new_pass)
    public void onNewPasswordClick() {
        presenter.changePassword(inputPhoneNumber.getText().toString());
    }

    @Override
    public void showError(Throwable error) {
        Toasts.showError(error);
    }

    @Override
    public void showLoading(boolean show, int type) {
        // The Lazy asks for the progress provider on first use and reuses that one afterwards.
        progressDialog.get().show(show);
    }

    @Override
    public void showContent(String content) {
        CommonUtils.hideKeyboard(DriverApp.appContext(), inputPhoneNumber);
        // The number is read again from the input field rather than taken from content, so the
        // confirmation shows what the user typed.
        ForgotPasswordConfirmController controller = new ForgotPasswordConfirmController(inputPhoneNumber.getText().toString());
        // Only the first success sets a root. A repeated success while the confirmation is showing
        // keeps the existing controller instead of stacking another.
        if (!router.hasRootController()) {
            router.setPopsLastView(true);
            router.setRoot(RouterTransaction.with(controller)
                                            .pushChangeHandler(new FadeChangeHandler()));
        }
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }
}

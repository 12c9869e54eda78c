/*
 * Login screen acting as the LoginView for LoginPresenter. onCreate starts the driver registration
 * service, injects the presenter and a lazy progress dialog, binds the presenter and asks it to
 * check for an update. The presenter then drives the screen through the view methods: it shows the
 * update dialog, reveals the inputs, toggles the loading indicators, and leaves for onboarding or
 * MainActivity. Sliding the button submits the phone and password once both fields validate.
 */
package com.galdalin.driver2.features.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.uikit.anims.Animates;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.delegates.LocationResolutionDelegate;
import com.galdalin.driver2.features.forgotpass.ForgotPasswordActivity;
import com.galdalin.driver2.features.gcm.DriverRegistrationService;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.onboard.OnboardingActivity;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.common.Intents;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.utils.ui.ValidateUtils;
import com.galdalin.driver2.utils.ui.ViewUtils;
import com.galdalin.driver2.views.StuButton;

import dagger.Lazy;

public class LoginActivity extends AbsDriverAct implements LoginView {

  @BindView(R.id.login_stu_button) StuButton stuButton;
  @BindView(R.id.login_inp_name) EditText inpPhoneNumber;
  @BindView(R.id.login_inp_password) EditText inpPassword;
  @BindView(R.id.login_btn_forgot_password) View btnForgotPassword;
  @BindView(R.id.login_progress) ProgressBar progressBar;
  @BindView(R.id.login_textview_pop) TextView textViewPop;
  @BindView(R.id.login_img_logo) View imgLogo;

  LoginPresenter presenter;
  Lazy<ProgressProvider> dialogLazy;

  public LoginActivity() {
    // The delegate is added in the constructor, so it is registered before onCreate or any other
    // lifecycle callback runs.
    addDelegate(new LocationResolutionDelegate(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DriverRegistrationService.start(this);
    // Injection must come before bindPresenter; otherwise the presenter field is still null when
    // it is bound.
    getComponent().inject(this);
    bindPresenter(this, presenter);

    // Starts the startup chain. The update check leads either to the update dialog or to the
    // outstanding-payment check, which then shows the form or routes away.
    presenter.checkUpdateStatus();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_login;
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {

    // If either field fails validation, the button is reset so the driver can slide again.
    // Otherwise login runs, and showError resets the button if it fails.
    stuButton.setOnUnlockListener(() -> {
      if (ValidateUtils.runningValidationWithViews(R.string.error_must_not_be_empty,
          inpPassword, inpPhoneNumber)) {
        String phone = inpPhoneNumber.getText().toString();
        String password = inpPassword.getText().toString();
        presenter.login(phone, password);
      } else {
        stuButton.reset();
      }
    });
    // The connection banner starts invisible, and showConnectionStatus fades it in or out later.
    ViewCompat.setAlpha(textViewPop, 0f);
  }

  @Override
  public void showLoading(boolean isShowLoading, int type) {
    // Type 0 is the progress dialog used by login. Any other value, such as the presenter's 1 for
    // startup checks, toggles the inline progress bar instead.
    if (type == 0) {
      // DoubleCheck.lazy builds the dialog provider on the first get() only, so a run that uses
      // only type 1 never creates it.
      dialogLazy.get().show(isShowLoading);
    } else {
      Animates.visibility(progressBar, isShowLoading);
    }
  }

  @Override
  public void showError(Throwable throwable) {
    stuButton.reset();
    // The last argument is true when the device is offline, so the snackbar call receives
    // connectivity alongside the error.
    Toasts.showSnackBarError(stuButton, throwable, !Utils.isOnline());
  }

  @OnClick public void onForgotPasswordClick() {
    startActivity(ForgotPasswordActivity.getStartIntent(this));
  }

  @Override
  public void showConnectionStatus(boolean isConnected) {
    // Waiting for measurement makes getHeight real. When connected, the banner fades to 0 and
    // moves up by its own height, so a 48 px banner ends at translationY -48. When disconnected,
    // it fades to 1 at translationY 0.
    ViewUtils.afterMeasure(textViewPop, v -> {
      ViewCompat.animate(v)
          .alpha(isConnected ? 0f : 1f)
          .translationY(isConnected ? -v.getHeight() : 0f);
    });
  }

  @Override
  public void showUpdateDialog(boolean isMandatory, String storeUrl) {
    // The dialog is non-cancelable, so the driver must press a button. Update opens storeUrl.
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setMessage(getString(isMandatory ? R.string.update_mandatory_text : R.string.update_text))
        .setCancelable(false)
        .setPositiveButton(R.string.update, (dialog1, which) ->
            Intents.viewAction(this, storeUrl));

    // Only an optional update gets a Later button, and Later resumes the flow at
    // checkOutstandingPayment. A mandatory update offers Update alone, so the flow never continues
    // from this dialog.
    if (!isMandatory) {
      builder.setNegativeButton(R.string.later,
          (dialog1, which) -> presenter.checkOutstandingPayment());
    }

    builder.show();
  }

  @Override
  protected void onResume() {
    // The slide button is reset on every return to this screen, for example back from forgot
    // password, so it never stays in its unlocked state.
    stuButton.reset();
    super.onResume();
  }

  @Override
  public void initLoginPage() {
    // The presenter calls this only for a logged-out user, so a logged-in user never sees the
    // inputs before being routed away.
    Animates.visibility(inpPhoneNumber, true);
    Animates.visibility(inpPassword, true);
    Animates.visibility(stuButton, true);
  }

  @Override
  public void goToOnboarding() {
    OnboardingActivity.start(this);
    // finish removes the login screen from the back stack, so pressing back from the next screen
    // does not return here.
    finish();
  }

  @Override
  public void goToOutstanding() {
    MainActivity.start(this, 1);
    finish();
  }

  @Override
  public void goToTaskList(boolean isHaveActiveTask) {
    // MainActivity receives 2 when an active task exists and 0 when none does, while
    // goToOutstanding passes 1.
    MainActivity.start(this, isHaveActiveTask ? 2 : 0);
    finish();
  }

  public static Intent getStartIntent(Context context) {
    return new Intent(context, LoginActivity.class);
  }

  /**
   * Starts from the application context, so it can be called without an activity. NEW_TASK is
   * required when starting from a non-activity context, and CLEAR_TASK discards every activity
   * already in the task, leaving login as the only screen.
   */
  public static void startOver() {
    Context context = DriverApp.appContext();
    context.startActivity(new Intent(context, LoginActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    );
  }
}

/*
 * Runs the change-password screen, where the user types the old password, the new one and a
 * confirmation. The update button is enabled only while all three fields are non-empty and the new
 * password matches the confirmation. A click hands the old password and the confirmation to the
 * presenter. The presenter reports back through showLoading, showContent and showError. Results
 * appear in a banner that hides itself after five seconds, and a success also clears all three
 * inputs.
 */
package com.galdalin.driver2.features.changepass;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.uikit.rx.RxEditText;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.orhanobut.tracklytics.FixedAttribute;
import com.orhanobut.tracklytics.TrackEvent;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@FixedAttribute(key = "screen_name", value = "Change Password")
public class ChangePasswordController extends AbsDriverController implements ChangePasswordView {

    @BindView(R.id.change_pass_update_error_message) TextView viewError;
    @BindView(R.id.change_pass_input_old_pass) EditText inputOldPass;
    @BindView(R.id.change_pass_input_new_pass) EditText inputNewPass;
    @BindView(R.id.change_pass_input_new_pass_confirm) EditText inputNewPassConfirm;
    @BindView(R.id.change_pass_update_button) Button btnUpdatePass;

    @Inject ChangePasswordPresenter presenter;
    @Inject Lazy<ProgressProvider> dialogLazy;

    public ChangePasswordController() {
        super();
        // Asks for the view to be retained when the controller is detached, so the bound inputs
        // and their subscriptions are not rebuilt each time.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_change_password;
    }

    @Override protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        // distinctUntilChanged drops repeats of the same text, so the check below reruns only when
        // a field's content really changes.
        Observable<String> observingOldPass = RxEditText.onTextChange(inputOldPass).distinctUntilChanged();
        Observable<String> observingNewPass = RxEditText.onTextChange(inputNewPass).distinctUntilChanged();
        Observable<String> observingNewPassConfirm = RxEditText.onTextChange(inputNewPassConfirm).distinctUntilChanged();

        // combineLatest emits only after each field has emitted once, then again on every change.
        // For example, "old","abc","abc" gives true, "old","abc","abd" gives false, and
        // "","abc","abc" gives false.
        Observable.combineLatest(observingOldPass, observingNewPass, observingNewPassConfirm, (oldPass, newPass, newPassConfirm) -> {
            if (Strings.isEmpty(oldPass)
                    || Strings.isEmpty(newPass)
                    || Strings.isEmpty(newPassConfirm)) {
                return false;
            }
            if (!newPass.equals(newPassConfirm)) {
                return false;
            }
            return true;
        })
                .map(isFilled -> (Boolean) isFilled)
                .subscribe(this::invalidateRecipientView, ErrorHandler::handleError);
    }

    @TrackEvent("click_update_password") @OnClick void onUpdatePasswordClick() {
        // The confirmation text is sent as the new password. The button is enabled only while it
        // equals the new-password field.
        presenter.changePassword(inputOldPass.getText().toString(), inputNewPassConfirm.getText().toString());
    }

    @Override public void showError(Throwable e) {
        showNotifView(e, e.getMessage());
    }

    @Override public void showLoading(boolean isLoading, int requestCode) {
        // requestCode is ignored, so every request toggles the same progress dialog.
        dialogLazy.get().show(isLoading);
    }

    @Override public void showContent(String message) {
        showNotifView(null, message);
    }

    private void invalidateRecipientView(Boolean isFilled) {
        btnUpdatePass.setEnabled(isFilled);
        // An enabled button is drawn fully opaque and a disabled one at half opacity, for example
        // 0.5 when a field is empty.
        ViewCompat.setAlpha(btnUpdatePass, isFilled ? 1 : 0.5f);
    }

    private void showNotifView(Throwable e, String message) {
        viewError.setVisibility(View.VISIBLE);
        viewError.setText(message);
        // A null throwable marks success, so the success background is chosen; any error gets the
        // wrong-password background.
        int resId = e != null ? R.drawable.notif_wrong_pass : R.drawable.notif_correct_pass;
        viewError.setBackgroundResource(resId);
        // Hides the banner after five seconds on the main thread, since the timer emits off it.
        // bindToLifecycle ties the timer to the controller's lifecycle.
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(second -> viewError.setVisibility(View.GONE), ErrorHandler::handleError);
        // Clearing the inputs on success also emits empty text, which runs the check again and
        // disables the button.
        if (e == null) {
            inputOldPass.setText("");
            inputNewPass.setText("");
            inputNewPassConfirm.setText("");
        }
    }
}

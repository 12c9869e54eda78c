/*
 * Connects the activity's layout to its fields. The constructor finds the container, the phone
 * input, the title bar and the button in the given root view, and sends button clicks to
 * onNewPasswordClick. unbind undoes these steps.
 */
package com.galdalin.driver2.features.forgotpass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.TitleBar;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
    protected T target;

    private View newPassButton;

    public ForgotPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, so a layout mismatch shows up at bind time.
        target.container = Utils.findRequiredViewAsType(source, R.id.forgot_pass_container_confirm, "field 'container'", ViewGroup.class);
        target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.forgot_pass_input, "field 'inputPhoneNumber'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.forgot_pass_title_bar, "field 'titleBar'", TitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.forgot_pass_btn_new_pass, "method 'onNewPasswordClick'");
        newPassButton = view;
        // The debouncing listener ignores clicks until the main thread has moved past the previous
        // one, so a fast double tap starts only one recovery request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewPasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A second unbind finds target already cleared and throws, rather than touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.inputPhoneNumber = null;
        target.titleBar = null;

        // The listener is removed from the button as well as dropping the field, so the view no
        // longer calls into the activity.
        newPassButton.setOnClickListener(null);
        newPassButton = null;

        this.target = null;
    }
}

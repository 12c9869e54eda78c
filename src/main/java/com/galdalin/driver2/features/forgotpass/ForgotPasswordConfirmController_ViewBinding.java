/*
 * Binds the confirmation layout: the label goes into phoneNumberText, and the OK button's clicks,
 * debounced, go to okButtonClick. unbind clears the field, the listener and the target.
 */
package com.galdalin.driver2.features.forgotpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ForgotPasswordConfirmController_ViewBinding<T extends ForgotPasswordConfirmController> implements Unbinder {
    protected T target;

    private View okButton;

    public ForgotPasswordConfirmController_ViewBinding(final T target, View source) {
        this.target = target;

        // This throws if the label is missing from the layout or is not a TextView.
        target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.forgot_pass_label_sent_pass, "field 'phoneNumberText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.forgot_pass_ok_button, "method 'okButtonClick'");
        okButton = view;
        // Debouncing means a quick double tap on OK calls okButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordConfirmController target = this.target;
        // Guards against a second unbind. After the first one, target is null and the button
        // reference has been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneNumberText = null;

        okButton.setOnClickListener(null);
        okButton = null;

        this.target = null;
    }
}

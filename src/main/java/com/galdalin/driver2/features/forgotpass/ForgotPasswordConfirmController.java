/*
 * Shows the phone number the new password was sent to, formatted with its country code, and ends
 * the whole activity when OK is pressed. The number travels in the controller's argument Bundle,
 * so a controller rebuilt through the Bundle constructor still has it.
 */
package com.galdalin.driver2.features.forgotpass;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.PhoneFormatter;

public class ForgotPasswordConfirmController extends AbsDriverController {
    @BindView(R.id.forgot_pass_label_sent_pass)
    TextView phoneNumberText;

    public ForgotPasswordConfirmController(String phoneNumber) {
        this(new BundleBuilder(new Bundle()).putString("PositionController", phoneNumber)
                                            .build());
    }

    public ForgotPasswordConfirmController(Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_confirm_forgotpass;
    }

    @Override
    protected void onViewBound(View view) {
        // The key must match the one written in the String constructor. If the entry is missing,
        // getString gives null, and that null is what the formatter receives.
        String phoneNumber = getArgs().getString("PositionController");
        phoneNumberText.setText(PhoneFormatter.formatPhoneNumberWithCountryCode(phoneNumber));
    }

    @OnClick(R.id.forgot_pass_ok_button)
    public void okButtonClick() {
        finishActivity();
    }
}

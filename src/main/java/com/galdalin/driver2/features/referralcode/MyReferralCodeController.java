/*
 * Shows a referral code and a link text built from it on an overlay screen, with close and OK
 * buttons that both dismiss the overlay through the injected navigator. The code travels in the
 * argument bundle under "Referral.Code", so the screen can be rebuilt from its Bundle alone.
 * onViewBound reads it back once the text views are bound.
 */
package com.galdalin.driver2.features.referralcode;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;

import javax.inject.Inject;

public class MyReferralCodeController extends AbsDriverController {

    @Inject
    MainNavigator navigator;

    @BindView(R.id.referral_code_text)
    TextView txtReferralCode;

    @BindView(R.id.referral_text_link)
    TextView txtReferralLink;

    public MyReferralCodeController(String referralCode) {
        // Delegates to the Bundle constructor so the code is kept with the controller's arguments
        // instead of in a field.
        this(new BundleBuilder()
                .putString("Referral.Code", referralCode)
                .build());
    }

    public MyReferralCodeController(Bundle args) {
        super(args);
    }

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_referral_code;
    }

    @Override
    protected void onViewBound(View view) {
        Preconditions.checkNotNull(getArgs());

        // A missing key gives "", so both text views show an empty code instead of failing.
        String referralCode = getArgs().getString("Referral.Code", "");

        txtReferralCode.setText(referralCode);
        txtReferralLink.setText(DriverApp.appContext().getString(R.string.referral_text_link, referralCode));
    }

    @OnClick(R.id.referral_btn_close)
    void onCloseButtonClick() {
        navigator.removeOverlay();
    }

    @OnClick(R.id.referral_btn_ok)
    void onOkButtonClick() {
        navigator.removeOverlay();
    }
}

/*
 * Shows the report success screen. The OK button and the back button both pop this controller and
 * then show the main controller.
 */
package com.galdalin.driver2.features.report;

import android.view.View;

import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.navigator.MainNavigator;

import javax.inject.Inject;

public class ReportSuccessController extends AbsDriverController {

    @Inject MainNavigator navigator;

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_report_success;
    }

    @Override protected void onViewBound(View view) {
        // no-op
    }

    /**
     * Returning true consumes back, so the router does not also pop on its own.
     */
    @Override public boolean handleBack() {
        navigateToMain();
        return true;
    }

    @OnClick void onOkClick() {
        navigateToMain();
    }

    private void navigateToMain() {
        // Pops this controller first, then shows main.
        popCurrentController();
        navigator.showMainController();
    }
}

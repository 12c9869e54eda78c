/*
 * Shows a plain notice screen: onViewBound does no setup, and a click on the bound button calls
 * popCurrentController to leave it.
 */
package com.galdalin.driver2.features.order;

import android.view.View;

import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;

public class OfflineModeNoticeController extends AbsDriverController {

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_offline_mode_notice;
    }


    @Override
    protected void onViewBound(View view) {

    }

    @OnClick
    void onNextClick() {
        popCurrentController();
    }
}

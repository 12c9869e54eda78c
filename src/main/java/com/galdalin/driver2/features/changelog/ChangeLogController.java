/*
 * Shows the change log screen from its layout resource. Its only interaction is the close button,
 * which pops the current controller.
 */
package com.galdalin.driver2.features.changelog;

import android.view.View;

import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;

public class ChangeLogController extends AbsDriverController {

  @Override
  protected int getLayoutResId() {
    return R.layout.controller_change_log;
  }

  @Override
  protected void onViewBound(View view) {

  }

  @OnClick void onCloseButtonClick() {
    popCurrentController();
  }
}

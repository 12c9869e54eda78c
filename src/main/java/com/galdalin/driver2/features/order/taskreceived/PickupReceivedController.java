/*
 * Screen shown when a pickup arrives. Its OK button clears the stored pickup flag and pops the
 * screen, and back presses are reported as handled.
 */
package com.galdalin.driver2.features.order.taskreceived;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;

public class PickupReceivedController extends AbsDriverController {
  @BindView(R.id.task_received_txt_caption)
  TextView txtReceivedCaption;

  @Override protected int getLayoutResId() {
    return R.layout.controller_task_received;
  }

  @Override protected void onViewBound(View view) {

  }

  @OnClick(R.id.task_received_btn_ok)
  void onOkClick() {
    // Clearing the flag keeps the start-up check in ShowPickupReceivedUseCase from calling its
    // show action again on its next execute.
    DriverApp.component().driverAppStore()
        .getPickupReceivedStore()
        .setHavePickup(false);

    popCurrentController();
  }

  @Override public boolean handleBack() {
    return true;
  }
}

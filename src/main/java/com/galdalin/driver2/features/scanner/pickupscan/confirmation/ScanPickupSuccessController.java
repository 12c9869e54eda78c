/*
 * Shows a pickup scan success screen with one OK button that reports a confirmation to the target
 * controller and then closes itself. The target is set through the generic constructor and must be
 * both a Controller and a ScanPickupConfirmListener.
 */
package com.galdalin.driver2.features.scanner.pickupscan.confirmation;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.common.Preconditions;

public class ScanPickupSuccessController extends AbsDriverController {

	public <T extends Controller & ScanPickupConfirmListener> ScanPickupSuccessController(T target) {
		setTargetController(target);
	}

	public ScanPickupSuccessController(Bundle args) {
		super(args);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.controller_scan_pickup_success;
	}

	@Override
	protected void onViewBound(View view) {

	}

	@OnClick
	void onOkClick() {
		ScanPickupConfirmListener listener = (ScanPickupConfirmListener) getTargetController();
		Preconditions.checkNotNull(listener);
		// This is always true here, since this screen offers no cancel choice.
		listener.onConfirm(true);
		popCurrentController();
	}
}

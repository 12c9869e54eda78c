/*
 * Shows a confirmation screen whose OK and Cancel buttons both report to the target controller
 * through ScanPickupConfirmListener and then close this controller. The generic constructor forces
 * the target to be both a Controller and a listener.
 */
package com.galdalin.driver2.features.scanner.pickupscan.confirmation;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.common.Preconditions;

public class ScanPickupConfirmController extends AbsDriverController {

	@BindView(R.id.scan_pickup_confirm_btn_ok) Button btnOk;
	@BindView(R.id.scan_pickup_confirm_btn_cancel) Button btnCancel;

	public <T extends Controller & ScanPickupConfirmListener> ScanPickupConfirmController(T target) {
		setTargetController(target);
	}

	public ScanPickupConfirmController(Bundle args) {
		super(args);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.controller_scan_pickup_confirmation;
	}

	@Override
	protected void onViewBound(View view) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(btnOk.getText());
		// The span covers characters 0 to 4, so the OK label needs at least four characters or
		// setSpan throws; the Cancel span below needs six.
		ssb.setSpan(new RelativeSizeSpan(1.6f), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		btnOk.setText(ssb);

		ssb = new SpannableStringBuilder(btnCancel.getText());
		ssb.setSpan(new RelativeSizeSpan(1.6f), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		btnCancel.setText(ssb);
	}

	@OnClick
	void onConfirmationClick(View view) {
		ScanPickupConfirmListener listener = (ScanPickupConfirmListener) getTargetController();
		Preconditions.checkNotNull(listener);
		// Only a click on the OK button gives true; the Cancel button, which is also routed here,
		// gives false.
		listener.onConfirm(view.getId() == R.id.scan_pickup_confirm_btn_ok);

		popCurrentController();
	}
}

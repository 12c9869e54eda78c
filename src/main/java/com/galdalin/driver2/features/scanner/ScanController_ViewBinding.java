/*
 * Binds the scan layout's scanner view and flash button into ScanController and sends flash clicks
 * to onScanClick. unbind clears those fields and the click listener. Both ids must exist in the
 * layout, and unbind throws on a second call.
 */
package com.galdalin.driver2.features.scanner;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanController_ViewBinding<T extends ScanController> implements Unbinder {
	protected T target;

	private View view2131231191;

	public ScanController_ViewBinding(final T target, View source) {
		this.target = target;

		target.scannerView = Utils.findRequiredViewAsType(source,
				R.id.scan_scanner_view, "field 'scannerView'", ZXingScannerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.scan_flash_button,
				"field 'buttonFlash' and method 'onScanClick'");
		// The flash button is looked up once, then cast to Button for the field and reused for the
		// click listener.
		target.buttonFlash = Utils.castView(view, R.id.scan_flash_button,
				"field 'buttonFlash'", Button.class);
		view2131231191 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onScanClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.scannerView = null;
		target.buttonFlash = null;

		view2131231191.setOnClickListener(null);
		view2131231191 = null;

		this.target = null;
	}
}

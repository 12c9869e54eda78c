/*
 * Runs a full-screen barcode scanner and forwards each decoded text to the target controller's
 * ScanResultListener. onAttach configures the scanner, sets this as the result handler and then
 * starts the camera. onDetach stops the camera, so it runs only while the view is attached. The
 * flash button toggles the torch and swaps its icon to match.
 */
package com.galdalin.driver2.features.scanner;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.scanner.pickupscan.ScanResultListener;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.scanners.Scanners;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanController extends AbsDriverController implements ZXingScannerView.ResultHandler {

	@BindView(R.id.scan_scanner_view)
	ZXingScannerView scannerView;

	@BindView(R.id.scan_flash_button)
	Button buttonFlash;

	/**
	 * The bound type makes the target a ScanResultListener, which handleResult casts to; this
	 * constructor passes no args bundle.
	 */
	public <T extends Controller & ScanResultListener> ScanController(T
			                                                                  scanResultListener) {
		setTargetController(scanResultListener);
	}

	public ScanController(Bundle args) {
		super(args);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.controller_scan;
	}

	@Override
	protected void onViewBound(View view) {

	}

	@OnClick (R.id.scan_flash_button)
	void onScanClick() {
		boolean isFlashOn = !scannerView.getFlash();
		scannerView.setFlash(isFlashOn);

		buttonFlash.setBackgroundResource(isFlashOn ?
				R.drawable.ic_flash_on : R.drawable.ic_no_flash);
	}

	@Override
	protected void onAttach(View view) {
		Scanners.setupScanner(scannerView);
		scannerView.setResultHandler(this);
		scannerView.startCamera();
	}

	@Override
	protected void onDetach(View view) {
		scannerView.stopCamera();
	}

	@Override
	public void handleResult(Result result) {
		// The scanner pauses its preview after a result, so it is resumed before the listener is
		// notified, letting the next code be scanned.
		scannerView.resumeCameraPreview(this);
		ScanResultListener listener = (ScanResultListener) getTargetController();
		Preconditions.checkNotNull(listener);
		listener.onScanResult(result.getText());
	}
}

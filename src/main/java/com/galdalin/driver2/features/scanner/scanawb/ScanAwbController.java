/*
 * Runs the air waybill scanning screen. A ScanController placed in the container delivers camera
 * barcodes to onScanResult, and the search button sends the typed text; both go through
 * ScannerPagePresenter.parseEdsFromScan. When the presenter finds a task, navigateToDetailOrder
 * hands it back to the calling activity as a result and finishes, and failures appear as a toast
 * with the error message. An instruction dialog opens each time the view is bound.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.scanner.ScanController;
import com.galdalin.driver2.features.scanner.pickupscan.ScanResultListener;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.ui.Toasts;

import javax.inject.Inject;

public class ScanAwbController extends AbsDriverController
		implements ScanResultListener, ScannerPageView {

	@BindView(R.id.container) ViewGroup container;
	@BindView(R.id.inp_scan_awb) EditText inpAwb;
	@BindView(R.id.toolbar) Toolbar toolbar;

	@Inject ScannerPagePresenter presenter;

	@Override
	protected void onSetupComponent() {
		// Fills the injected presenter field, which onViewBound then binds to this view; until
		// then the field is null.
		component().inject(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.controller_scan_awb;
	}

	@Override
	protected void onViewBound(View view) {
		bindPresenter(this, presenter);

		toolbar.setNavigationOnClickListener(click -> finishActivity());
		Router childRouter = getChildRouter(container);
		// Passing this makes the scanner report barcodes to onScanResult.
		childRouter.setRoot(RouterTransaction.with(new ScanController(this)));

		Context ctx = getActivity();
		// getActivity gives null while the controller is detached, and the dialog needs a context.
		Preconditions.checkNotNull(ctx);
		new AlertDialog.Builder(ctx)
				.setMessage(R.string.scan_instruction)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	@Override
	public void onScanResult(String barcode) {
		presenter.parseEdsFromScan(barcode);
	}

	@OnClick(R.id.btn_scan_awb_search)
	void onSearchClick() {
		presenter.parseEdsFromScan(inpAwb.getText().toString());
	}

	@Override
	public void navigateToDetailOrder(Task task, String edsNumber) {

		Intent intentResult = new Intent();
		// The caller must read the task under the key ScannerPage.Task; edsNumber is not returned.
		intentResult.putExtras(new BundleBuilder()
				.putParcelable("ScannerPage.Task", task)
				.build());
		getActivity().setResult(Activity.RESULT_OK, intentResult);

		finishActivity();
	}

	@Override
	public void showError(Throwable error) {
		Toasts.show(error.getMessage());
	}
}

/*
 * Screen that reads order identifiers from the camera barcode scanner or a typed field and passes
 * each one to the presenter. The presenter answers through the ScanPickupView callbacks with
 * snackbars, clearing the input and resuming the scanner. Props arrive parcelled in the argument
 * bundle: their statuses seed the presenter when the view is bound, and their task goes along when
 * the package list is opened. Back presses go first to the child router in childContainer and only
 * then to the presenter, which may show a confirmation whose answer returns through onConfirm.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.uikit.ScanSnackBar;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.scanner.pickupscan.confirmation.ScanPickupConfirmListener;
import com.galdalin.driver2.utils.ActivityHelper;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.conductor.Controllers;
import com.galdalin.driver2.utils.scanners.Scanners;
import com.galdalin.driver2.utils.ui.Toasts;
import com.google.zxing.Result;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanPickupController extends AbsDriverController implements ScanPickupView, ScanPickupConfirmListener,
        ZXingScannerView.ResultHandler {

    /**
     * Bundle key for the props: the props constructor writes it and getProps reads it back.
     */
    private static final String ARG_PROPS = "ScanPickup.Props";

    @Inject ScanPickupPresenter presenter;

    @BindView(R.id.scan_pickup_container) View container;
    @BindView(R.id.scan_pickup_scanner_view) ZXingScannerView scannerView;
    @BindView(R.id.scan_pickup_toolbar) Toolbar toolbar;
    @BindView(R.id.scan_pickup_child_container) ViewGroup childContainer;
    @BindView(R.id.scan_pickup_inp_awb) EditText inpAwb;
    @BindView(R.id.scan_pickup_btn_flash) ImageButton btnFlash;

    public ScanPickupController(ScanPickupProps props) {
        this(new BundleBuilder().putParcelable(ARG_PROPS, props).build());
    }

    /**
     * Conductor recreates controllers through this Bundle constructor, so args must already hold
     * props under ARG_PROPS.
     */
    public ScanPickupController(Bundle args) {
        super(args);
    }

    @Override protected void onInit() {
        // RETAIN_DETACH keeps the view and its bindings across detach instead of destroying them.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override protected void onSetupComponent() {
        component().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_scan_pickup;
    }

    @Override protected void onViewBound(@NonNull View view) {
        bindPresenter(this, presenter);
        ActivityHelper.dismissKeyboard(getActivity());

        toolbar.setNavigationOnClickListener(v -> handleBack());
        Scanners.setupScanner(scannerView);
        scannerView.setResultHandler(this);
        // The camera runs only while the controller is attached: it starts on attach and stops on
        // detach.
        Controllers.bindOnAttachEvent(this,
                () -> scannerView.startCamera(),
                () -> scannerView.stopCamera());

        // Seeds the state manager; its init appends, so each call adds the same statuses again.
        presenter.init(getProps().getStatuses());
    }

    private ScanPickupProps getProps() {
        // Fails through Preconditions.checkNotNull when the bundle holds no props under ARG_PROPS.
        return Preconditions.checkNotNull(getArgs().getParcelable(ARG_PROPS));
    }

    /**
     * Always returns true, so this controller consumes every back press; the presenter runs only
     * when no child controller handled it.
     */
    @Override public boolean handleBack() {
        if (!getChildRouter(childContainer).handleBack()) {
            presenter.handleBack(getChildRouter(childContainer), ScanPickupController.this);
        }

        return true;
    }

    @OnClick(R.id.scan_pickup_btn_item_list) void onItemListClick() {
        presenter.goToPackageList(getProps());
    }

    @OnClick(R.id.scan_pickup_btn_submit) void onSubmitClick() {
        String orderIdentifier = inpAwb.getEditableText().toString();

        // Empty text is ignored. Passing true marks the text as typed input, so the field is
        // cleared after a successful check but kept after a duplicate.
        if (!Strings.isEmpty(orderIdentifier)) {
            presenter.checkOrderIdentifier(orderIdentifier, true);
        }
    }

    @OnClick(R.id.scan_pickup_btn_flash) void onFlashClick() {
        // Toggles the torch from its current state and swaps the icon to match the new state.
        boolean flash = !scannerView.getFlash();
        scannerView.setFlash(flash);
        btnFlash.setImageResource(flash ? R.drawable.ic_flash_on : R.drawable.ic_no_flash);
    }

    @Override public void showError(Throwable throwable) {
        Toasts.showError(throwable);
    }

    @Override public void handleResult(Result result) {
        // ZXing calls this with each decoded barcode; after its check ends, the presenter resumes
        // the preview through resumeScanner.
        presenter.checkOrderIdentifier(result.getText());
    }

    @Override public void resumeScanner() {
        scannerView.resumeCameraPreview(this);
    }

    /**
     * isSuccess is false only for a duplicate scan, which shows the duplicate error; success shows
     * the identifier.
     */
    @Override public void showScanResult(boolean isSuccess, String orderIdentifier) {
        if (isSuccess) {
            ScanSnackBar.showSuccess(container,
                    DriverApp.appContext().getString(R.string.scan_pickup_success, orderIdentifier));
        } else {
            ScanSnackBar.showError(container,
                    DriverApp.appContext().getString(R.string.scan_pickup_error_duplicate));
        }
    }

    @Override public void showAdditionResult(String orderIdentifier) {
        ScanSnackBar.showNeutral(container,
                DriverApp.appContext().getString(R.string.scan_pickup_addition_success));
    }

    @Override public void clearInput() {
        inpAwb.getEditableText().clear();
    }

    /**
     * A declined confirmation leaves the screen open; only a confirmation calls sendDataBack.
     */
    @Override public void onConfirm(boolean isConfirm) {
        if (isConfirm) {
            presenter.sendDataBack();
        }
    }
}

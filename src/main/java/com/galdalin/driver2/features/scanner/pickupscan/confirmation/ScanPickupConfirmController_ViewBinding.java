/*
 * Connects ScanPickupConfirmController to its layout: it finds both required buttons, stores them
 * in the controller's fields and sends clicks on either one to onConfirmationClick with the
 * clicked view. The views are also kept in view2131231198 and view2131231197 so that unbind can
 * detach their listeners, and unbind may run only once per binding.
 */
package com.galdalin.driver2.features.scanner.pickupscan.confirmation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ScanPickupConfirmController_ViewBinding<T extends ScanPickupConfirmController> implements Unbinder {
  protected T target;

  private View view2131231198;

  private View view2131231197;

  public ScanPickupConfirmController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan_pickup_confirm_btn_ok, "field 'btnOk' and method 'onConfirmationClick'");
    target.btnOk = Utils.castView(view, R.id.scan_pickup_confirm_btn_ok, "field 'btnOk'", Button.class);
    view2131231198 = view;
    // Each click reaches doClick, where p0 is the clicked button, so onConfirmationClick can tell
    // OK from Cancel by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_pickup_confirm_btn_cancel, "field 'btnCancel' and method 'onConfirmationClick'");
    target.btnCancel = Utils.castView(view, R.id.scan_pickup_confirm_btn_cancel, "field 'btnCancel'", Button.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOk = null;
    target.btnCancel = null;

    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;

    this.target = null;
  }
}

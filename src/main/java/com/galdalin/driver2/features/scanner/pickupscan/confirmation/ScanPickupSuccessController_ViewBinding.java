/*
 * Hooks the success screen's required OK button to onOkClick. No field is bound, so only the
 * button view is kept, in view2131231202, for unbind to detach its listener.
 */
package com.galdalin.driver2.features.scanner.pickupscan.confirmation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ScanPickupSuccessController_ViewBinding<T extends ScanPickupSuccessController> implements Unbinder {
  protected T target;

  private View view2131231202;

  public ScanPickupSuccessController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan_pickup_success_btn_ok, "method 'onOkClick'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131231202.setOnClickListener(null);
    view2131231202 = null;

    this.target = null;
  }
}

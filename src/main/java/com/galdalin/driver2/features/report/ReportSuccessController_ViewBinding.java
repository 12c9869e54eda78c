/*
 * Wires report_success_btn_ok to onOkClick through a debouncing listener, and clears that listener
 * in unbind. unbind can only be called once: target is nulled, so a second call throws.
 */
package com.galdalin.driver2.features.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ReportSuccessController_ViewBinding<T extends ReportSuccessController> implements Unbinder {
  protected T target;

  private View view2131231180;

  public ReportSuccessController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.report_success_btn_ok, "method 'onOkClick'");
    view2131231180 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131231180.setOnClickListener(null);
    view2131231180 = null;

    this.target = null;
  }
}

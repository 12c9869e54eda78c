/*
 * Connects PickupOvertimeController to its inflated layout. It finds the overtime text view and
 * the two buttons, and routes button clicks to the controller's handlers until unbind removes
 * them.
 */
package com.galdalin.driver2.features.overtime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class PickupOvertimeController_ViewBinding<T extends PickupOvertimeController> implements Unbinder {
  protected T target;

  private View view2131231126;

  private View view2131231125;

  public PickupOvertimeController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, so the layout must
    // contain all three ids.
    target.txtOvertime = Utils.findRequiredViewAsType(source, R.id.overtime_text, "field 'txtOvertime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overtime_btn_success, "method 'onSuccessClick'");
    view2131231126 = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a quick
    // double tap calls onSuccessClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuccessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.overtime_btn_failed, "method 'onFailedClick'");
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFailedClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtOvertime = null;

    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for PickupReceivedController. The constructor finds the caption view and
 * wires the OK button to onOkClick, and unbind undoes both so the views can be released.
 */
package com.galdalin.driver2.features.order.taskreceived;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class PickupReceivedController_ViewBinding<T extends PickupReceivedController> implements Unbinder {
  protected T target;

  private View okButtonView;

  public PickupReceivedController_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtReceivedCaption = Utils.findRequiredViewAsType(source, R.id.task_received_txt_caption, "field 'txtReceivedCaption'", TextView.class);
    View okButtonView;
    okButtonView = Utils.findRequiredView(source, R.id.task_received_btn_ok, "method 'onOkClick'");
    this.okButtonView = okButtonView;
    // The debouncing listener ignores taps that come right after an accepted one, so a quick
    // double tap does not run onOkClick twice.
    okButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtReceivedCaption = null;

    this.okButtonView.setOnClickListener(null);
    this.okButtonView = null;

    this.target = null;
  }
}

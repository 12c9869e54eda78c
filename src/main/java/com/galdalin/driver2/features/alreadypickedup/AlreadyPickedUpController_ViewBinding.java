/*
 * Binds AlreadyPickedUpController's views. The constructor finds the address label and the OK
 * button in the inflated source, then routes button clicks to dismissOverlay through a debouncing
 * listener. unbind undoes both steps, and a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.galdalin.driver2.features.alreadypickedup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class AlreadyPickedUpController_ViewBinding<T extends AlreadyPickedUpController> implements Unbinder {
  protected T target;

  /**
   * The button is kept here only so unbind can detach its click listener. Without this reference,
   * the listener would keep the controller reachable.
   */
  private View view2131230749;

  public AlreadyPickedUpController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the id is absent from the layout or the view has
    // the wrong type.
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.already_pickedup_address_label, "field 'addressLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.already_pickedup_btn_ok, "method 'dismissOverlay'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissOverlay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressLabel = null;

    view2131230749.setOnClickListener(null);
    view2131230749 = null;

    this.target = null;
  }
}

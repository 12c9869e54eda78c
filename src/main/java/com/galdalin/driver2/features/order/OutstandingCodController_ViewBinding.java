/*
 * Butter Knife binding that finds the slide button and the amount text by id and stores them in
 * the controller. unbind nulls both fields, and a second unbind throws.
 */
package com.galdalin.driver2.features.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.StuButton;

public class OutstandingCodController_ViewBinding<T extends OutstandingCodController> implements Unbinder {
  protected T target;

  public OutstandingCodController_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has an unexpected type.
    target.stuButton = Utils.findRequiredViewAsType(source, R.id.order_complete_stubutton, "field 'stuButton'", StuButton.class);
    target.txtTotalCodAmount = Utils.findRequiredViewAsType(source, R.id.order_complete_cod_amount, "field 'txtTotalCodAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stuButton = null;
    target.txtTotalCodAmount = null;

    this.target = null;
  }
}

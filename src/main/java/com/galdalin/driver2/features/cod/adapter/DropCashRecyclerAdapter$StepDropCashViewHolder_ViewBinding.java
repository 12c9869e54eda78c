/*
 * Binds the three TextViews of a drop-cash list row to the holder's fields when constructed, and
 * clears those fields again on unbind.
 */
package com.galdalin.driver2.features.cod.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class DropCashRecyclerAdapter$StepDropCashViewHolder_ViewBinding<T extends DropCashRecyclerAdapter.StepDropCashViewHolder> implements Unbinder {
  protected T target;

  public DropCashRecyclerAdapter$StepDropCashViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.txtLabelMerchant = Utils.findRequiredViewAsType(source, R.id.item_cod_payment_label, "field 'txtLabelMerchant'", TextView.class);
    target.txtLabelEdsOrder = Utils.findRequiredViewAsType(source, R.id.item_cod_payment_eds_label, "field 'txtLabelEdsOrder'", TextView.class);
    target.txtAmountCOD = Utils.findRequiredViewAsType(source, R.id.item_cod_payment_amount_cod, "field 'txtAmountCOD'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once per binding: it nulls target at the end, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtLabelMerchant = null;
    target.txtLabelEdsOrder = null;
    target.txtAmountCOD = null;

    this.target = null;
  }
}

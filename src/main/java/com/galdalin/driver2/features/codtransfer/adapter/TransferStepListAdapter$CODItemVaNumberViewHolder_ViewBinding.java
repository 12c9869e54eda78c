/*
 * Attaches one virtual account row's views to its holder: the number text, total amount text,
 * paid-status image, counter text and container layout. Each is found by id under the row view and
 * checked against its expected widget type. TransferStepListAdapter uses these fields to fill a
 * row and to dim it once it is paid, and unbind nulls them all.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class TransferStepListAdapter$CODItemVaNumberViewHolder_ViewBinding<T extends TransferStepListAdapter.CODItemVaNumberViewHolder> implements Unbinder {
  protected T target;

  public TransferStepListAdapter$CODItemVaNumberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent or the view is of another type.
    target.tvItemCodVaNumber = Utils.findRequiredViewAsType(source, R.id.cv_item_cod_va_number, "field 'tvItemCodVaNumber'", TextView.class);
    target.tvItemAmountCodVa = Utils.findRequiredViewAsType(source, R.id.cv_item_cod_total_amount, "field 'tvItemAmountCodVa'", TextView.class);
    target.imageStatusPay = Utils.findRequiredViewAsType(source, R.id.cv_item_cod_va_status_pay, "field 'imageStatusPay'", ImageView.class);
    target.tvCounterNumber = Utils.findRequiredViewAsType(source, R.id.cv_counter_cod_va, "field 'tvCounterNumber'", TextView.class);
    target.layoutContainerVa = Utils.findRequiredViewAsType(source, R.id.cv_container_va_number, "field 'layoutContainerVa'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemCodVaNumber = null;
    target.tvItemAmountCodVa = null;
    target.imageStatusPay = null;
    target.tvCounterNumber = null;
    target.layoutContainerVa = null;

    this.target = null;
  }
}

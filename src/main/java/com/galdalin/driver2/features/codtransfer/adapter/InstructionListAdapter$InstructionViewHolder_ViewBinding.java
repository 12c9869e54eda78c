/*
 * Binds the number, description and virtual account text views and the account container of one
 * instruction row to the view holder's fields, and unbind sets them back to null. Each lookup is
 * required, so a row layout missing any of these ids fails at construction.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class InstructionListAdapter$InstructionViewHolder_ViewBinding<T extends InstructionListAdapter.InstructionViewHolder> implements Unbinder {
  protected T target;

  public InstructionListAdapter$InstructionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.item_instruction_txt_number, "field 'txtNumber'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.item_instruction_txt_desc, "field 'txtDesc'", TextView.class);
    target.txtVa = Utils.findRequiredViewAsType(source, R.id.item_instruction_txt_va, "field 'txtVa'", TextView.class);
    target.vaContainer = Utils.findRequiredView(source, R.id.item_instruction_va_container, "field 'vaContainer'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a repeated unbind: the second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtNumber = null;
    target.txtDesc = null;
    target.txtVa = null;
    target.vaContainer = null;

    this.target = null;
  }
}

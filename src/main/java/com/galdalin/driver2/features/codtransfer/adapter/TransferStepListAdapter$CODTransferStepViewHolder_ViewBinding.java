/*
 * Binds the step caption, step number, virtual account label, account list layout and instruction
 * button of a transfer step row to the holder's fields. Construction fails if any id is absent or
 * of the wrong type. TransferStepListAdapter toggles the label, list and button for each position
 * through these fields.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class TransferStepListAdapter$CODTransferStepViewHolder_ViewBinding<T extends TransferStepListAdapter.CODTransferStepViewHolder> implements Unbinder {
  protected T target;

  public TransferStepListAdapter$CODTransferStepViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtStepDesc = Utils.findRequiredViewAsType(source, R.id.item_step_txt_caption, "field 'txtStepDesc'", TextView.class);
    target.txtStepNumber = Utils.findRequiredViewAsType(source, R.id.item_step_txt_number, "field 'txtStepNumber'", TextView.class);
    target.txtLabelVirtualAccount = Utils.findRequiredViewAsType(source, R.id.label_virtual_account, "field 'txtLabelVirtualAccount'", TextView.class);
    // This is the LinearLayout into which the adapter inflates one child row per account.
    target.virtualNumberList = Utils.findRequiredViewAsType(source, R.id.view_step_list_va_number, "field 'virtualNumberList'", LinearLayout.class);
    target.btnInstruction = Utils.findRequiredViewAsType(source, R.id.view_step_btn_instruction, "field 'btnInstruction'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings that are already cleared can't be cleared again, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtStepDesc = null;
    target.txtStepNumber = null;
    target.txtLabelVirtualAccount = null;
    target.virtualNumberList = null;
    target.btnInstruction = null;

    this.target = null;
  }
}

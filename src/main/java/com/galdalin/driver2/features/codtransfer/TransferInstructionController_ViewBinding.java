/*
 * When constructed, looks up the recycler view and the TitleBar in the source view and assigns
 * them to the controller's fields. unbind nulls both and drops the target, so it can be called
 * once per binding.
 */
package com.galdalin.driver2.features.codtransfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.TitleBar;

/**
 * Binding for the instruction screen's recycler view and title bar.
 */
public class TransferInstructionController_ViewBinding<T extends TransferInstructionController> implements Unbinder {
  protected T target;

  public TransferInstructionController_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transfer_instruction_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The lookups run in order, so a missing title bar throws after recyclerView has already been
    // assigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.transfer_instruction_title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.titleBar = null;

    this.target = null;
  }
}

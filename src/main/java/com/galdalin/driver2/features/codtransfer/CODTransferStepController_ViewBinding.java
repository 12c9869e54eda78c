/*
 * Connects CODTransferStepController.recyclerView to the view with id recycler_view inside the
 * source when constructed, and clears it in unbind. A missing or wrongly typed view throws at
 * construction.
 */
package com.galdalin.driver2.features.codtransfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

/**
 * Binding for the step page's recycler view.
 */
public class CODTransferStepController_ViewBinding<T extends CODTransferStepController> implements Unbinder {
  protected T target;

  public CODTransferStepController_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}

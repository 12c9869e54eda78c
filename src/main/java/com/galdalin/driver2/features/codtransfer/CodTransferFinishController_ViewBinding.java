/*
 * Wires the finish controller to its layout. The stars container is assigned to its field, and the
 * close button gets a debouncing click listener that calls onCloseClick. The button is kept in a
 * field so unbind can remove that listener.
 */
package com.galdalin.driver2.features.codtransfer;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class CodTransferFinishController_ViewBinding<T extends CodTransferFinishController>
        implements Unbinder {
  protected T target;

  private View transferFinishBtnClose;

  public CodTransferFinishController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.starsContainer = Utils.findRequiredViewAsType(source, R.id.transfer_finish_stars_container, "field 'starsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.transfer_finish_btn_close, "method 'onCloseClick'");
    transferFinishBtnClose = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps
    // don't run onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.starsContainer = null;

    // Removing the listener drops its reference to target along with the button reference.
    transferFinishBtnClose.setOnClickListener(null);
    transferFinishBtnClose = null;

    this.target = null;
  }
}

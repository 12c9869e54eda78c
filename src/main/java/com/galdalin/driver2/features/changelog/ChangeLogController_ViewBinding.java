/*
 * Connects the change log's close button to its controller and removes that link on unbind.
 */
package com.galdalin.driver2.features.changelog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ChangeLogController_ViewBinding<T extends ChangeLogController> implements Unbinder {
  protected T target;

  private View closeButtonView;

  public ChangeLogController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the button, and names the method in its
    // message. The debouncing listener swallows rapid repeat taps, so a quick double tap calls
    // onCloseButtonClick only once.
    view = Utils.findRequiredView(source, R.id.change_log_close_btn, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing the listener and the target drops the references that lead
    // from the view to the controller.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}

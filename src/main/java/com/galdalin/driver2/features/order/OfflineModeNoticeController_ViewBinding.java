/*
 * Butter Knife binding that attaches onNextClick to the dialog_btn_ok button of the notice layout
 * and removes that listener on unbind; each binding supports one unbind.
 */
package com.galdalin.driver2.features.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

// Generated code from Butter Knife. Do not modify!
public class OfflineModeNoticeController_ViewBinding<T extends OfflineModeNoticeController> implements Unbinder {
  protected T target;

  private View dialogBtnOk;

  public OfflineModeNoticeController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks dialog_btn_ok, and the quoted text names the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_btn_ok, "method 'onNextClick'");
    dialogBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The anonymous listener holds target, so clearing it drops that reference along with the
    // view.
    dialogBtnOk.setOnClickListener(null);
    dialogBtnOk = null;

    this.target = null;
  }
}

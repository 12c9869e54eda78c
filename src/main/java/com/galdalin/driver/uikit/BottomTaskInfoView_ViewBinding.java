/*
 * Assigns the bar's button and count views from the source view, and clears them again on unbind.
 */
package com.galdalin.driver.uikit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomTaskInfoView_ViewBinding<T extends BottomTaskInfoView> implements Unbinder {
  protected T target;

  public BottomTaskInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.btnSee = Utils.findRequiredViewAsType(source, R.id.cv_bottom_task_btn_see, "field 'btnSee'", Button.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.cv_bottom_task_txt_task_count, "field 'txtCount'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSee = null;
    target.txtCount = null;

    this.target = null;
  }
}

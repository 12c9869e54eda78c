/*
 * Looks up InvalidTimeController's four views in the root view and routes the OK button's click to
 * onNextClick. On unbind it nulls those fields and the listener, so the controller holds no views
 * once its layout is gone.
 */
package com.galdalin.driver2.features.orderstart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class InvalidTimeController_ViewBinding<T extends InvalidTimeController> implements Unbinder {
  protected T target;

  private View view2131230840;

  public InvalidTimeController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredView(source, R.id.invalid_time_img, "field 'imgLogo'");
    target.progressBar = Utils.findRequiredView(source, R.id.invalid_time_progress, "field 'progressBar'");
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.invalid_time_txt_caption, "field 'txtCaption'", TextView.class);
    // A single lookup serves both the btnOk field and the click handler; a missing id fails with
    // the combined description.
    view = Utils.findRequiredView(source, R.id.dialog_btn_ok, "field 'btnOk' and method 'onNextClick'");
    target.btnOk = view;
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.progressBar = null;
    target.txtCaption = null;
    target.btnOk = null;

    view2131230840.setOnClickListener(null);
    view2131230840 = null;

    this.target = null;
  }
}

/*
 * Binds ReportOrderController's view fields and click handlers to views found in the source view,
 * and undoes both in unbind. Fields are looked up by id with a type check. The views under
 * main_content and report_btn_close get debouncing click listeners that call onOverlayClick and
 * onCloseClick. Those two views are kept in fields so that unbind can clear their listeners.
 */
package com.galdalin.driver2.features.report;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ReportOrderController_ViewBinding<T extends ReportOrderController> implements Unbinder {
  protected T target;

  private View view2131230964;

  private View view2131231171;

  public ReportOrderController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class. The string names the
    // field in that error message.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.report_bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.reasonContainer = Utils.findRequiredViewAsType(source, R.id.report_reason_container, "field 'reasonContainer'", ViewGroup.class);
    target.txtAttempt = Utils.findRequiredViewAsType(source, R.id.report_text_attempt, "field 'txtAttempt'", TextView.class);
    target.txtAttemptLabel = Utils.findRequiredViewAsType(source, R.id.report_text_attempt_label, "field 'txtAttemptLabel'", TextView.class);
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.report_controller_child_container, "field 'childContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.main_content, "method 'onOverlayClick'");
    view2131230964 = view;
    // The debouncing listener ignores repeat clicks until it re-enables, so a quick double tap
    // calls onOverlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_btn_close, "method 'onCloseClick'");
    view2131231171 = view;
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
    // Because target is nulled at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomSheet = null;
    target.reasonContainer = null;
    target.txtAttempt = null;
    target.txtAttemptLabel = null;
    target.childContainer = null;

    // Clearing the listeners stops the views from keeping the controller reachable after unbind.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;

    this.target = null;
  }
}

/*
 * Binds MyReferralCodeController's two text views and two button click handlers to a layout's
 * views in the constructor, and unbind undoes all of it. Each handler is a
 * DebouncingOnClickListener that calls the matching controller method. unbind clears the target's
 * view fields, removes the listeners and drops the stored references, after which a second unbind
 * throws.
 */
package com.galdalin.driver2.features.referralcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class MyReferralCodeController_ViewBinding<T extends MyReferralCodeController> implements Unbinder {
  protected T target;

  private View closeButtonView;
  private View okButtonView;

  public MyReferralCodeController_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
    // description string names the field in that error message.
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.referral_code_text, "field 'txtReferralCode'", TextView.class);
    target.txtReferralLink = Utils.findRequiredViewAsType(source, R.id.referral_text_link, "field 'txtReferralLink'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.referral_btn_close, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_btn_ok, "method 'onOkButtonClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtReferralCode = null;
    target.txtReferralLink = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;

    this.target = null;
  }
}

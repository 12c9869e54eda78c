/*
 * Hooks the three buttons of the relogin overlay to the controller's click methods and releases
 * them on unbind. The constructor looks up each button by id, keeps it in a field, and sets a
 * DebouncingOnClickListener that calls the matching method. unbind removes those listeners and
 * clears the references. The controller has no bound view fields, so only the buttons are tracked.
 */
package com.galdalin.driver2.features.referralcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ReloginReferralController_ViewBinding<T extends ReloginReferralController> implements Unbinder {
  protected T target;

  private View reloginButtonView;
  private View skipButtonView;
  private View closeButtonView;

  public ReloginReferralController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the method in the error message.
    view = Utils.findRequiredView(source, R.id.referral_btn_relogin, "method 'onReloginClick'");
    reloginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_btn_skip, "method 'onSkipClick'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_btn_close, "method 'onButtonCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    reloginButtonView.setOnClickListener(null);
    reloginButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    target = null;
  }
}

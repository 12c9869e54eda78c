/*
 * Binds LoginActivity's views. The constructor looks up the slide button, both inputs, the
 * forgot-password link, the progress bar, the connection banner and the logo, and routes link
 * clicks to onForgotPasswordClick through a debouncing listener. unbind nulls every field and
 * detaches that listener, and calling it twice throws IllegalStateException.
 */
package com.galdalin.driver2.features.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.StuButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The forgot-password view is kept apart from its field so unbind can remove the listener even
   * after the field is nulled.
   */
  private View view2131230954;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stuButton = Utils.findRequiredViewAsType(source, R.id.login_stu_button, "field 'stuButton'", StuButton.class);
    target.inpPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_inp_name, "field 'inpPhoneNumber'", EditText.class);
    target.inpPassword = Utils.findRequiredViewAsType(source, R.id.login_inp_password, "field 'inpPassword'", EditText.class);
    // This view is both a field and a click target, so one lookup serves both, and the message
    // names the two uses it failed to satisfy.
    view = Utils.findRequiredView(source, R.id.login_btn_forgot_password, "field 'btnForgotPassword' and method 'onForgotPasswordClick'");
    target.btnForgotPassword = view;
    view2131230954 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
    // forgot-password screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
    target.textViewPop = Utils.findRequiredViewAsType(source, R.id.login_textview_pop, "field 'textViewPop'", TextView.class);
    target.imgLogo = Utils.findRequiredView(source, R.id.login_img_logo, "field 'imgLogo'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and repeating it would call setOnClickListener
    // on a view that is now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stuButton = null;
    target.inpPhoneNumber = null;
    target.inpPassword = null;
    target.btnForgotPassword = null;
    target.progressBar = null;
    target.textViewPop = null;
    target.imgLogo = null;

    // The listener must be cleared as well, since it captures target and would keep the activity
    // reachable from the view.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;

    this.target = null;
  }
}

/*
 * Binds the controller's five view fields to views in the inflated layout by id. It also routes
 * clicks on the update button to onUpdatePasswordClick. unbind reverses the binding: it nulls the
 * fields, removes the listener and drops the target. Calling unbind a second time throws.
 */
package com.galdalin.driver2.features.changepass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ChangePasswordController_ViewBinding<T extends ChangePasswordController> implements Unbinder {
  protected T target;

  private View btnUpdatePassView;

  public ChangePasswordController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the string
    // names the field in that error.
    target.viewError = Utils.findRequiredViewAsType(source, R.id.change_pass_update_error_message, "field 'viewError'", TextView.class);
    target.inputOldPass = Utils.findRequiredViewAsType(source, R.id.change_pass_input_old_pass, "field 'inputOldPass'", EditText.class);
    target.inputNewPass = Utils.findRequiredViewAsType(source, R.id.change_pass_input_new_pass, "field 'inputNewPass'", EditText.class);
    target.inputNewPassConfirm = Utils.findRequiredViewAsType(source, R.id.change_pass_input_new_pass_confirm, "field 'inputNewPassConfirm'", EditText.class);
    // The button is looked up once as a plain View because it serves both as a field and as the
    // source of the click method.
    view = Utils.findRequiredView(source, R.id.change_pass_update_button, "field 'btnUpdatePass' and method 'onUpdatePasswordClick'");
    target.btnUpdatePass = Utils.castView(view, R.id.change_pass_update_button, "field 'btnUpdatePass'", Button.class);
    // Kept so unbind can remove the listener after the target's field has been cleared.
    btnUpdatePassView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not send several
    // password-change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewError = null;
    target.inputOldPass = null;
    target.inputNewPass = null;
    target.inputNewPassConfirm = null;
    target.btnUpdatePass = null;

    // Removing the listener stops the button from holding a reference to the controller.
    btnUpdatePassView.setOnClickListener(null);
    btnUpdatePassView = null;

    this.target = null;
  }
}

/*
 * Connects ConfigController to its inflated layout. The constructor looks up the two text views
 * and wires the change button's click to onChangeEvent. unbind reverses this so the controller
 * stops referencing the views. Binding happens once per instance, and a second unbind throws.
 */
package com.galdalin.driver2.features.config;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ConfigController_ViewBinding<T extends ConfigController> implements Unbinder {
  protected T target;

  private View changeEnvView;

  public ConfigController_ViewBinding(final T target, View source) {
    this.target = target;

    // These lookups throw if the layout lacks the id or the view has a different type.
    target.txtEnv = Utils.findRequiredViewAsType(source, R.id.config_txt_env, "field 'txtEnv'", TextView.class);
    target.txtMoreInfo = Utils.findRequiredViewAsType(source, R.id.config_txt_more_info, "field 'txtMoreInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.config_btn_change_env, "method 'onChangeEvent'");
    changeEnvView = view;
    // Butter Knife's debouncing listener ignores a click that arrives right after another one, so
    // a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEvent();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtEnv = null;
    target.txtMoreInfo = null;

    // Clearing the listener drops the button's reference to the anonymous class, which holds
    // target.
    changeEnvView.setOnClickListener(null);
    changeEnvView = null;

    this.target = null;
  }
}

/*
 * Fills a TitleBar's four view fields with children of a source view, matched by id, and clears
 * them again. The constructor fetches each child with findRequiredViewAsType, which fails when an
 * id is absent or the view has another type. unbind nulls the fields and then the target.
 */
package com.galdalin.driver2.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class TitleBar_ViewBinding<T extends TitleBar> implements Unbinder {
  protected T target;

  public TitleBar_ViewBinding(T target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.cv_title_bar_title, "field 'txtTitle'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.cv_title_btn_action, "field 'btnAction'", ImageButton.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.cv_title_btn_action_secondary, "field 'btnActionSecondary'", ImageButton.class);
    target.btnActionTertiary = Utils.findRequiredViewAsType(source, R.id.cv_title_btn_action_tertiary, "field 'btnActionTertiary'", ImageButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.btnActionTertiary = null;

    this.target = null;
  }
}

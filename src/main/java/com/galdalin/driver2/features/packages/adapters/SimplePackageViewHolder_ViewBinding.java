/*
 * Assigns the simple holder's three text views from the row by id and clears them in unbind.
 * Subclasses extend this binding and use the protected target.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class SimplePackageViewHolder_ViewBinding<T extends SimplePackageViewHolder> implements Unbinder {
  protected T target;

  public SimplePackageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtEds = Utils.findRequiredViewAsType(source, R.id.item_package_text_eds, "field 'txtEds'", TextView.class);
    target.txtSender = Utils.findRequiredViewAsType(source, R.id.item_package_text_sender, "field 'txtSender'", TextView.class);
    target.txtIndicator = Utils.findRequiredViewAsType(source, R.id.item_package_txt_indicator, "field 'txtIndicator'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtEds = null;
    target.txtSender = null;
    target.txtIndicator = null;

    this.target = null;
  }
}

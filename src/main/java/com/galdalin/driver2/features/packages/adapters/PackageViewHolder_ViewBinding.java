/*
 * Assigns each PackageViewHolder view from the inflated row by id, and clears them again in
 * unbind, which may run only once per binding.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class PackageViewHolder_ViewBinding<T extends PackageViewHolder> implements Unbinder {
  protected T target;

  public PackageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups throw, naming the quoted field, when an id is missing or the view has
    // another type.
    target.txtEds = Utils.findRequiredViewAsType(source, R.id.item_package_text_eds, "field 'txtEds'", TextView.class);
    target.txtSender = Utils.findRequiredViewAsType(source, R.id.item_package_text_sender, "field 'txtSender'", TextView.class);
    target.containerRight = Utils.findRequiredView(source, R.id.item_package_container_right, "field 'containerRight'");
    target.btnAccepted = Utils.findRequiredView(source, R.id.item_package_btn_accepted, "field 'btnAccepted'");
    target.btnReport = Utils.findRequiredView(source, R.id.item_package_btn_report, "field 'btnReport'");
    target.btnResult = Utils.findRequiredViewAsType(source, R.id.item_package_btn_result, "field 'btnResult'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtEds = null;
    target.txtSender = null;
    target.containerRight = null;
    target.btnAccepted = null;
    target.btnReport = null;
    target.btnResult = null;

    this.target = null;
  }
}

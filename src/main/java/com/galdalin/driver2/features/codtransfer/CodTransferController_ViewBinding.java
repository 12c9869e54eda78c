/*
 * Looks up the price text, tab layout and view pager in the given source view and stores them in
 * the target controller's fields, and unbind sets them back to null. Each lookup is required, so a
 * layout missing one of these ids fails here in the constructor rather than later.
 */
package com.galdalin.driver2.features.codtransfer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class CodTransferController_ViewBinding<T extends CodTransferController> implements Unbinder {
  protected T target;

  public CodTransferController_ViewBinding(T target, View source) {
    this.target = target;

    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.cod_transfer_price_text, "field 'txtPrice'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.cod_transfer_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cod_transfer_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPrice = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}

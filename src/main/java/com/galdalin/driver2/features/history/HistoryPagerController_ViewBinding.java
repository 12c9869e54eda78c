/*
 * Binds the pager controller's tab strip and view pager to their layout ids, checking each view's
 * type. Unbind nulls both fields so the controller drops its view references. Unbind works once; a
 * second call throws.
 */
package com.galdalin.driver2.features.history;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class HistoryPagerController_ViewBinding<T extends HistoryPagerController> implements Unbinder {
  protected T target;

  public HistoryPagerController_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.history_list_pager_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_list_pager_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}

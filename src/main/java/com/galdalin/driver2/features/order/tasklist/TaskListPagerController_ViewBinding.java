/*
 * ButterKnife binding that looks up the pager's tab layout and view pager in a source view and
 * stores them on the controller, then clears them on unbind.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class TaskListPagerController_ViewBinding<T extends TaskListPagerController>
    implements Unbinder {
  protected T target;

  public TaskListPagerController_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name appears in that message.
    target.tabLayout =
        Utils.findRequiredViewAsType(source, R.id.task_list_pager_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager =
        Utils.findRequiredViewAsType(
            source, R.id.task_list_pager_viewpager, "field 'viewPager'", ViewPager.class);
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

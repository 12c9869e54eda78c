/*
 * Looks up the controller's four views by id in the inflated layout and assigns them to its
 * fields, then clears them on unbind. Each lookup throws if the id is missing or the view has
 * another type. unbind works once; a second call throws IllegalStateException.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver.uikit.BottomTaskInfoView;
import com.galdalin.driver2.views.ErrorView;

public class TaskListController_ViewBinding<T extends TaskListController> implements Unbinder {
  protected T target;

  public TaskListController_ViewBinding(T target, View source) {
    this.target = target;

    // The recycler, refresh layout, error view and bottom bar must all exist in the bound layout,
    // or this constructor throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.main_order_no_order_view, "field 'errorView'", ErrorView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.main_order_bottom_task_info, "field 'bottomView'", BottomTaskInfoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.errorView = null;
    target.bottomView = null;

    // Dropping the target makes any later unbind fail at the null check.
    this.target = null;
  }
}

/*
 * Assigns the history controller's SwipeRefreshLayout, ErrorView and RecyclerView from the source
 * view when constructed, in that order, and clears all three in unbind. Each lookup throws if its
 * id is absent or the view has another type. After unbind the binding cannot be reused, since a
 * second call throws IllegalStateException.
 */
package com.galdalin.driver2.features.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.ErrorView;

/**
 * Binding for the history list's refresh layout, error view and recycler view.
 */
public class HistoryListController_ViewBinding<T extends HistoryListController> implements Unbinder {
  protected T target;

  public HistoryListController_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.controller_history_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.controller_history_error_view, "field 'errorView'", ErrorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.controller_history_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.errorView = null;
    target.recyclerView = null;

    // Dropping the target makes any later unbind fail the check above.
    this.target = null;
  }
}

/*
 * Binds PendingTaskController's five view fields from the inflated layout and routes clicks on the
 * upload-all button to syncPendingTask through ButterKnife's debouncing listener, which ignores
 * rapid repeat clicks. The button view is kept in its own field so unbind can remove that click
 * listener after clearing the controller's fields; calling unbind a second time throws.
 */
package com.galdalin.driver2.features.pendingtask;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver.uikit.BottomTaskLoadingView;

public class PendingTaskController_ViewBinding<T extends PendingTaskController> implements Unbinder {
  protected T target;

  private View btnUploadAllView;

  public PendingTaskController_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pending_recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pending_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomLoadingView = Utils.findRequiredViewAsType(source, R.id.pending_bottom_loading_view, "field 'bottomLoadingView'", BottomTaskLoadingView.class);
    // The button is looked up once as a plain View, then cast to Button, so the same view is both
    // stored in the field and given the click listener.
    View view = Utils.findRequiredView(source, R.id.pending_btn_upload_all, "field 'btnUploadAll' and method 'syncPendingTask'");
    target.btnUploadAll = Utils.castView(view, R.id.pending_btn_upload_all, "field 'btnUploadAll'", Button.class);
    btnUploadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncPendingTask();
      }
    });
    target.btnClose = Utils.findRequiredView(source, R.id.pending_btn_close, "field 'btnClose'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.bottomLoadingView = null;
    target.btnUploadAll = null;
    target.btnClose = null;

    // Clearing the listener stops the button from calling syncPendingTask on a controller whose
    // bindings are gone.
    btnUploadAllView.setOnClickListener(null);
    btnUploadAllView = null;

    this.target = null;
  }
}

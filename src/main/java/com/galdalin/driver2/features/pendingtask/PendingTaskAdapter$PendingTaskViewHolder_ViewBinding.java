/*
 * Wires the pending-task row's four views into a PendingTaskViewHolder: the constructor looks each
 * one up by id in the inflated row and assigns it to the holder's field, failing if a view is
 * absent, and unbind nulls those fields and drops the holder reference.
 */
package com.galdalin.driver2.features.pendingtask;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.OrderInfoView;

public class PendingTaskAdapter$PendingTaskViewHolder_ViewBinding<T extends PendingTaskAdapter.PendingTaskViewHolder> implements Unbinder {
  protected T target;

  public PendingTaskAdapter$PendingTaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.codLabel = Utils.findRequiredView(source, R.id.item_pending_cod_label, "field 'codLabel'");
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.item_pending_order_view, "field 'orderInfoView'", OrderInfoView.class);
    target.txtFinishAt = Utils.findRequiredViewAsType(source, R.id.item_pending_txt_finish_at, "field 'txtFinishAt'", TextView.class);
    target.txtStatusLabel = Utils.findRequiredViewAsType(source, R.id.item_pending_txt_status_label, "field 'txtStatusLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codLabel = null;
    target.orderInfoView = null;
    target.txtFinishAt = null;
    target.txtStatusLabel = null;

    this.target = null;
  }
}

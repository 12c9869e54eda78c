/*
 * Binds the order-row views of a TaskListAdapter.OrderViewHolder to its fields, and clears them
 * again later. The constructor looks up each view by id in the given row view and stores it on the
 * holder. unbind sets the same ten fields to null and drops the holder reference. Because of that,
 * unbind can run only once after construction.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.TimerText;

public class TaskListAdapter$OrderViewHolder_ViewBinding<T extends TaskListAdapter.OrderViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  protected T target;

  public TaskListAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. The quoted field name goes into that error message.
    target.txtTimeLabel = Utils.findRequiredViewAsType(source, R.id.item_order_text_time_label, "field 'txtTimeLabel'", TextView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.item_order_order_info, "field 'orderInfoView'", OrderInfoView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.item_order_timer_text, "field 'timerText'", TimerText.class);
    // codLabel is only used as a plain View, so this lookup checks the id but no type.
    target.codLabel = Utils.findRequiredView(source, R.id.item_order_text_cod, "field 'codLabel'");
    target.containerOrderId = Utils.findRequiredViewAsType(source, R.id.item_order_container_order_id, "field 'containerOrderId'", ViewGroup.class);
    target.txtNumberOfOrderId = Utils.findRequiredViewAsType(source, R.id.item_order_count_order_id, "field 'txtNumberOfOrderId'", TextView.class);
    target.txtOrderCountLabel = Utils.findRequiredViewAsType(source, R.id.item_order_text_order_count_label, "field 'txtOrderCountLabel'", TextView.class);
    target.txtOrderNumberEds = Utils.findRequiredViewAsType(source, R.id.item_order_eds_number, "field 'txtOrderNumberEds'", TextView.class);
    target.txtOrderNumberWebOrderId = Utils.findRequiredViewAsType(source, R.id.item_order_web_order_id, "field 'txtOrderNumberWebOrderId'", TextView.class);
    target.imgOrderNumberArrow = Utils.findRequiredViewAsType(source, R.id.item_order_img_location_arrow, "field 'imgOrderNumberArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of quietly setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTimeLabel = null;
    target.orderInfoView = null;
    target.timerText = null;
    target.codLabel = null;
    target.containerOrderId = null;
    target.txtNumberOfOrderId = null;
    target.txtOrderCountLabel = null;
    target.txtOrderNumberEds = null;
    target.txtOrderNumberWebOrderId = null;
    target.imgOrderNumberArrow = null;

    this.target = null;
  }
}

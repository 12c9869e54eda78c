/*
 * Connects each view field of a history list row holder to the view with the matching id in the
 * row layout, and clears those fields again on unbind. The constructor looks up every view at
 * once, so a missing id or a wrong view type fails when the row is bound. Unbind works once per
 * binding: it nulls the stored target, and a second call throws.
 */
package com.galdalin.driver2.features.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.OrderInfoView;

public class HistoryAdapter$HistoryViewHolder_ViewBinding<T extends HistoryAdapter.HistoryViewHolder> implements Unbinder {
  protected T target;

  public HistoryAdapter$HistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // codLabel is the only lookup without a type check, because the holder declares it as a plain
    // View.
    target.codLabel = Utils.findRequiredView(source, R.id.item_history_cod_label, "field 'codLabel'");
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.item_history_order_view, "field 'orderInfoView'", OrderInfoView.class);
    target.txtFinishAt = Utils.findRequiredViewAsType(source, R.id.item_history_txt_finish_at, "field 'txtFinishAt'", TextView.class);
    target.txtOrderHistoryCount = Utils.findRequiredViewAsType(source, R.id.item_history_count_order_id, "field 'txtOrderHistoryCount'", TextView.class);
    target.txtOrderHistoryEdsNumber = Utils.findRequiredViewAsType(source, R.id.item_history_eds_number, "field 'txtOrderHistoryEdsNumber'", TextView.class);
    target.txtOrderHistoryWebOrderId = Utils.findRequiredViewAsType(source, R.id.item_history_web_order_id, "field 'txtOrderHistoryWebOrderId'", TextView.class);
    target.imgOrderHistoryArrow = Utils.findRequiredViewAsType(source, R.id.item_history_img_location_arrow, "field 'imgOrderHistoryArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codLabel = null;
    target.orderInfoView = null;
    target.txtFinishAt = null;
    target.txtOrderHistoryCount = null;
    target.txtOrderHistoryEdsNumber = null;
    target.txtOrderHistoryWebOrderId = null;
    target.imgOrderHistoryArrow = null;

    // Dropping the target reference releases the holder and marks this binding as spent.
    this.target = null;
  }
}

/*
 * Butter Knife binding for the map detail controller. The constructor looks up each bound view by
 * id in the inflated layout, stores it in the controller's field, and wires the overlay click to
 * onBackgroundClick. unbind reverses all of this, nulling each field and removing the click
 * listener.
 */
package com.galdalin.driver2.features.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;

public class OrderMapDetailController_ViewBinding<T extends OrderMapDetailController> implements Unbinder {
  protected T target;

  /**
   * Keeps the overlay view so unbind can remove the click listener it set.
   */
  private View view2131231047;

  public OrderMapDetailController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error names the field.
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.order_map_detail_txt_distance, "field 'txtDistance'", TextView.class);
    target.txtDistanceLabel = Utils.findRequiredViewAsType(source, R.id.order_map_detail_txt_distance_label, "field 'txtDistanceLabel'", TextView.class);
    target.txtTimeLabel = Utils.findRequiredViewAsType(source, R.id.item_order_text_time_label, "field 'txtTimeLabel'", TextView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.item_order_timer_text, "field 'timerText'", TimerText.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.item_order_order_info, "field 'orderInfoView'", OrderInfoView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.order_map_detail_container, "field 'container'", ViewGroup.class);
    target.stuButton = Utils.findRequiredViewAsType(source, R.id.order_map_detail_stubutton, "field 'stuButton'", StuButton.class);
    // codLabel is declared as a plain View, so it is found without a type cast.
    target.codLabel = Utils.findRequiredView(source, R.id.order_map_detail_cod_label, "field 'codLabel'");
    target.txtNumberOfOrderId = Utils.findRequiredViewAsType(source, R.id.item_order_count_order_id, "field 'txtNumberOfOrderId'", TextView.class);
    target.txtOrderCountLabel = Utils.findRequiredViewAsType(source, R.id.item_order_text_order_count_label, "field 'txtOrderCountLabel'", TextView.class);
    target.txtOrderNumberEds = Utils.findRequiredViewAsType(source, R.id.item_order_eds_number, "field 'txtOrderNumberEds'", TextView.class);
    target.txtOrderNumberWebOrderId = Utils.findRequiredViewAsType(source, R.id.item_order_web_order_id, "field 'txtOrderNumberWebOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_map_detail_overlay, "method 'onBackgroundClick'");
    view2131231047 = view;
    // DebouncingOnClickListener ignores taps that arrive while a previous click is still pending,
    // which stops a quick double tap from popping the controller twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDistance = null;
    target.txtDistanceLabel = null;
    target.txtTimeLabel = null;
    target.timerText = null;
    target.orderInfoView = null;
    target.container = null;
    target.stuButton = null;
    target.codLabel = null;
    target.txtNumberOfOrderId = null;
    target.txtOrderCountLabel = null;
    target.txtOrderNumberEds = null;
    target.txtOrderNumberWebOrderId = null;

    // Removing the listener drops the anonymous class's reference to the controller.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;

    this.target = null;
  }
}

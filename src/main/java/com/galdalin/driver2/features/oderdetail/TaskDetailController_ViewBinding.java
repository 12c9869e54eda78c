/*
 * Connects a task detail controller to its inflated layout. The constructor looks up each widget
 * by id in the source view and stores it in the matching controller field. It also wires the close
 * button to the controller's close handler. unbind reverses this by nulling every field and
 * detaching the click listener. It works once per binding: a second call finds target null and
 * throws.
 */
package com.galdalin.driver2.features.oderdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;

public class TaskDetailController_ViewBinding<T extends TaskDetailController> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared later; null afterwards marks the binding as
   * spent.
   */
  protected T target;

  /**
   * Kept apart from the controller field so unbind can still remove the listener after btnClose on
   * the controller has been nulled.
   */
  private View btnCloseView;

  public TaskDetailController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If the id is missing from source, Butter Knife fails right here
    // with an error naming the field from the description string, so a layout that drops a widget
    // fails at bind time rather than leaving a null for later.
    target.container = Utils.findRequiredViewAsType(source, R.id.order_detail_container, "field 'container'", ScrollView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.order_detail_order_info, "field 'orderInfoView'", OrderInfoView.class);
    target.txtOrderToLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_text_order_to_label, "field 'txtOrderToLabel'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.order_detail_text_name, "field 'txtName'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.order_detail_text_distance, "field 'txtDistance'", TextView.class);
    target.txtDistanceLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_text_distance_label, "field 'txtDistanceLabel'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_text_amount, "field 'txtAmount'", TextView.class);
    target.txtAmountLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_text_amount_label, "field 'txtAmountLabel'", TextView.class);
    target.imgAmountArrow = Utils.findRequiredViewAsType(source, R.id.order_detail_img_amount_arrow, "field 'imgAmountArrow'", ImageView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.order_detail_text_payment_type, "field 'txtPaymentType'", TextView.class);
    target.txtPaymentTypeLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_text_payment_type_label, "field 'txtPaymentTypeLabel'", TextView.class);
    // Bound as a plain View with no type check, so any widget type carrying this id is accepted.
    target.attemptContainer = Utils.findRequiredView(source, R.id.order_detail_attempt_container, "field 'attemptContainer'");
    target.txtReportAttempt = Utils.findRequiredViewAsType(source, R.id.order_detail_txt_attempt, "field 'txtReportAttempt'", TextView.class);
    target.txtReportAttemptLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_txt_attempt_label, "field 'txtReportAttemptLabel'", TextView.class);
    target.txtMarkMapLabel = Utils.findRequiredViewAsType(source, R.id.order_detail_txt_mark_map_label, "field 'txtMarkMapLabel'", TextView.class);
    target.txtMarkMap = Utils.findRequiredViewAsType(source, R.id.order_detail_txt_mark_map, "field 'txtMarkMap'", TextView.class);
    target.checkMapContainer = Utils.findRequiredViewAsType(source, R.id.order_detail_check_map_container, "field 'checkMapContainer'", ViewGroup.class);
    target.viewDividerMap = Utils.findRequiredView(source, R.id.order_detail_divider_map, "field 'viewDividerMap'");
    target.imgLocationArrow = Utils.findRequiredViewAsType(source, R.id.order_detail_img_location_arrow, "field 'imgLocationArrow'", ImageView.class);
    // These two ids use the item_order prefix rather than order_detail, so the detail layout must
    // contain widgets with those shared ids.
    target.txtTimeLabel = Utils.findRequiredViewAsType(source, R.id.item_order_text_time_label, "field 'txtTimeLabel'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.item_order_timer_text, "field 'txtTimer'", TimerText.class);
    target.stuButton = Utils.findRequiredViewAsType(source, R.id.order_detail_stubutton, "field 'stuButton'", StuButton.class);
    // The description names both the field and the click method, so a missing id reports both
    // uses. The view is then cast to ImageButton, which fails with its own error if the widget is
    // another type.
    view = Utils.findRequiredView(source, R.id.order_detail_btn_close, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = Utils.castView(view, R.id.order_detail_btn_close, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been
    // processed, so a fast double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.order_detail_btn_call, "field 'btnCall'", Button.class);
    target.btnSms = Utils.findRequiredViewAsType(source, R.id.order_detail_btn_sms, "field 'btnSms'", Button.class);
    target.btnAmount = Utils.findRequiredView(source, R.id.order_detail_btn_amount, "field 'btnAmount'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the field is copied to a local first so the check and the
    // clearing act on the same object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the controller outlive its views without keeping the old view tree
    // reachable.
    target.container = null;
    target.orderInfoView = null;
    target.txtOrderToLabel = null;
    target.txtName = null;
    target.txtDistance = null;
    target.txtDistanceLabel = null;
    target.txtAmount = null;
    target.txtAmountLabel = null;
    target.imgAmountArrow = null;
    target.txtPaymentType = null;
    target.txtPaymentTypeLabel = null;
    target.attemptContainer = null;
    target.txtReportAttempt = null;
    target.txtReportAttemptLabel = null;
    target.txtMarkMapLabel = null;
    target.txtMarkMap = null;
    target.checkMapContainer = null;
    target.viewDividerMap = null;
    target.imgLocationArrow = null;
    target.txtTimeLabel = null;
    target.txtTimer = null;
    target.stuButton = null;
    target.btnClose = null;
    target.btnCall = null;
    target.btnSms = null;
    target.btnAmount = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer holds the controller.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}

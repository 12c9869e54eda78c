/*
 * Connects HistoryDetailController's view fields and close click to the inflated layout. The
 * constructor looks up each id under source, casts it to the field's type and writes it into the
 * target. It then hooks the close button to onCloseClick through a debouncing listener. unbind
 * later clears those fields and the listener, so the constructor must come first and unbind may
 * run only once.
 */
package com.galdalin.driver2.features.history.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.OrderInfoView;

public class HistoryDetailController_ViewBinding<T extends HistoryDetailController> implements Unbinder {
  protected T target;

  private View view2131230872;

  /**
   * findRequiredView throws if an id is missing from the layout, and the description string names
   * the field or method in that error.
   */
  public HistoryDetailController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtDetailName = Utils.findRequiredViewAsType(source, R.id.history_detail_text_name, "field 'txtDetailName'", TextView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.history_detail_order_info, "field 'orderInfoView'", OrderInfoView.class);
    target.txtHistoryFinishAt = Utils.findRequiredViewAsType(source, R.id.item_history_txt_finish_at, "field 'txtHistoryFinishAt'", TextView.class);
    target.txtAmountItem = Utils.findRequiredViewAsType(source, R.id.history_detail_text_amount, "field 'txtAmountItem'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.history_detail_text_payment_type, "field 'txtPaymentType'", TextView.class);
    target.txtPaymentTypeLabel = Utils.findRequiredViewAsType(source, R.id.history_detail_text_payment_type_label, "field 'txtPaymentTypeLabel'", TextView.class);
    target.btnAmount = Utils.findRequiredView(source, R.id.history_detail_btn_amount, "field 'btnAmount'");
    view = Utils.findRequiredView(source, R.id.history_detail_btn_close, "method 'onCloseClick'");
    // The close button is kept so unbind can remove its listener.
    view2131230872 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not pop the controller
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDetailName = null;
    target.orderInfoView = null;
    target.txtHistoryFinishAt = null;
    target.txtAmountItem = null;
    target.txtPaymentType = null;
    target.txtPaymentTypeLabel = null;
    target.btnAmount = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // controller.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;

    this.target = null;
  }
}

/*
 * Binds the controller's view fields to the views in its layout by id and clears them again on
 * unbind. The constructor looks up all ten fields from the inflated source view, and unbind sets
 * each back to null so the controller holds no views after the view is destroyed. Code such as the
 * animator listener that runs after unbind has to expect these fields to be null.
 */
package com.galdalin.driver2.features.orderproof;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;

public class TaskProofController_ViewBinding<T extends TaskProofController> implements Unbinder {
  protected T target;

  public TaskProofController_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type throws, and the text names
    // the field involved.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.order_proof_top_container, "field 'topContainer'", ViewGroup.class);
    target.stuButton = Utils.findRequiredViewAsType(source, R.id.order_proof_stubutton, "field 'stuButton'", StuButton.class);
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.order_proof_child_container, "field 'childContainer'", ViewGroup.class);
    target.txtOrderToLabel = Utils.findRequiredViewAsType(source, R.id.order_proof_txt_order_label, "field 'txtOrderToLabel'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.order_proof_txt_recipient_name, "field 'txtName'", TextView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.order_proof_timer_text, "field 'timerText'", TimerText.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.order_proof_text_payment_type, "field 'txtPaymentType'", TextView.class);
    target.txtPaymentTypeLabel = Utils.findRequiredViewAsType(source, R.id.order_proof_text_payment_type_label, "field 'txtPaymentTypeLabel'", TextView.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.order_proof_btn_report, "field 'btnReport'", ImageButton.class);
    // The divider only needs the View type, so it is looked up without a cast.
    target.reportDivider = Utils.findRequiredView(source, R.id.order_proof_bottom_divider, "field 'reportDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topContainer = null;
    target.stuButton = null;
    target.childContainer = null;
    target.txtOrderToLabel = null;
    target.txtName = null;
    target.timerText = null;
    target.txtPaymentType = null;
    target.txtPaymentTypeLabel = null;
    target.btnReport = null;
    target.reportDivider = null;

    // Dropping the target marks the binding as cleared and lets the controller be freed.
    this.target = null;
  }
}

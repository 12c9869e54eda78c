/*
 * Connects the remark controller's two fields and three click targets to views in the inflated
 * layout. Done forwards to onDoneClick. Both the close button and the container forward to
 * onCloseClick. unbind clears the fields and listeners and then the target.
 */
package com.galdalin.driver2.features.orderproof;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class OrderProofRemarkController_ViewBinding<T extends OrderProofRemarkController> implements Unbinder {
  protected T target;

  private View view2131231088;

  private View view2131231087;

  private View view2131231090;

  public OrderProofRemarkController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.order_proof_remark_text_counter, "field 'txtCounter'", TextView.class);
    target.inpRemark = Utils.findRequiredViewAsType(source, R.id.order_proof_remark_inp_remark, "field 'inpRemark'", EditText.class);
    // Each click view is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.order_proof_remark_btn_done, "method 'onDoneClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_proof_remark_btn_close, "method 'onCloseClick'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_proof_remark_container, "method 'onCloseClick'");
    view2131231090 = view;
    // Debounced like the others; tapping the container dismisses the overlay the same way as the
    // close button.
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
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCounter = null;
    target.inpRemark = null;

    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;

    this.target = null;
  }
}

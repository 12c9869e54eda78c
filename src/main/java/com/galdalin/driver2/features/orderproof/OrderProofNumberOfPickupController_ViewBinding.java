/*
 * Connects the amount controller's fields and callbacks to views in the inflated layout. The
 * constructor looks up each required view by id, stores it, and attaches a listener that forwards
 * to the controller's handler. unbind reverses this: it clears the controller's fields and every
 * listener, then drops the target.
 */
package com.galdalin.driver2.features.orderproof;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class OrderProofNumberOfPickupController_ViewBinding<T extends OrderProofNumberOfPickupController> implements Unbinder {
  protected T target;

  private View view2131231058;

  private View view2131231055;

  private View view2131231057;

  private View view2131231056;

  /**
   * Each required lookup fails if its id is absent from source; the description string names the
   * field or method for that message.
   */
  public OrderProofNumberOfPickupController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The input view is both stored as inpAmount and given the editor-action listener, so it is
    // looked up once and reused.
    view = Utils.findRequiredView(source, R.id.order_proof_amount_inp_amount, "field 'inpAmount' and method 'onKeyboardDoneClick'");
    target.inpAmount = Utils.castView(view, R.id.order_proof_amount_inp_amount, "field 'inpAmount'", EditText.class);
    view2131231058 = view;
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // Only the action id is passed on; the TextView and KeyEvent arguments are ignored.
          return target.onKeyboardDoneClick(p1
          );
        }
      });
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.order_proof_amount_txt_total, "field 'txtTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_proof_amount_btn_close, "method 'onCloseClick'");
    view2131231055 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The container is wired to onCloseClick as well, so tapping it closes the overlay just like
    // the close button.
    view = Utils.findRequiredView(source, R.id.order_proof_amount_container, "method 'onCloseClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_proof_amount_btn_done, "method 'onDoneClick'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inpAmount = null;
    target.txtTotal = null;

    ((TextView) view2131231058).setOnEditorActionListener(null);
    view2131231058 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;

    // Clearing target last lets the null check above detect repeated calls.
    this.target = null;
  }
}

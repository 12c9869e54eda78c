/*
 * Attaches SignatureActivity's views and click handlers from the given root view and detaches them
 * in unbind. The constructor looks up the pad and the reset and save buttons by id and stores them
 * in the activity's fields. It wires each of the three buttons to its handler through a debouncing
 * listener. It keeps each clicked view so that unbind can remove those listeners. unbind may run
 * once; a second call throws.
 */
package com.galdalin.driver2.features.signature;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureActivity_ViewBinding<T extends SignatureActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131231239;

  private View view2131231240;

  private View view2131231238;

  public SignatureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field that the lookup fills, for use in the message raised when
    // the id is missing from the layout.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.signature_btn_reset, "field 'btnReset' and method 'onResetButtonClick'");
    target.btnReset = Utils.castView(view, R.id.signature_btn_reset, "field 'btnReset'", Button.class);
    view2131231239 = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.signature_btn_save, "field 'btnSave'", Button.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The cancel button only gets a click listener; the activity has no field for it, so unbind
    // clears no field for it.
    view = Utils.findRequiredView(source, R.id.signature_btn_cancel, "method 'onCancelButtonClick'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signaturePad = null;
    target.btnReset = null;
    target.btnSave = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;

    this.target = null;
  }
}

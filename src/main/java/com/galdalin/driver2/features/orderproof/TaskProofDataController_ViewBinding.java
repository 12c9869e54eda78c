/*
 * Binds the order-proof data screen's views to fields of a TaskProofDataController and sends four
 * clickable views to its handler methods. The constructor looks up each required view in source
 * and casts it to the field's declared type. It keeps each clickable view in a view… field so that
 * unbind can detach its listener. unbind nulls every target field and every kept view, then clears
 * target, so it may run only once and only after the constructor has finished.
 */
package com.galdalin.driver2.features.orderproof;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.SuperScrollView;

public class TaskProofDataController_ViewBinding<T extends TaskProofDataController> implements Unbinder {
  /**
   * Held until unbind clears it; the null value is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * This and the three view… fields below each keep one clickable view, so unbind can remove the
   * listener that captures target.
   */
  private View view2131231089;

  private View view2131231064;

  private View view2131231066;

  private View view2131231068;

  public TaskProofDataController_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so each result is copied into its own view… field before
    // the next lookup overwrites it.
    View view;
    // A missing id or a view of the wrong type fails the lookup at once; the quoted description
    // names the field in that failure.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.order_proof_data_scrollview, "field 'scrollView'", SuperScrollView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.order_proof_data_txt_amount, "field 'txtAmount'", TextView.class);
    target.txtAmountLabel = Utils.findRequiredViewAsType(source, R.id.order_proof_data_txt_amount_label, "field 'txtAmountLabel'", TextView.class);
    target.containerAmount = Utils.findRequiredView(source, R.id.order_proof_data_cod_amount_container, "field 'containerAmount'");
    target.imageChecklistAmount = Utils.findRequiredViewAsType(source, R.id.order_proof_data_img_checklist_amount, "field 'imageChecklistAmount'", ImageView.class);
    target.btnItemAmount = Utils.findRequiredView(source, R.id.order_proof_data_btn_items_amount, "field 'btnItemAmount'");
    target.txtItemCount = Utils.findRequiredViewAsType(source, R.id.order_proof_data_text_count, "field 'txtItemCount'", TextView.class);
    target.txtItemCountLabel = Utils.findRequiredViewAsType(source, R.id.order_proof_data_txt_count_label, "field 'txtItemCountLabel'", TextView.class);
    target.imgItemCount = Utils.findRequiredViewAsType(source, R.id.order_proof_data_img_size_right, "field 'imgItemCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_proof_remark_btn_note, "field 'btnNote' and method 'onNoteClick'");
    target.btnNote = view;
    view2131231089 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onNoteClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoteClick();
      }
    });
    target.txtRecipientLabel = Utils.findRequiredViewAsType(source, R.id.order_proof_data_text_recipient_label, "field 'txtRecipientLabel'", TextView.class);
    target.txtRecipientName = Utils.findRequiredViewAsType(source, R.id.order_proof_data_text_recipient_confirm, "field 'txtRecipientName'", TextView.class);
    target.viewDetailRecipient = Utils.findRequiredView(source, R.id.order_proof_data_recipient_container, "field 'viewDetailRecipient'");
    target.viewCheckRecipient = Utils.findRequiredView(source, R.id.order_proof_data_check_container, "field 'viewCheckRecipient'");
    target.spinnerRelation = Utils.findRequiredViewAsType(source, R.id.order_proof_data_spinner_relation, "field 'spinnerRelation'", Spinner.class);
    target.inpNameRecipient = Utils.findRequiredViewAsType(source, R.id.order_proof_data_inp_name, "field 'inpNameRecipient'", EditText.class);
    target.inpPhoneRecipient = Utils.findRequiredViewAsType(source, R.id.order_proof_data_inp_phone, "field 'inpPhoneRecipient'", EditText.class);
    target.inpRelationship = Utils.findRequiredViewAsType(source, R.id.order_proof_data_inp_relationship, "field 'inpRelationship'", EditText.class);
    // The view is fetched as a plain View so the same object can take the click listener, and is
    // then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.order_proof_btn_signature, "field 'imgSignature' and method 'signatureClick'");
    target.imgSignature = Utils.castView(view, R.id.order_proof_btn_signature, "field 'imgSignature'", ImageView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signatureClick();
      }
    });
    target.txtSignatureLabel = Utils.findRequiredViewAsType(source, R.id.order_proof_data_text_signature_label, "field 'txtSignatureLabel'", TextView.class);
    target.txtSignaturePlaceHolder = Utils.findRequiredViewAsType(source, R.id.order_proof_txt_signature_placeholder, "field 'txtSignaturePlaceHolder'", TextView.class);
    target.containerSignature = Utils.findRequiredView(source, R.id.order_proof_data_signature_container, "field 'containerSignature'");
    // This view gets no field on the target, only a click handler.
    view = Utils.findRequiredView(source, R.id.order_proof_data_btn_confirm_recipient, "method 'onConfirmRecipientClick'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm and reject buttons both call onConfirmRecipientClick with the tapped view,
        // so the controller must tell them apart by the view it receives.
        target.onConfirmRecipientClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_proof_data_btn_reject_recipient, "method 'onConfirmRecipientClick'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmRecipientClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.txtAmount = null;
    target.txtAmountLabel = null;
    target.containerAmount = null;
    target.imageChecklistAmount = null;
    target.btnItemAmount = null;
    target.txtItemCount = null;
    target.txtItemCountLabel = null;
    target.imgItemCount = null;
    target.btnNote = null;
    target.txtRecipientLabel = null;
    target.txtRecipientName = null;
    target.viewDetailRecipient = null;
    target.viewCheckRecipient = null;
    target.spinnerRelation = null;
    target.inpNameRecipient = null;
    target.inpPhoneRecipient = null;
    target.inpRelationship = null;
    target.imgSignature = null;
    target.txtSignatureLabel = null;
    target.txtSignaturePlaceHolder = null;
    target.containerSignature = null;

    // Removing each listener drops the anonymous listener that holds the final target reference.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;

    // Cleared last, so the guard above trips on any later unbind call.
    this.target = null;
  }
}

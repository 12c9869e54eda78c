/*
 * Overlay screen for editing a free-text remark with a live character counter. The starting note
 * arrives through a Bundle and fills the field in onViewBound. While attached, text changes update
 * the counter. Done posts an EventOrderProofRemark with the current text on the rxBus, hides the
 * keyboard and pops the controller. Close pops without posting.
 */
package com.galdalin.driver2.features.orderproof;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.uikit.rx.RxEditText;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;

import io.fabric.sdk.android.services.common.CommonUtils;

public class OrderProofRemarkController extends AbsDriverController {

    /**
     * Immutable message carrying the edited note to rxBus listeners.
     */
    public static class EventOrderProofRemark {

        private final String note;

        public EventOrderProofRemark(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }

    }

    @BindView(R.id.order_proof_remark_text_counter)
    TextView txtCounter;

    @BindView(R.id.order_proof_remark_inp_remark)
    EditText inpRemark;

    public OrderProofRemarkController(String note) {
        this(new BundleBuilder()
                .putString("OrderProofRemark.Note", note)
                .build());
    }

    public OrderProofRemarkController(Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_proof_remark;
    }

    @Override
    protected void onViewBound(View view) {
        Preconditions.checkNotNull(getArgs());

        // A missing key yields an empty field.
        String note = getArgs().getString("OrderProofRemark.Note", "");
        inpRemark.setText(note);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Subscribes on every attach; bindToLifecycle ties the stream to the controller's
        // lifecycle, and errors go to ErrorHandler.
        RxEditText.onTextChange(inpRemark)
                .compose(bindToLifecycle())
                .map(String::length)
                .map(v -> Strings.format("%d/%d", v, 500))
                .subscribe(s -> txtCounter.setText(s), ErrorHandler::handleError);
    }

    @OnClick
    void onDoneClick() {
        // The note is posted as-is, including when it is empty.
        String note = inpRemark.getText().toString();

        DriverApp.component().rxBus()
                .post(new EventOrderProofRemark(note));

        CommonUtils.hideKeyboard(DriverApp.appContext(), inpRemark);
        popCurrentController();
    }

    @OnClick
    void onCloseClick() {
        popCurrentController();
    }

}

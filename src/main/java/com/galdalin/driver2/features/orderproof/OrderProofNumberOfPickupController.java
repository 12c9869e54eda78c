/*
 * Overlay screen where the user enters a numeric amount next to a shown total. The two
 * constructors pack the starting values into a Bundle, and onViewBound reads them back under the
 * same keys. The field is filled from them, so the key strings must stay identical in both places.
 * Done, from the button or the keyboard, validates the input. It then posts an
 * EventOrderProofAmount on the app-wide rxBus and pops this controller. Close pops without posting
 * anything.
 */
package com.galdalin.driver2.features.orderproof;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;

import io.fabric.sdk.android.services.common.CommonUtils;

public class OrderProofNumberOfPickupController extends AbsDriverController {

    /**
     * Immutable message carrying the accepted amount to whoever listens on the rxBus.
     */
    public static class EventOrderProofAmount {

        private final int amount;

        public EventOrderProofAmount(int amount) {
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

    }

    @BindView(R.id.order_proof_amount_txt_total)
    TextView txtTotal;

    @BindView(R.id.order_proof_amount_inp_amount)
    EditText inpAmount;

    /**
     * isAmountEmpty lets a caller show a blank field even when currentAmount holds a value such as
     * 0.
     */
    public OrderProofNumberOfPickupController(int currentAmount, int total, boolean isAmountEmpty) {
        this(new BundleBuilder()
                .putInt("OrderProofAmount.CurrentAmount", currentAmount)
                .putInt("OrderProofAmount.Total", total)
                .putBoolean("OrderProofAmount.AmountEmpty", isAmountEmpty)
                .build());
    }

    public OrderProofNumberOfPickupController(Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_proof_amount;
    }

    @Override
    protected void onViewBound(View view) {
        // Arguments are required here; the keyed reads below fall back to 0, 0 and true only when
        // a key is missing.
        Preconditions.checkNotNull(getArgs());

        String current = String.valueOf(getArgs().getInt("OrderProofAmount.CurrentAmount", 0));
        String total = String.valueOf(getArgs().getInt("OrderProofAmount.Total", 0));
        boolean amountEmpty = getArgs().getBoolean("OrderProofAmount.AmountEmpty", true);

        txtTotal.setText(total);
        // Example: currentAmount 3, total 5, isAmountEmpty false shows "5" and "3"; with
        // isAmountEmpty true the field starts blank.
        inpAmount.setText(amountEmpty ? "" : current);
    }

    @OnClick
    void onCloseClick() {
        popCurrentController();
    }

    @OnEditorAction
    boolean onKeyboardDoneClick(int actionId) {
        boolean consumed = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: {
                onDoneClick();
                consumed = true;
                break;
            }
        }
        return consumed;
    }

    @OnClick
    void onDoneClick() {
        String input = inpAmount.getText().toString();
        // A blank field maps to -1, so it fails the check below. For example, "12" becomes 12 and
        // is accepted.
        int amount = Strings.isEmpty(input) ? -1 : Integer.valueOf(input);


        // On error the field keeps focus and shows the message, and the controller stays open.
        if (amount < 0) {
            inpAmount.setError(DriverApp.appContext().getString(R.string.error_order_amount_zero));
            inpAmount.requestFocus();
        } else {
            // The event is posted before the keyboard is hidden and the controller is popped.
            DriverApp.component().rxBus()
                    .post(new EventOrderProofAmount(amount));
            CommonUtils.hideKeyboard(DriverApp.appContext(), inpAmount);
            popCurrentController();
        }

    }

}

/*
 * Shows a yes/no prompt asking the driver to confirm a cash-on-delivery amount, then sends the
 * answer on the app's RxBus and closes itself. The amount is stored in the argument Bundle under
 * the key "CodConfirmation.Amount". The String constructor passes it to the Bundle constructor,
 * and onViewBound reads it back. Either button posts an EventCodConfirmation whose flag is true
 * only for the yes button. Tapping the overlay closes the screen without posting anything.
 */
package com.galdalin.driver2.features.cod;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.common.Preconditions;

public class CodConfirmationController extends AbsDriverController {

    @BindView(R.id.cod_confirmation_text_caption) TextView txtCaption;

    /**
     * Puts the amount into a Bundle so both constructors share one argument format.
     */
    public CodConfirmationController(String totalAmount) {
        this(new BundleBuilder()
                .putString("CodConfirmation.Amount", totalAmount)
                .build());
    }

    public CodConfirmationController(Bundle args) {
        super(args);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_cod_confirmation;
    }

    @Override protected void onViewBound(View view) {
        Preconditions.checkNotNull(getArgs());
        // If the key is missing, the amount falls back to the currency form of zero.
        String amount = getArgs()
                .getString("CodConfirmation.Amount", Utils.convertNumberToCurrency(0d));
        txtCaption.setText(DriverApp.appContext()
                .getString(R.string.order_cod_confirmation, amount));
    }

    @SuppressWarnings("unused") @OnClick
    void onFeedbackClick(View v) {
        int id = v.getId();
        // Any other id, including the no button, counts as a refusal.
        boolean confirm = id == R.id.cod_confirmation_btn_yes;
        // The event is posted before the pop, and listeners get the answer only through the bus.
        DriverApp.component().rxBus().post(new EventCodConfirmation(confirm));
        this.popCurrentController();
    }

    /**
     * Closes the screen without posting an event, so subscribers get no answer in this case.
     */
    @SuppressWarnings("unused") @OnClick void onOverlayClick() {
        this.popCurrentController();
    }

    /**
     * Carries the user's yes/no answer to bus subscribers and cannot be changed once built.
     */
    public static class EventCodConfirmation {

        private final boolean isConfirmed;

        public EventCodConfirmation(boolean feedback) {
            this.isConfirmed = feedback;
        }

        public boolean isConfirmed() {
            return isConfirmed;
        }
    }
}

/*
 * Shows the driver's total outstanding cash-on-delivery amount and opens the COD transfer screen.
 * When the view is bound, the presenter is asked for the COD payment list. It answers through
 * showContent with an amount string, which is both shown and kept. Unlocking the slide button
 * starts CodTransferActivity with the kept amount.
 */
package com.galdalin.driver2.features.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.codtransfer.CodTransferActivity;
import com.galdalin.driver2.features.order.presenter.OutstandingCodPresenter;
import com.galdalin.driver2.features.order.views.OrderCompleteView;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.StuButton;

import javax.inject.Inject;

import dagger.Lazy;

public class OutstandingCodController extends AbsDriverController implements OrderCompleteView {

    @BindView(R.id.order_complete_cod_amount)
    TextView txtTotalCodAmount;

    @BindView(R.id.order_complete_stubutton)
    StuButton stuButton;

    @Inject
    OutstandingCodPresenter presenter;

    @Inject
    Lazy<ProgressProvider> progressDialog;


    /**
     * Stays null until showContent runs; the unlock listener passes whatever value it holds at the
     * moment of the unlock.
     */
    private String amount;

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_outstanding_cod;
    }

    @Override
    protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        // The load starts after bindPresenter, so its results can reach showContent, showError and
        // showLoading.
        presenter.getListCodPay();
        stuButton.setLabelText(R.string.order_complete_stu);
        // The amount is read when the button is unlocked, not when the listener is set.
        stuButton.setOnUnlockListener(() -> startActivity(CodTransferActivity.getStartIntent(getActivity(), this.amount)));

    }


    @Override
    public void showContent(String data) {
        this.amount = data;
        txtTotalCodAmount.setText(data);
    }

    @Override
    public void showError(Throwable e) {
        Toasts.showSnackBarError(stuButton, e);
    }

    @Override
    public void showLoading(boolean show, int id) {
        // The id is ignored; one progress dialog is toggled.
        progressDialog.get().show(show);
    }
}

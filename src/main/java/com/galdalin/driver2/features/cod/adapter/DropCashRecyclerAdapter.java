/*
 * Shows a list of OrderCod items, one row per order, inflating item_cod_payment_list for each
 * holder. Each row is filled with the merchant's full name, the user order number and the
 * formatted total value. Items and the inflater come from BaseListAdapter through getItem and
 * getInflater, and the holder's views are bound through ButterKnife annotations.
 */
package com.galdalin.driver2.features.cod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.OrderCod;
import com.galdalin.driver2.common.adapter.BaseListAdapter;
import com.galdalin.driver2.common.adapter.BaseViewHolder;
import com.galdalin.driver2.utils.Utils;

public class DropCashRecyclerAdapter extends BaseListAdapter<OrderCod> {

    public DropCashRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not inflate, adds the row to parent.
        return new StepDropCashViewHolder(getInflater().inflate(R.layout.item_cod_payment_list, parent, false));
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position) {
        StepDropCashViewHolder itemViewHolder = (StepDropCashViewHolder) holder;
        OrderCod item = getItem(position);

        // Joins first and last name with one space, e.g. "Ana" and "Lee" give "Ana Lee";
        // getMerchant is dereferenced twice, so it must not return null.
        String fullName = item.getMerchant().getFirstName() + " " + item.getMerchant().getLastName();

        itemViewHolder.txtAmountCOD.setText(Utils.convertNumberToCurrency(item.getTotalValue()));
        itemViewHolder.txtLabelEdsOrder.setText(item.getUserOrderNumber());
        itemViewHolder.txtLabelMerchant.setText(fullName);
    }
    /**
     * View Holder
     */
    static class StepDropCashViewHolder extends BaseViewHolder {

        /**
         * These ids must exist in item_cod_payment_list; the fields are package-visible so the
         * binding class can assign them directly.
         */
        @BindView(R.id.item_cod_payment_label) TextView txtLabelMerchant;
        @BindView(R.id.item_cod_payment_eds_label) TextView txtLabelEdsOrder;
        @BindView(R.id.item_cod_payment_amount_cod) TextView txtAmountCOD;

        public StepDropCashViewHolder(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Binds show-only rows for return orders into item_package_list_show: the number and sender come
 * from setUserOrder, plus a return indicator. Its isForType requires both show-only mode and
 * isReturn. PackageListAdapter.init registers it first.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.adapter.multi.AdapterDelegate;
import com.galdalin.driver2.features.packages.PackageListProps;

public class SimplePackageAdapterDelegate extends AdapterDelegate<OrderProofStatus> {

    private final PackageListProps props;

    public SimplePackageAdapterDelegate(PackageListProps props) {
        this.props = props;
    }

    @Override
    public boolean isForType(int position, OrderProofStatus item) {
        return props.isShowOnly() && item.getUserOrder().isReturn();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, OrderProofStatus status, int position) {
        UserOrder userOrder = status.getUserOrder();
        SimplePackageViewHolder holder = (SimplePackageViewHolder) vh;
        holder.setUserOrder(userOrder);

        // A return order's indicator gets the return label, a left-side icon and an orange text
        // color resolved through the application context. Any other order has the indicator
        // hidden.
        if (userOrder.isReturn()) {
            holder.txtIndicator.setVisibility(View.VISIBLE);
            holder.txtIndicator.setText(R.string.order_indicator_return);
            holder.txtIndicator.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_indicator_return, 0, 0, 0);
            holder.txtIndicator.setTextColor(ContextCompat.getColor(DriverApp.appContext(), R.color.order_indicator_orange));
        } else {
            holder.txtIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SimplePackageViewHolder(inflater.inflate(R.layout.item_package_list_show, parent, false));
    }

}

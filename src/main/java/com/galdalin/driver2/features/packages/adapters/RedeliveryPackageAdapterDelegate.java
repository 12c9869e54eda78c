/*
 * Binds show-only rows for orders that carry an original order number. It reuses the simple row's
 * number and sender text through setUserOrder and adds the original number, struck through. It
 * matches only in show-only mode and only when that number is non-empty. PackageListAdapter.init
 * registers it between SimplePackageAdapterDelegate and PackageAdapterDelegate.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.common.adapter.multi.AdapterDelegate;
import com.galdalin.driver2.features.packages.PackageListProps;

public class RedeliveryPackageAdapterDelegate extends AdapterDelegate<OrderProofStatus> {

    private final PackageListProps props;

    public RedeliveryPackageAdapterDelegate(PackageListProps props) {
        this.props = props;
    }

    @Override
    public boolean isForType(int position, OrderProofStatus item) {
        return props.isShowOnly() && !Strings.isEmpty(item.getUserOrder().getOriginalUserOrderNumber());
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, OrderProofStatus status, int position) {
        UserOrder userOrder = status.getUserOrder();
        RedeliveryPackageViewHolder holder = (RedeliveryPackageViewHolder) vh;
        // The indicator view inherited from SimplePackageViewHolder is not set by this delegate.
        holder.setUserOrder(userOrder);
        holder.txtOriginalEds.setText(userOrder.getOriginalUserOrderNumber());
        // OR-ing keeps the view's other paint flags, and repeating it on a recycled view leaves a
        // single strike-through.
        holder.txtOriginalEds.setPaintFlags(holder.txtOriginalEds.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RedeliveryPackageViewHolder(inflater.inflate(R.layout.item_package_list_redelivery, parent, false));
    }

}

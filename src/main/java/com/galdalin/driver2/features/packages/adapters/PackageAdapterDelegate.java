/*
 * Binds the full interactive package row: it fills the order number pair and sender text, wires
 * the result, accept and report buttons to callbacks that receive the row's adapter position, and
 * shows either the accept and report pair or the result icon depending on
 * OrderProofStatusUtils.isNeutral. Its isForType matches every item, and PackageListAdapter.init
 * adds it after the two show-only delegates. The reset and toggle callbacks come from the adapter,
 * and report taps go to an optional PackageListListener.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.common.adapter.multi.AdapterDelegate;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.utils.reports.ReportReasonFactory;

import rx.functions.Action1;

public class PackageAdapterDelegate extends AdapterDelegate<OrderProofStatus> {

    private final PackageListProps props;
    private final PackageListListener listListener;

    private final Action1<Integer> resetSelection;
    private final Action1<Integer> toggleAccepted;

    public PackageAdapterDelegate(PackageListProps props, PackageListListener listListener, Action1<Integer> resetSelection,
                                  Action1<Integer> toggleAccepted) {
        this.props = props;
        this.listListener = listListener;
        this.resetSelection = resetSelection;
        this.toggleAccepted = toggleAccepted;
    }

    /**
     * Returns true for any position and item, so this delegate never rejects a row.
     */
    @Override
    public boolean isForType(int position, OrderProofStatus item) {
        return true;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void onBind(RecyclerView.ViewHolder vh, OrderProofStatus status, int position) {
        PackageViewHolder holder = (PackageViewHolder) vh;

        UserOrder userOrder = status.getUserOrder();

        // Each empty part becomes "-". For example, number "A1" with an empty web id gives "A1 /
        // -", the same rule as SimplePackageViewHolder.setUserOrder.
        String eds = !Strings.isEmpty(userOrder.getUserOrderNumber()) ? userOrder.getUserOrderNumber() : "-";
        String webOrderId = !Strings.isEmpty(userOrder.getWebOrderID()) ? userOrder.getWebOrderID() : "-";
        holder.txtEds.setText(Strings.format("%s / %s", eds, webOrderId));
        // An order without a name falls back to its user's first name, so getUser() must then be
        // non-null.
        String name = Strings.isEmpty(userOrder.getName()) ? userOrder.getUser().getFirstName() : userOrder.getName();
        holder.txtSender.setText(name);

        // The right-hand container with the buttons is hidden in show-only mode.
        holder.containerRight.setVisibility(props.isShowOnly() ? View.GONE : View.VISIBLE);

        int adapterPosition = holder.getAdapterPosition();

        // Only outside scan mode does this bind let the result button reset the row; the accept
        // button always toggles it.
        if(!props.isShowScan()) holder.btnResult.setOnClickListener(v -> resetSelection.call(adapterPosition));
        holder.btnAccepted.setOnClickListener(v -> toggleAccepted.call(adapterPosition));
        holder.btnReport.setOnClickListener(v -> {
            // Report taps do nothing when no listener was given.
            if (listListener != null) listListener.onReport(adapterPosition);
        });
        // An accepted item shows the OK icon. Otherwise a stored reason id is parsed with
        // Integer.valueOf, which works because setReported stores a numeric string, and then
        // looked up. A lookup result of -1 falls back to the special report icon.
        if (status.isAccepted()) holder.btnResult.setImageResource(R.drawable.ic_ok);
        else if (!Strings.isEmpty(status.getReasonId())) {
            ReportReasonFactory.getReportImage(Integer.valueOf(status.getReasonId()))
                    .map(resId -> resId == -1 ? R.drawable.ic_report_special : resId)
                    .forEach(integer -> holder.btnResult.setImageResource(integer));
        }

        boolean isNeutral = OrderProofStatusUtils.isNeutral(status);

        // Scan mode hides accept and report whatever the status. Otherwise they show only while
        // the item is neutral, and the result icon shows exactly when the item is not neutral.
        if(props.isShowScan()){
            holder.btnAccepted.setVisibility(View.GONE);
            holder.btnReport.setVisibility(View.GONE);
        }else {
            holder.btnAccepted.setVisibility(isNeutral ? View.VISIBLE : View.GONE);
            holder.btnReport.setVisibility(isNeutral ? View.VISIBLE : View.GONE);
        }
        holder.btnResult.setVisibility(isNeutral ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PackageViewHolder(inflater.inflate(R.layout.item_package_list, parent, false));
    }

}

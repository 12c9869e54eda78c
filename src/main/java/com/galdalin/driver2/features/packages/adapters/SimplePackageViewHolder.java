/*
 * Holder for show-only rows. Its setUserOrder formats the order number pair and the sender name,
 * and RedeliveryPackageViewHolder reuses it by extending this class.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;

import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.common.adapter.BaseViewHolder;

class SimplePackageViewHolder extends BaseViewHolder {

    @BindView(R.id.item_package_text_eds)
    TextView txtEds;
    @BindView(R.id.item_package_text_sender)
    TextView txtSender;
    @BindView(R.id.item_package_txt_indicator)
    TextView txtIndicator;

    public SimplePackageViewHolder(View itemView) {
        super(itemView);
    }

    public void setUserOrder(UserOrder userOrder) {
        // Each empty part becomes "-". For example, "A1" with an empty web id gives "A1 / -", and
        // both empty give "- / -".
        String eds = !Strings.isEmpty(userOrder.getUserOrderNumber()) ? userOrder.getUserOrderNumber() : "-";
        String webOrderId = !Strings.isEmpty(userOrder.getWebOrderID()) ? userOrder.getWebOrderID() : "-";
        txtEds.setText(Strings.format("%s / %s", eds, webOrderId));
        // An order without a name falls back to its user's first name, so getUser() must not be
        // null in that case.
        String name = Strings.isEmpty(userOrder.getName()) ? userOrder.getUser().getFirstName() : userOrder.getName();
        txtSender.setText(name);
    }
}

/*
 * View holder for the interactive row inflated from item_package_list. ButterKnife fills each
 * annotated field with the view of that id, so the layout must contain all six ids.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;

import com.galdalin.driver2.common.adapter.BaseViewHolder;

class PackageViewHolder extends BaseViewHolder {

    /**
     * The fields are package-private so the binding class and PackageAdapterDelegate in this
     * package can set and read them.
     */
    @BindView(R.id.item_package_text_eds)
    TextView txtEds;
    @BindView(R.id.item_package_text_sender)
    TextView txtSender;
    @BindView(R.id.item_package_container_right)
    View containerRight;
    @BindView(R.id.item_package_btn_accepted)
    View btnAccepted;
    @BindView(R.id.item_package_btn_report)
    View btnReport;
    @BindView(R.id.item_package_btn_result)
    ImageView btnResult;

    public PackageViewHolder(View itemView) {
        super(itemView);
    }

}

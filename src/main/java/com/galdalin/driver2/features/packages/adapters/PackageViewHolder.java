package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver2.common.adapter.BaseViewHolder;

/**
 * View holder for the default package row; fields are filled by PackageViewHolder_ViewBinding.
 */
class PackageViewHolder extends BaseViewHolder {

    @BindView
    TextView txtEds;
    @BindView
    TextView txtSender;
    @BindView
    View containerRight;
    @BindView
    View btnAccepted;
    @BindView
    View btnReport;
    @BindView
    ImageView btnResult;

    public PackageViewHolder(View itemView) {
        super(itemView);
    }

}

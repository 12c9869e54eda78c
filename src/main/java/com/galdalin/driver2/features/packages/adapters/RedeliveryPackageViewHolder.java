/*
 * Redelivery row holder: the simple row's views plus the original order number text, so its layout
 * must also contain the parent's three ids.
 */
package com.galdalin.driver2.features.packages.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;

public class RedeliveryPackageViewHolder extends SimplePackageViewHolder {

    @BindView(R.id.item_package_text_original_eds)
    TextView txtOriginalEds;

    public RedeliveryPackageViewHolder(View itemView) {
        super(itemView);
    }

}

/*
 * Binds the status icon and the two address texts of an OrderInfoView by id, and nulls them again
 * on unbind.
 */
package com.galdalin.driver2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class OrderInfoView_ViewBinding<T extends OrderInfoView> implements Unbinder {
    protected T target;

    public OrderInfoView_ViewBinding(T target, View source) {
        this.target = target;

        // The field is named ImageView, the same as its type; the lookup still checks that the
        // view really is an ImageView.
        target.ImageView = Utils.findRequiredViewAsType(source, R.id.cv_order_info_img_status, "field 'ImageView'", ImageView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.cv_order_info_text_address, "field 'txtAddress'", TextView.class);
        target.txtAddressLabel = Utils.findRequiredViewAsType(source, R.id.cv_order_info_text_address_label, "field 'txtAddressLabel'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ImageView = null;
        target.txtAddress = null;
        target.txtAddressLabel = null;

        this.target = null;
    }
}

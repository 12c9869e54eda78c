/*
 * Shows one task's address beside an icon for its kind, drop-off or pick-up. setTask reads the
 * task's type and address and passes them to setTaskType and setAddressText, which callers may
 * also use on their own.
 */
package com.galdalin.driver2.views;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;

public class OrderInfoView extends RelativeLayout {
    @BindView(R.id.cv_order_info_img_status)
    ImageView ImageView;
    @BindView(R.id.cv_order_info_text_address)
    TextView txtAddress;
    @BindView(R.id.cv_order_info_text_address_label)
    TextView txtAddressLabel;

    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.cv_order_info, this);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setAllTextColor(@ColorInt int color) {
        txtAddress.setTextColor(color);
        txtAddressLabel.setTextColor(color);
    }

    public void setDetailMode() {
        // Lifts any line limit on the address so a long address shows in full; no method here sets
        // a limit back.
        txtAddress.setMaxLines(Integer.MAX_VALUE);
    }

    public void setAddressText(String addressText) {
        txtAddress.setText(addressText);
    }

    public void setTaskType(TaskType taskType) {
        // Only DROPOFF selects the drop-off icon; any other value, null included, shows the
        // pick-up icon.
        ImageView.setImageResource(taskType == TaskType.DROPOFF ? R.drawable.ic_drop_off : R.drawable.ic_pick_up);
    }

    /**
     * task must not be null; a null address clears the address text instead of failing.
     */
    public void setTask(Task task) {
        setTaskType(task.getTaskType());

        Address address = task.getAddress();
        setAddressText(address != null ? address.getCombinedAddress() : null);
    }
}

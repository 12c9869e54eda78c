/*
 * Keeps its own copy of the reason list and rebuilds every row from scratch whenever the container
 * or the data changes. render does nothing until a container is set, so data pushed first appears
 * once setContainer is called. Row clicks report only an index, and getReason turns that index
 * back into the ReportReason.
 */
package com.galdalin.driver2.features.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver2.common.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a plain ViewGroup (the report screen's reason container, inside a NestedScrollView) with
 * one row per reason, showing its icon and caption; a tap reports the row position.
 */
public class ReportListAdapter {

    private final LayoutInflater inflater;
    /**
     * This is an owned copy, so later changes to the list given to pushData do not reach the rows.
     */
    private final List<ReportReason> reasons = new ArrayList<>();

    private ViewGroup container;
    private OnItemClickListener onItemClickListener;

    public ReportListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
        render();
    }

    /**
     * Replaces the reasons and rebuilds the rows, so positions always index the latest list.
     */
    public void pushData(List<ReportReason> data) {
        reasons.clear();
        // A null list makes addAll throw NullPointerException after clear has already emptied the
        // reasons.
        reasons.addAll(data);
        render();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ReportReason getReason(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return reasons.get(position);
    }

    private void render() {
        if (container == null) return;
        // Removing all views first keeps exactly one row per reason. Without it, each render would
        // append another full set.
        container.removeAllViews();
        for (int i = 0; i < reasons.size(); i++) {
            ReportReason reason = reasons.get(i);
            // Passing the container with attachToRoot false applies its layout params, while
            // addView below does the attaching. The cast requires the layout's root view to be a
            // TextView.
            TextView row = (TextView) inflater.inflate(R.layout.item_report_reason, container, false);
            // Reasons without an icon of their own get the special-report icon, as on the
            // confirmation screen.
            int icon = reason.getReasonIcon() != ReportReason.ICON_INVALID
                    ? reason.getReasonIcon() : R.drawable.ic_report_special;
            row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            row.setText(reason.getReasonCaption());
            // A final copy of i is needed because the lambda cannot capture the changing loop
            // variable.
            final int position = i;
            // The listener is read at click time, so one set after pushData still applies.
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            });
            container.addView(row);
        }
    }
}

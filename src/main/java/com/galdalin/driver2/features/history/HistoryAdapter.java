/*
 * Renders completed orders as rows of a recycler list. It inflates one row layout per holder, and
 * on each bind fills that row from the HistoryOrder at the given position. The address, COD label,
 * finish time and task type come straight from the item. setOrderNumber then shows either the
 * first order's two identifiers or a count, depending on whether the item groups more than one
 * order. List storage and getItem come from BaseListAdapter.
 */
package com.galdalin.driver2.features.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.history.HistoryOrderExtension;
import com.galdalin.driver2.common.adapter.BaseListAdapter;
import com.galdalin.driver2.common.adapter.BaseViewHolder;
import com.galdalin.driver2.views.OrderInfoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HistoryAdapter extends BaseListAdapter<HistoryOrder>{
    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position) {
        HistoryOrder item = getItem(position);
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        HistoryOrder historyOrder = getItem(position);
        // A missing address passes null to the view instead of dereferencing it.
        viewHolder.orderInfoView.setAddressText(item.getAddress() != null ? item.getAddress().getCombinedAddress() : null);
        // GONE rather than INVISIBLE, so a non-COD row reclaims the label's space. Visibility is
        // set on every bind because holders are recycled and would otherwise keep the previous
        // row's state.
        viewHolder.codLabel.setVisibility(item.isIsCOD() ? View.VISIBLE : View.GONE);
        viewHolder.txtFinishAt.setText(formatDate(item.getDate()));
        viewHolder.orderInfoView.setTaskType(item.getTaskType());
        setOrderNumber(viewHolder, historyOrder);
    }

    /**
     * Both branches set visibility on all three number views, so a recycled holder never keeps
     * views from the other mode. With more than one order only the count view shows; otherwise the
     * first order's EDS number and web order id show.
     */
    private void setOrderNumber(HistoryViewHolder holder, HistoryOrder historyOrder) {

        boolean isOrderNumberMoreThanOne = HistoryOrderExtension.isOrderNumberMoreThanOne(historyOrder);

        holder.txtOrderHistoryWebOrderId.setVisibility(isOrderNumberMoreThanOne ? View.GONE : View.VISIBLE);
        holder.txtOrderHistoryEdsNumber.setVisibility(isOrderNumberMoreThanOne ? View.GONE : View.VISIBLE);
        holder.txtOrderHistoryCount.setVisibility(isOrderNumberMoreThanOne ? View.VISIBLE : View.GONE);

        if (isOrderNumberMoreThanOne) {
            holder.txtOrderHistoryCount.setText(HistoryOrderExtension.getOrderHistorySize(historyOrder));
        } else {
            holder.txtOrderHistoryEdsNumber.setText(HistoryOrderExtension.getFirstOrderNumberEds(historyOrder));
            holder.txtOrderHistoryWebOrderId.setText(HistoryOrderExtension.getFirstOrderNumberWebOrderId(historyOrder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new HistoryViewHolder(getInflater().inflate(R.layout.item_history, parent, false));
    }

    /**
     * Turns the order timestamp into display text. Null or empty input returns null, so the
     * finish-time view is given null text.
     */
    private static String formatDate(String sendDate) {
        String formattedDate = null;

        if (!Strings.isEmpty(sendDate)) {
            // Output uses a 12-hour clock with an AM/PM marker and two spaces before the time,
            // rendered in the device's default zone.
            SimpleDateFormat outDateFormat = DateUtils.createDateFormat("MMM d,yyyy  hh:mm a", TimeZone.getDefault());
            // The input pattern uses HH (24-hour) with a quoted literal Z, so the zone is taken
            // from the last argument rather than from the string.
            Date date = DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", sendDate, null);
            formattedDate = outDateFormat.format(date);
        }
        return formattedDate;
    }

    /**
     * Holds the row's views. The fields are package-visible so the binding class in this package
     * can assign them directly.
     */
    static class HistoryViewHolder extends BaseViewHolder {
        @BindView(R.id.item_history_cod_label)
        View codLabel;

        @BindView(R.id.item_history_order_view)
        OrderInfoView orderInfoView;

        @BindView(R.id.item_history_txt_finish_at)
        TextView txtFinishAt;

        @BindView(R.id.item_history_count_order_id)
        TextView txtOrderHistoryCount;

        @BindView(R.id.item_history_eds_number)
        TextView txtOrderHistoryEdsNumber;

        @BindView(R.id.item_history_web_order_id)
        TextView txtOrderHistoryWebOrderId;

        @BindView(R.id.item_history_img_location_arrow)
        ImageView imgOrderHistoryArrow;


        public HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}

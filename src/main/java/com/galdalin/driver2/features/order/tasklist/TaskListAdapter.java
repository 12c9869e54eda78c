/*
 * Renders Task items as order rows in a RecyclerView and reports taps on the order-number area to
 * an optional callback. onCreateViewHolder inflates the item_order layout into an OrderViewHolder.
 * onBind then fills that holder from the task at the given position: order numbers through
 * setOrderNumber, the info block, the deadline timer, the COD label, half opacity for inactive
 * tasks, and deadline colours through setDeadlineMode. The task list and getItem come from
 * BaseListAdapter.
 */
package com.galdalin.driver2.features.order.tasklist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver.data.utils.tasks.TaskDeadlineExtension;
import com.galdalin.driver2.common.adapter.BaseListAdapter;
import com.galdalin.driver2.common.adapter.BaseViewHolder;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.tasks.DeadlineModeResourceProvider;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.TimerText;

import javax.inject.Inject;

import rx.functions.Action1;

public class TaskListAdapter extends BaseListAdapter<Task> {

    /**
     * Stays null until setOnOrderClick is called. Taps on the order-number container do nothing
     * while it is null, and the check runs at tap time, so a callback set after binding still
     * works.
     */
    @Nullable private Action1<Task> onOrderClick;

    @Inject
    public TaskListAdapter(Context context) {
        super(context);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row gets its layout params.
        return new OrderViewHolder(getInflater().inflate(R.layout.item_order, parent, false));
    }

    public void setOnOrderClick(@Nullable Action1<Task> onOrderClick) {
        this.onOrderClick = onOrderClick;
    }

    @Override protected void onBind(RecyclerView.ViewHolder vh, final int position) {
        OrderViewHolder holder = (OrderViewHolder) vh;
        Task task = getItem(position);
        setOrderNumber(holder, task);
        // At tap time the listener calls getItem again with the position captured at bind time. It
        // does not reuse the task object bound below.
        holder.containerOrderId.setOnClickListener(view -> {
            if (onOrderClick != null) {
                onOrderClick.call(getItem(position));
            }
        });
        holder.orderInfoView.setTask(task);
        // A recycled row is handed the new task's formatted deadline every time it is bound.
        holder.timerText.setTimeAndStart(Tasks.formatDeadline(task.getDeadline()));
        holder.codLabel.setVisibility(task.isCod() ? View.VISIBLE : View.GONE);
        // Inactive tasks are drawn at half opacity. The controller also refuses to open them on a
        // row tap.
        ViewCompat.setAlpha(holder.itemView, task.isActive() ? 1 : 0.5f);
        setDeadlineMode(TaskDeadlineExtension.getDeadlineMode(task), holder);
    }

    private void setOrderNumber(OrderViewHolder holder, Task task) {
        boolean isPickUp = task.getTaskType() == TaskType.PICKUP;
        boolean isMoreThanOne = Tasks.getOrderNumberSize(task) > 1;
        // A pickup task or a last leg takes its count from getOrderSize; any other task takes it
        // from getOrderSizeAfterPickUp.
        String orderCount = Tasks.isLastLeg(task) || isPickUp ? Tasks.getOrderSize(task) : Tasks.getOrderSizeAfterPickUp(task);
        // Only the count is shown when there is more than one order number. For example, a size of
        // 3 shows the count and hides the EDS number and web order id, while 1 or 0 does the
        // reverse.
        holder.txtNumberOfOrderId.setVisibility(isMoreThanOne ? View.VISIBLE : View.GONE);
        holder.txtOrderNumberWebOrderId.setVisibility(isMoreThanOne ? View.GONE : View.VISIBLE);
        holder.txtOrderNumberEds.setVisibility(isMoreThanOne ? View.GONE : View.VISIBLE);
        // The placeholder is written even while the count view is hidden, so a recycled row never
        // keeps an earlier task's count.
        holder.txtNumberOfOrderId.setText(isMoreThanOne ? orderCount : " - ");
        // The first order's EDS number and web id are set on every bind, even when the multi-order
        // layout hides them.
        holder.txtOrderNumberEds.setText(Tasks.getFirstOrderNumberEds(task));
        holder.txtOrderNumberWebOrderId.setText(Tasks.getFirstOrderWebOrderId(task));
    }

    /**
     * The ButterKnife binding class for this holder fills these fields. They are package-visible
     * because that class assigns them directly.
     */
    static class OrderViewHolder extends BaseViewHolder {

        @BindView(R.id.item_order_text_time_label) TextView txtTimeLabel;
        @BindView(R.id.item_order_order_info) OrderInfoView orderInfoView;
        @BindView(R.id.item_order_timer_text) TimerText timerText;
        @BindView(R.id.item_order_text_cod) View codLabel;
        @BindView(R.id.item_order_container_order_id) ViewGroup containerOrderId;
        @BindView(R.id.item_order_count_order_id) TextView txtNumberOfOrderId;
        @BindView(R.id.item_order_text_order_count_label) TextView txtOrderCountLabel;
        @BindView(R.id.item_order_eds_number) TextView txtOrderNumberEds;
        @BindView(R.id.item_order_web_order_id) TextView txtOrderNumberWebOrderId;
        @BindView(R.id.item_order_img_location_arrow) ImageView imgOrderNumberArrow;

        public OrderViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Colours one row for its deadline mode. It sets the background and the arrow image, then
     * applies one text colour to the info view and to every text field in the row. All three
     * resources come from DeadlineModeResourceProvider.
     */
    private void setDeadlineMode(DeadlineMode deadline, OrderViewHolder holder) {

        int textColor = DeadlineModeResourceProvider.getTextColor(deadline);

        // set the background
        holder.itemView.setBackgroundResource(DeadlineModeResourceProvider.getBackground(deadline));
        holder.imgOrderNumberArrow.setImageResource(DeadlineModeResourceProvider.getArrowImage(deadline));
        holder.orderInfoView.setAllTextColor(textColor);
        holder.txtNumberOfOrderId.setTextColor(textColor);
        holder.txtOrderNumberEds.setTextColor(textColor);
        holder.txtOrderNumberWebOrderId.setTextColor(textColor);
        holder.txtOrderCountLabel.setTextColor(textColor);
        holder.txtTimeLabel.setTextColor(textColor);

    }

}

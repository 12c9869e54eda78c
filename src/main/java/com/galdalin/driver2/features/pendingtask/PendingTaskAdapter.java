/*
 * Renders each PendingTask from the store as a list row: onCreateViewHolder inflates the row
 * layout, ButterKnife binds the holder's fields to its views, and onBind fills them from the item
 * at that position. A task counts as a report when it carries a report parameter, and that choice
 * sets both the status label and which timestamp getTaskDate formats for the date text.
 */
package com.galdalin.driver2.features.pendingtask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.utils.reports.ReportDateFormatter;
import com.galdalin.driver.data.utils.tasks.TaskDateFormatter;
import com.galdalin.driver2.common.adapter.BaseListAdapter;
import com.galdalin.driver2.common.adapter.BaseViewHolder;
import com.galdalin.driver2.views.OrderInfoView;

import javax.inject.Inject;

public class PendingTaskAdapter extends BaseListAdapter<PendingTask> {
  @Inject public PendingTaskAdapter(Context context) {
    super(context);
  }

  /**
   * The cast holds because onCreateViewHolder builds a PendingTaskViewHolder for every view type.
   */
  @Override protected void onBind(RecyclerView.ViewHolder holder, int position) {
    PendingTaskViewHolder viewHolder = (PendingTaskViewHolder) holder;
    PendingTask pendingTask = getItem(position);
    Task task = pendingTask.getTask();
    boolean isReport = pendingTask.getReportParameter() != null;

    viewHolder.txtStatusLabel.setText(isReport
        ? R.string.pending_label_report
        : R.string.history_order_finish_at);
    // codLabel takes no space in the row unless task.isCod() is true.
    viewHolder.codLabel.setVisibility(task.isCod() ? View.VISIBLE : View.GONE);
    viewHolder.orderInfoView.setTask(task);
    viewHolder.txtFinishAt.setText(getTaskDate(pendingTask, isReport));
  }

  /**
   * Report rows show the created date of the first report param, formatted by ReportDateFormatter;
   * other rows show the order proof parameter's timestamp through TaskDateFormatter.
   */
  private String getTaskDate(PendingTask pendingTask, boolean isReport) {
    String date;
    if (isReport) {
      ReportBulkParameter reportParameter = pendingTask.getReportParameter();
      // A report with an empty param list has no date to show, so binding that row throws rather
      // than failing on index 0.
      if (reportParameter.getReportParams().isEmpty()) {
        throw new IllegalStateException("Report parameter must not be empty");
      }
      ReportBulkParameter.ReportParam reportParam = reportParameter.getReportParams().get(0);
      date = ReportDateFormatter.formatFromReportToPending(reportParam.getCreatedDate());
    } else {
      OrderProofParameter parameter = pendingTask.getParameter();
      date = TaskDateFormatter.formatFromOrderProofToPending(parameter.getTimeStamp());
    }

    return date;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PendingTaskViewHolder(
        getInflater().inflate(R.layout.item_pending_task, parent, false));
  }

  /**
   * The fields are package-visible so the ButterKnife binding class in this package can assign and
   * clear them.
   */
  static class PendingTaskViewHolder extends BaseViewHolder {
    @BindView(R.id.item_pending_cod_label) View codLabel;
    @BindView(R.id.item_pending_order_view) OrderInfoView orderInfoView;
    @BindView(R.id.item_pending_txt_finish_at) TextView txtFinishAt;
    @BindView(R.id.item_pending_txt_status_label) TextView txtStatusLabel;

    PendingTaskViewHolder(View itemView) {
      super(itemView);
    }
  }
}

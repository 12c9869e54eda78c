/*
 * Shows transfer step strings as numbered rows. Position 1 can carry an instruction button, and
 * position 2 lists the virtual accounts. The host supplies the accounts through setVaNumber, marks
 * them paid through addCompletedTransaction, and enables the button and receives its clicks
 * through setShowInstructionButton and setOnInstructionClickListener. Only setVaNumber and
 * addCompletedTransaction call notifyDataSetChanged, so the flag and the listener take effect at
 * the next bind.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.CodTransferItem;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.common.adapter.BaseListAdapter;
import com.galdalin.driver2.common.adapter.BaseViewHolder;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.VAFormaterUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class TransferStepListAdapter extends BaseListAdapter<String> {

  /**
   * Holds the transaction ids of paid accounts. An account whose id is in this list is drawn
   * dimmed with the paid icon, and duplicate ids don't change the contains check.
   */
  private List<String> completedTransaction = new ArrayList<>();
  /**
   * This must be set before row 2 binds, because onBind iterates it there.
   */
  private List<CodTransferItem> vaNumbers;

  private boolean showInstructionButton;
  private Action0 onInstructionClickListener;

  public TransferStepListAdapter(Context context) {
    super(context);
  }

  @Override
  public CODTransferStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = getInflater().inflate(R.layout.view_step_transfer, parent, false);
    return new CODTransferStepViewHolder(view);
  }

  public void setOnInstructionClickListener(Action0 onInstructionClickListener) {
    this.onInstructionClickListener = onInstructionClickListener;
  }

  public void setShowInstructionButton(boolean showInstructionButton) {
    this.showInstructionButton = showInstructionButton;
  }

  @Override protected void onBind(RecyclerView.ViewHolder vh, int position) {
    CODTransferStepViewHolder holder = (CODTransferStepViewHolder) vh;
    holder.txtStepNumber.setText(String.valueOf(position + 1));
    holder.txtStepDesc.setText(getItem(holder.getAdapterPosition()));

    boolean showInstruction = false;
    boolean showVa = false;

    // Only the second row, index 1, can show the instruction button, and only when the flag is on.
    if (position == 1 && showInstructionButton) {
      showInstruction = true;
    }

    if (position == 2) {
      showVa = true;
    }

    // Visibility is set both ways on every bind because holders are recycled and may carry state
    // from another position.
    holder.btnInstruction.setVisibility(showInstruction ? View.VISIBLE : View.GONE);
    holder.txtLabelVirtualAccount.setVisibility(showVa ? View.VISIBLE : View.GONE);
    holder.virtualNumberList.setVisibility(showVa ? View.VISIBLE : View.GONE);

    if (showInstruction) {
      // The listener field is read at click time rather than at bind time, so a listener set later
      // still receives the clicks.
      holder.btnInstruction.setOnClickListener(v -> {
        if (onInstructionClickListener != null) {
          onInstructionClickListener.call();
        }
      });
    }

    if (showVa) {
      // The child rows are removed first so that rebinding after notifyDataSetChanged doesn't
      // append a second copy of the accounts.
      holder.virtualNumberList.removeAllViews();
      for (CodTransferItem vaNumber : vaNumbers) {
        CODItemVaNumberViewHolder itemHolder = new CODItemVaNumberViewHolder(
            getInflater().inflate(R.layout.items_cod_va_number, holder.virtualNumberList, false));
        String numberVa = VAFormaterUtils.splitEqually(vaNumber.getVaNumber(), 4);
        itemHolder.tvItemCodVaNumber.setText(numberVa);
        itemHolder.tvItemAmountCodVa.setText(
            String.valueOf(Utils.convertNumberToCurrency(vaNumber.getTotalAmount())));
        // The counter comes from the children already added to the emptied list, so the first
        // account reads "1)" and the second "2)".
        itemHolder.tvCounterNumber.setText(Strings.format("%s)",
            String.valueOf(holder.virtualNumberList.getChildCount() + 1)));

        // A paid account is marked by showing the status image, graying the number and halving the
        // container's alpha. Every row here is freshly inflated, so unpaid rows need no reset.
        if (completedTransaction.contains(vaNumber.getTransactionID())) {
          itemHolder.imageStatusPay.setVisibility(View.VISIBLE);
          itemHolder.tvItemCodVaNumber.setTextColor(
              ContextCompat.getColor(getContext(), R.color.black_alpha_50));
          ViewCompat.setAlpha(itemHolder.layoutContainerVa, 0.5f);
        }

        holder.virtualNumberList.addView(itemHolder.itemView);
      }
    }
  }

  public void setVaNumber(List<CodTransferItem> vaNumbers) {
    this.vaNumbers = vaNumbers;
    notifyDataSetChanged();
  }

  /**
   * Each call adds the id and redraws all rows, so the matching account row turns dimmed straight
   * away.
   */
  public void addCompletedTransaction(String transactionId) {
    completedTransaction.add(transactionId);
    notifyDataSetChanged();
  }

  static class CODTransferStepViewHolder extends BaseViewHolder {
    @BindView(R.id.item_step_txt_caption) TextView txtStepDesc;
    @BindView(R.id.item_step_txt_number) TextView txtStepNumber;
    @BindView(R.id.label_virtual_account) TextView txtLabelVirtualAccount;
    @BindView(R.id.view_step_list_va_number) LinearLayout virtualNumberList;
    @BindView(R.id.view_step_btn_instruction) Button btnInstruction;

    public CODTransferStepViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holder for one account row. onBind builds one per account instead of RecyclerView creating it,
   * so it is never recycled.
   */
  static class CODItemVaNumberViewHolder extends BaseViewHolder {

    @BindView(R.id.cv_item_cod_va_number) TextView tvItemCodVaNumber;
    @BindView(R.id.cv_item_cod_total_amount) TextView tvItemAmountCodVa;
    @BindView(R.id.cv_item_cod_va_status_pay) ImageView imageStatusPay;
    @BindView(R.id.cv_counter_cod_va) TextView tvCounterNumber;
    @BindView(R.id.cv_container_va_number) LinearLayout layoutContainerVa;

    public CODItemVaNumberViewHolder(View itemView) {
      super(itemView);
    }
  }
}

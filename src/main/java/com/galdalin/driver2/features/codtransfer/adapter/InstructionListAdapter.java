/*
 * Renders instruction strings as numbered rows, and the row at index 2 also shows the virtual
 * account number held by the adapter. TransferInstructionController sets the number through
 * setVaNumber and then pushes the strings, and onBind reads both for each row.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.adapter.BaseListAdapter;
import com.galdalin.driver2.common.adapter.BaseViewHolder;

public class InstructionListAdapter extends BaseListAdapter<String> {

  private String vaNumber;

  public InstructionListAdapter(Context context) {
    super(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = getInflater().inflate(R.layout.item_instruction, parent, false);

    return new InstructionViewHolder(view);
  }

  @Override protected void onBind(RecyclerView.ViewHolder holder, int position) {
    InstructionViewHolder instructionHolder = (InstructionViewHolder) holder;

    // Numbering starts at 1, so position 0 shows "1".
    instructionHolder.txtNumber.setText(String.valueOf(position + 1));
    instructionHolder.txtDesc.setText(getItem(position));
    // Every row gets the account text, but only position 2, the third row, makes its container
    // visible. Other rows set it to GONE so that recycled views don't keep it showing.
    instructionHolder.txtVa.setText(vaNumber);
    instructionHolder.vaContainer.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
  }

  public void setVaNumber(String vaNumber) {
    this.vaNumber = vaNumber;
  }

  static class InstructionViewHolder extends BaseViewHolder {
    @BindView(R.id.item_instruction_txt_number) TextView txtNumber;
    @BindView(R.id.item_instruction_txt_desc) TextView txtDesc;
    @BindView(R.id.item_instruction_txt_va) TextView txtVa;
    @BindView(R.id.item_instruction_va_container) View vaContainer;

    public InstructionViewHolder(View itemView) {
      super(itemView);
    }
  }
}

/*
 * Shows a numbered list of payment instructions together with a virtual account number. The step
 * texts and the number travel in the controller's args bundle, so the Bundle constructor can
 * rebuild the controller from saved state. onSetupComponent injects the adapter. onViewBound then
 * sets up the title bar, attaches the adapter to the recycler view and pushes the stored data into
 * it.
 */
package com.galdalin.driver2.features.codtransfer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.codtransfer.adapter.InstructionListAdapter;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransferInstructionController extends AbsDriverController {

  @Inject InstructionListAdapter adapter;
  @BindView(R.id.transfer_instruction_recycler_view) RecyclerView recyclerView;
  @BindView(R.id.transfer_instruction_title_bar) TitleBar titleBar;

  /**
   * The list is cast to ArrayList for the bundle, so callers must pass a java.util.ArrayList
   * instance, such as the one InstructionFactory returns.
   */
  public TransferInstructionController(List<String> instruction, String vaNumber) {
    super(new BundleBuilder().putStringArrayList("Instruction.Step", (ArrayList<String>) instruction)
        .putString("Instruction.VaNumber", vaNumber)
        .build());
  }

  public TransferInstructionController(Bundle bundle) {
    super(bundle);
  }

  @Override protected void onSetupComponent() {
    getActivityComponent().inject(this);
  }

  @Override protected int getLayoutResId() {
    return R.layout.controller_transfer_instruction;
  }

  @Override protected void onViewBound(View view) {
    titleBar.setActionImage(R.drawable.ic_arrow_back);
    // The back arrow pops this controller rather than finishing the activity.
    titleBar.setActionClickListener(v -> popCurrentController());
    titleBar.setTitleTextColor(Color.WHITE);
    titleBar.setTitle(R.string.instruction_title);

    // Rows are separated by 8dp, converted to pixels for the screen density.
    RecyclerViewAttacher.with(recyclerView)
        .adapter(adapter)
        .itemDecoration(new VerticalSpaceItemDecoration((int) Sizes.dp2px(8f)))
        .build();

    List<String> instructions = getArgs().getStringArrayList("Instruction.Step");
    String vaNumber = getArgs().getString("Instruction.VaNumber");

    // The number is set before pushData so that it is already in place when the new rows bind.
    adapter.setVaNumber(vaNumber);
    adapter.pushData(instructions);
  }
}

/*
 * Turns a list of transfer steps into pager pages. The page count and titles come from the list,
 * and each page is a new CODTransferStepController built for the step at that position.
 */
package com.galdalin.driver2.features.codtransfer.adapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.support.ControllerPagerAdapter;
import com.galdalin.driver.data.model.cod.CODTransferStep;
import com.galdalin.driver2.features.codtransfer.CODTransferStepController;

import java.util.List;

public class CODTransferPageAdapter extends ControllerPagerAdapter {

  private final List<CODTransferStep> codTransferSteps;

  public CODTransferPageAdapter(Controller host, List<CODTransferStep> codTransferSteps) {
    // The true flag tells Conductor's pager adapter to save the state of page controllers as they
    // are destroyed.
    super(host, true);
    this.codTransferSteps = codTransferSteps;
  }

  @Override public Controller getItem(int position) {
    return new CODTransferStepController(codTransferSteps.get(position));
  }

  @Override
  public int getCount() {
    return codTransferSteps.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return codTransferSteps.get(position).getTitle();
  }
}

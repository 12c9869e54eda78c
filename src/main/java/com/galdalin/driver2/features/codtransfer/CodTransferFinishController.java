/*
 * Shows the closing screen of the transfer flow. Once the view is bound, the stars in their
 * container are animated. The status bar turns blue while the controller is attached and is
 * restored on detach, and the close button finishes the hosting activity.
 */
package com.galdalin.driver2.features.codtransfer;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.uikit.anims.StarAnimator;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.ActivityHelper;

public class CodTransferFinishController extends AbsDriverController {

  @BindView(R.id.transfer_finish_stars_container) ViewGroup starsContainer;

  @Override protected int getLayoutResId() {
    return R.layout.controller_cod_transfer_finish;
  }

  @Override protected void onViewBound(View view) {
    StarAnimator.animateStars(starsContainer);
  }

  @Override protected void onAttach(View view) {
    super.onAttach(view);
    ActivityHelper.setStatusBarColorResource(getActivity(), R.color.bg_blue);
  }

  /**
   * This mirrors onAttach in reverse order: the status bar color is restored before the superclass
   * detach runs.
   */
  @Override protected void onDetach(View view) {
    ActivityHelper.restoreStatusBarColor(getActivity());
    super.onDetach(view);
  }

  @OnClick void onCloseClick() {
    finishActivity();
  }
}

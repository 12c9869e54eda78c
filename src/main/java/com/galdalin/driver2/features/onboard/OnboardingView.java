/*
 * Callbacks OnboardingPresenter uses to set the availability switch and to show task progress as
 * done out of total.
 */
package com.galdalin.driver2.features.onboard;

import com.galdalin.driver2.mvp.MvpView;

public interface OnboardingView extends MvpView {

  void updateDriverAvailability(boolean isAvailable);

  void setRemainingOrder(int progressOrder, int totalOrder);
}

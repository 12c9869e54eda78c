/*
 * Loads task progress and driver availability for OnboardingView and sends availability changes to
 * the server. Each Rx stream goes through Transformers.applyScheduler before subscribing. Results
 * go to the attached view, and errors go to ErrorHandler.handleError.
 */
package com.galdalin.driver2.features.onboard;

import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.onboard.usecase.DriverAvailabilityUseCase;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.utils.errors.ErrorHandler;

public class OnboardingPresenter extends AbsPresenter<OnboardingView> {

  private TaskDataManager dataManager;
  private DriverAvailabilityUseCase availabilityUseCase;

  public OnboardingPresenter(TaskDataManager dataManager, DriverAvailabilityUseCase availabilityUseCase) {
    this.dataManager = dataManager;
    this.availabilityUseCase = availabilityUseCase;
  }

  @Override protected Class<OnboardingView> getClassOfView() {
    return OnboardingView.class;
  }

  public void getNumberOfTaskRemaining() {
    dataManager.getTaskCount()
        .compose(Transformers.applyScheduler())
        .subscribe(taskCountReason -> {
          // getDone becomes progressOrder and getTotal becomes totalOrder; for example, done 2 and
          // total 5 show as 2 of 5.
          getView().setRemainingOrder(taskCountReason.getDone(), taskCountReason.getTotal());
        }, ErrorHandler::handleError);
  }

  public void changeDriverAvailability(boolean isAvailable) {
    availabilityUseCase.setAvailability(isAvailable)
        .compose(Transformers.applyScheduler())
        .subscribe(availability -> {
          // The switch is set from the server's reply, not from isAvailable, so it shows the value
          // the server returned.
          getView().updateDriverAvailability(availability.isDriverAvailability());
        }, ErrorHandler::handleError);
  }

  public void loadDriverAvailability() {
    availabilityUseCase.getAvailability()
        .compose(Transformers.applyScheduler())
        .subscribe(availability -> {
          // Uses the same update path as changeDriverAvailability, so both a load and a change end
          // in updateDriverAvailability.
          getView().updateDriverAvailability(availability.isDriverAvailability());
        }, ErrorHandler::handleError);
  }
}

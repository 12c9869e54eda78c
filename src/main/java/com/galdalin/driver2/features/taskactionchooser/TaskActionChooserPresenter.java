/*
 * When the user makes a chooser decision, saves the analytics record for the task, then closes the
 * overlay and opens either the task proof screen or the report screen. Loading is shown before the
 * save and hidden after it ends either way. Errors go to the shared error handler along with the
 * view.
 */
package com.galdalin.driver2.features.taskactionchooser;

import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.features.report.ReportType;
import com.galdalin.driver2.mvp.AbsPresenter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.errors.ErrorHandler;

public class TaskActionChooserPresenter extends AbsPresenter<TaskActionChooserView> {

  private final MainNavigator navigator;
  private final SaveActionChoseDataUseCase saveActionUseCase;

  public TaskActionChooserPresenter(MainNavigator navigator, SaveActionChoseDataUseCase saveActionUseCase) {
    this.navigator = navigator;
    this.saveActionUseCase = saveActionUseCase;
  }

  void goToNextPage(Task task, boolean isSuccess) {
    // The same type value, 2, is passed when showing and when hiding, so the two calls match.
    getView().showLoading(true, 2);
    saveActionUseCase
        .saveData(task)
        .toObservable()
        .compose(Transformers.applyScheduler())
        .doAfterTerminate(() -> getView().showLoading(false, 2))
        .subscribe(actionChoseData -> {

          // The emitted boolean is not read, so navigation happens whether or not the use case
          // recorded anything. Popping first removes the chooser before the next screen opens.
          navigator.popCurrentOverlay();

          if (isSuccess) {
            navigator.goToTaskProof(task);
          } else {
            navigator.showReportController(task, ReportType.DONE);
          }
        }, throwable -> ErrorHandler.handleError(throwable, getView()));
  }


  @Override
  protected Class<TaskActionChooserView> getClassOfView() {
    return TaskActionChooserView.class;
  }
}

/*
 * Shows a chooser for a task, which is stored in the controller's argument bundle. The success and
 * fail buttons hand the task and the choice to the presenter, and a tap on the container pops the
 * controller. Dependencies are injected in onSetupComponent, and the presenter is bound once the
 * view exists. The view callbacks send errors to a toast and loading state to the progress
 * provider.
 */
package com.galdalin.driver2.features.taskactionchooser;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;

import javax.inject.Inject;

public class TaskActionChooserController extends AbsDriverController implements
    TaskActionChooserView {

  @Inject
  TaskActionChooserPresenter presenter;

  @Inject
  ProgressProvider progressProvider;

  public TaskActionChooserController(Task task) {
    // The task is stored under "TaskActionChooser.Task", the same key that onChooserClick reads
    // back.
    this(new BundleBuilder().putParcelable("TaskActionChooser.Task", task).build());
  }

  public TaskActionChooserController(Bundle args) {
    super(args);
  }

  @Override
  protected void onSetupComponent() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.controller_task_action_chooser;
  }

  @Override
  protected void onViewBound(View view) {
    bindPresenter(this, presenter);
  }

  @OnClick
  void onContainerClick() {
    popCurrentController();
  }

  @OnClick({R.id.action_chooser_btn_success, R.id.action_chooser_btn_fail})
  void onChooserClick(View view) {
    Task task = getArgs().getParcelable("TaskActionChooser.Task");
    // Fails fast when the bundle has no task, rather than passing null to the presenter.
    Preconditions.checkNotNull(task);
    // Example: tapping action_chooser_btn_success passes true, and tapping action_chooser_btn_fail
    // passes false.
    presenter.goToNextPage(task, view.getId() == R.id.action_chooser_btn_success);
  }

  @Override
  public void showError(Throwable throwable) {
    Toasts.showError(throwable);
  }

  @Override
  public void showLoading(boolean isShowLoading, int type) {
    // type is not used here; any loading request toggles the single progress indicator.
    progressProvider.show(isShowLoading);
  }
}

/*
 * Shows the list of pending tasks and their upload progress, acting as the PendingTaskView for
 * PendingTaskPresenter. onViewBound binds the presenter, sets up the list with 8dp gaps, wires
 * pull-to-refresh and the close button, and asks for the first load once the view is ready. The
 * presenter then pushes loading state, content and JobStatus updates back through the view
 * methods, while the upload-all button calls syncAllPendingTask.
 */
package com.galdalin.driver2.features.pendingtask;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.uikit.BottomTaskLoadingView;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.services.jobs.status.JobStatus;
import com.galdalin.driver2.utils.conductor.Controllers;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.utils.ui.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class PendingTaskController extends AbsDriverController implements PendingTaskView {
  @BindView(R.id.pending_recycler) RecyclerView recyclerView;
  @BindView(R.id.pending_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.pending_bottom_loading_view) BottomTaskLoadingView bottomLoadingView;
  @BindView(R.id.pending_btn_upload_all) Button btnUploadAll;
  @BindView(R.id.pending_btn_close) View btnClose;

  @Inject PendingTaskPresenter presenter;
  @Inject PendingTaskAdapter adapter;

  @Override protected void onSetupComponent() {
    getActivityComponent().inject(this);
  }

  @Override protected int getLayoutResId() {
    return R.layout.controller_pending_task;
  }

  @Override protected void onViewBound(View view) {
    bindPresenter(this, presenter);

    RecyclerViewAttacher.with(recyclerView)
        .adapter(adapter)
        .itemDecoration(new VerticalSpaceItemDecoration((int) Sizes.dp2px(8)))
        .build();

    // The bottom loading view starts parked below its own bottom edge and fully transparent; that
    // needs its measured height, so it waits for measurement before becoming visible, and
    // showUploading later slides it in or out.
    ViewUtils.afterMeasure(bottomLoadingView, bottomLoadView -> {
      ViewCompat.setTranslationY(bottomLoadView, bottomLoadView.getHeight());
      ViewCompat.setAlpha(bottomLoadView, 0);
      bottomLoadView.setVisibility(View.VISIBLE);
    });
    swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
    swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadPendingTasks());
    btnClose.setOnClickListener(v -> popCurrentController());

    // The initial load waits until Controllers reports this controller's view as ready.
    Controllers.callWhenViewReady(this, () -> presenter.loadPendingTasks());

  }

  @OnClick(R.id.pending_btn_upload_all) void syncPendingTask() {
    presenter.syncAllPendingTask();
  }

  @Override public void showUploading(JobStatus jobStatus) {
    final boolean isUploading = jobStatus.isUploading();
    final int total = jobStatus.getTotal();
    final int taskLeft = jobStatus.getTaskLeft();

    // While uploading, the button is disabled and faded to 40% opacity so a second upload can't be
    // started from it.
    btnUploadAll.setEnabled(!isUploading);
    ViewCompat.setAlpha(btnUploadAll, isUploading ? 0.4f : 1f);

    ViewCompat.animate(bottomLoadingView)
        .translationY(isUploading ? 0 : bottomLoadingView.getHeight())
        .alpha(isUploading ? 1f : 0f);

    // setData receives the remaining and total counts, e.g. taskLeft 2 with total 5.
    bottomLoadingView.setData(taskLeft, total);
    bottomLoadingView.setSpinning(isUploading);
  }

  @Override public void showError(Throwable throwable) {
    Toasts.showError(throwable);
  }

  @Override public void showLoading(boolean isShowLoading, int type) {
    // Posting defers setRefreshing to the layout's message queue; the type argument is not used
    // here.
    swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(isShowLoading));
  }

  @Override public void showContent(List<PendingTask> pendingTasks) {
    // notifyDataSetChanged redraws every row after the push, since no item-level changes are
    // computed.
    adapter.pushData(pendingTasks);
    adapter.notifyDataSetChanged();
  }
}

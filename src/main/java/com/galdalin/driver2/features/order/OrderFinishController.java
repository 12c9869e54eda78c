/*
 * Shows the screen after a task is finished. Stars animate, the presenter is asked for the
 * remaining task count and whether the task is last-mile, and its callbacks fill the counter text
 * and switch colours, caption and button labels. The Task travels in the arguments Bundle under
 * "OrderFinish.task", which the Task constructor writes and onViewBound reads back. Close and back
 * both go to the main screen through the navigator, and detaching restores the activity's status
 * bar colour.
 */
package com.galdalin.driver2.features.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.TaskCountReason;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.uikit.anims.Animates;
import com.galdalin.driver.uikit.anims.StarAnimator;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.order.presenters.OrderFinishPresenter;
import com.galdalin.driver2.features.order.views.OrderFinishView;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ActivityHelper;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;

import javax.inject.Inject;

public class OrderFinishController extends AbsDriverController implements OrderFinishView {

    @BindView(R.id.order_finish_progress)
    ProgressBar pbTask;

    @BindView(R.id.order_finish_progress_loading)
    ProgressBar pbLoading;

    @BindView(R.id.order_finish_text_counter)
    TextView txtCounter;

    @BindView(R.id.order_finish_conter_container)
    ViewGroup counterContainer;

    @BindView(R.id.order_finish_stars_container)
    ViewGroup starsContainer;

    @BindView(R.id.order_finish_background_container)
    ViewGroup backgroundView;

    @BindView(R.id.order_finish_board_caption)
    TextView txtCaptionFinish;

    @BindView(R.id.order_finish_btn_close)
    Button btnClose;

    @Inject
    OrderFinishPresenter presenter;

    @Inject
    MainNavigator navigator;


    /**
     * The key must match the one read in onViewBound, or the task comes back null.
     */
    public OrderFinishController(Task task) {
        this(new BundleBuilder()
                .putParcelable("OrderFinish.task", task)
                .build());
    }

    public OrderFinishController(Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_finish;
    }

    @Override
    protected void onSetupComponent() {
        // Fills presenter and navigator from the activity component, and both fields are null
        // until this runs.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onViewBound(View view) {
        StarAnimator.animateStars(starsContainer);//animate stars
        // Binding comes before the presenter calls below, which report back through this view's
        // show methods.
        bindPresenter(this, presenter);
        final Task task = getArgs().getParcelable("OrderFinish.task");
        // Checks the task argument before it is handed to checkLastMile.
        Preconditions.checkNotNull(task);
        presenter.getTaskCount();
        presenter.checkLastMile(task);
        // The counter text and task progress stay hidden here; showContent fills and shows the text
        // and hides the task progress, and only pbLoading is animated during loading.
        counterContainer.setVisibility(View.VISIBLE);
        txtCounter.setVisibility(View.GONE);
        pbTask.setVisibility(View.GONE);
    }

    @OnClick
    void onCloseClick() {
        navigateToMain();
    }

    @Override
    public boolean handleBack() {
        // Returning true marks back as handled, so the default handling does not also run.
        navigateToMain();
        return true;
    }

    private void navigateToMain() {
        navigator
                .showMainController();
    }


    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        ActivityHelper.restoreStatusBarColor(getActivity());
    }


    @Override
    public void showContent(TaskCountReason data) {
        pbTask.setVisibility(View.GONE);
        txtCounter.setVisibility(View.VISIBLE);
        // The total becomes text and is placed into the order_task_left format; for example, a
        // total of 3 puts "3" into that string.
        txtCounter.setText(DriverApp.appContext().getString(R.string.order_task_left, String.valueOf(data.getTotal())));
    }

    @Override
    public void showLastMile(boolean isLastMile) {
        // One flag drives four views: last-mile gives the red background, hidden stars, the
        // last-mile caption and the "agreed" label, and otherwise they are orange, visible stars,
        // the normal caption and "close".
        backgroundView.setBackgroundResource(isLastMile ? R.color.bg_red : R.color.bg_orange);
        starsContainer.setVisibility(isLastMile ? View.GONE : View.VISIBLE);
        txtCaptionFinish.setText(isLastMile ? R.string.order_finish_caption_cod_last_mile : R.string.order_finish_caption);
        btnClose.setText(isLastMile ? R.string.agreed : R.string.close);
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override
    public void showLoading(boolean isShowLoading, int type) {
        // Only pbLoading reacts, and the type argument is not used here.
        Animates.visibility(pbLoading, isShowLoading);
    }

    @Override
    public void showOfflineNotice() {
        navigator.showOfflineNotice();
    }
}

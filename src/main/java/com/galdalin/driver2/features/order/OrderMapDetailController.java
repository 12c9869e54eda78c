/*
 * Shows one task's summary card over the map and hands off to the task start screen once the
 * driver slides the button. onViewBound reads the Task from the controller arguments. It then
 * styles the card by the task's deadline mode, fills in the order numbers, timer and COD label,
 * and fills in the distance from the last known location. Unlocking the slide button only asks the
 * presenter to load the task detail. The presenter answers through showLoading, showError and
 * showContent, and showContent does the navigation. The injected presenter must already be set
 * when onViewBound calls bindPresenter.
 */
package com.galdalin.driver2.features.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver.data.utils.tasks.TaskDeadlineExtension;
import com.galdalin.driver.data.utils.tasks.TaskExtension;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.order.presenters.OrderMapDetailPresenter;
import com.galdalin.driver2.features.order.views.OrderMapDetailView;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.tasks.DeadlineModeResourceProvider;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;

import javax.inject.Inject;

import dagger.Lazy;

public class OrderMapDetailController extends AbsDriverController implements OrderMapDetailView {

    /**
     * Stores the Task as a Parcelable under its class's simple name, the same key onViewBound
     * reads back. The Bundle constructor below lets Conductor rebuild the controller from these
     * saved arguments.
     */
    public OrderMapDetailController(Task task) {
        this(new BundleBuilder()
                .putParcelable(Task.class.getSimpleName(), task)
                .build());
    }
    public OrderMapDetailController(Bundle args) {
        super(args);
    }


    @BindView(R.id.order_map_detail_txt_distance)
    TextView txtDistance;

    @BindView(R.id.order_map_detail_txt_distance_label)
    TextView txtDistanceLabel;

    @BindView(R.id.item_order_text_time_label)
    TextView txtTimeLabel;

    @BindView(R.id.item_order_timer_text)
    TimerText timerText;

    @BindView(R.id.item_order_order_info)
    OrderInfoView orderInfoView;

    @BindView(R.id.order_map_detail_container)
    ViewGroup container;

    @BindView(R.id.order_map_detail_stubutton)
    StuButton stuButton;

    @BindView(R.id.order_map_detail_cod_label)
    View codLabel;

    @BindView(R.id.item_order_count_order_id)
    TextView txtNumberOfOrderId;

    @BindView(R.id.item_order_text_order_count_label)
    TextView txtOrderCountLabel;

    @BindView(R.id.item_order_eds_number)
    TextView txtOrderNumberEds;

    @BindView(R.id.item_order_web_order_id)
    TextView txtOrderNumberWebOrderId;

    @Inject
    OrderMapDetailPresenter presenter;

    /**
     * Wrapped in Lazy, so the ProgressProvider is only obtained the first time showLoading runs.
     */
    @Inject
    Lazy<ProgressProvider> dialogLazy;

    @Inject
    MainNavigator navigator;

    @Inject
    LocationManager locationManager;

    @Override
    protected void onInit() {
        // RETAIN_DETACH makes Conductor keep this view when the controller is detached, instead of
        // inflating and binding it again on reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_map_detail;
    }

    @Override
    protected void onViewBound(View view) {
        bindPresenter(this, presenter);

        // Both checks throw when the arguments or the Task are missing, so the rest of the method
        // can assume a non-null task.
        final Task task = (Task) Preconditions.checkNotNull(getArgs()).getParcelable(Task.class.getSimpleName());
        Preconditions.checkNotNull(task);

        boolean isPickUp = task.getTaskType() == TaskType.PICKUP;

        TripType tripType = TaskExtension.getTripType(task);

        setOrderNumber(task);

        // Deadline styling is applied before the task data is written, and it sets a single text
        // colour on every label of the card.
        setDeadlineMode(TaskDeadlineExtension.getDeadlineMode(task));

        orderInfoView.setTask(task);

        timerText.setTimeAndStart(Tasks.formatDeadline(task.getDeadline()));

        stuButton.setLabelText(tripType, isPickUp);

        // Distance shows only once a last location arrives; any failure goes to ErrorHandler and
        // leaves the text as it was. bindToLifecycle ends the request with the view.
        locationManager
                .getLastLocation()
                .flatMap(location -> Tasks.getDistance(task, location))
                .compose(bindToLifecycle())
                .subscribe(
                        distance -> txtDistance.setText(distance),
                        ErrorHandler::handleError
                );


        codLabel.setVisibility(task.isCod() ? View.VISIBLE : View.GONE);

        // The captured task is the one read from the arguments; the presenter's result arrives
        // later in showContent.
        stuButton.setOnUnlockListener(() -> presenter.loadTaskDetail(task));

    }
    /**
     * One DeadlineMode picks three resources: the card background, the slide button background,
     * and a text colour shared by the distance, time, order count and order info labels and the
     * button label.
     */
    private void setDeadlineMode(DeadlineMode deadline) {
        container.setBackgroundResource(DeadlineModeResourceProvider.getBackground(deadline));
        stuButton.setStuButtonBackgroundResource(DeadlineModeResourceProvider.getStubuttonColor(deadline));

        int color = DeadlineModeResourceProvider.getTextColor(deadline);

        txtDistance.setTextColor(color);
        txtDistanceLabel.setTextColor(color);
        txtTimeLabel.setTextColor(color);
        orderInfoView.setAllTextColor(color);
        stuButton.setLabelColor(color);
        txtOrderCountLabel.setTextColor(color);
    }

    /**
     * If Tasks.getOrderNumberSize is above 1, say 3, only the count view shows, holding orderSize.
     * If it is 1 or 0, the count view is hidden and the EDS number and web order id of the first
     * order show instead. orderSize is the full size on the last leg or for a pickup, and
     * otherwise the size after pickup.
     */
    private void setOrderNumber(final Task task) {

        boolean isPickUp = task.getTaskType() == TaskType.PICKUP;
        boolean showOrderNumberCount = Tasks.getOrderNumberSize(task) > 1;
        String orderSize = Tasks.isLastLeg(task) || isPickUp ? Tasks.getOrderSize(task) : Tasks.getOrderSizeAfterPickUp(task);

        txtNumberOfOrderId.setVisibility(showOrderNumberCount ? View.VISIBLE : View.GONE);
        txtOrderNumberWebOrderId.setVisibility(showOrderNumberCount ? View.GONE : View.VISIBLE);
        txtOrderNumberEds.setVisibility(showOrderNumberCount ? View.GONE : View.VISIBLE);

        // " - " is only ever written while the count view is hidden.
        txtNumberOfOrderId.setText(showOrderNumberCount ? orderSize : " - ");
        txtOrderNumberEds.setText(Tasks.getFirstOrderNumberEds(task));
        txtOrderNumberWebOrderId.setText(Tasks.getFirstOrderWebOrderId(task));
    }

    @OnClick(R.id.order_map_detail_overlay)
    void onBackgroundClick() {
        // A tap on the overlay behind the card closes this controller.
        popCurrentController();
    }


    @Override
    public void showContent(Task data) {
        // Called with the loaded task detail after the slide button was unlocked.
        navigator.goToTaskStart(data);
    }

    @Override
    public void showError(Throwable e) {
        // The error snackbar is anchored on orderInfoView.
        Toasts.showSnackBarError(orderInfoView, e);
    }

    @Override
    public void showLoading(boolean show, int id) {
        // The id is ignored; one progress dialog is toggled for every request.
        dialogLazy.get().show(show);
    }
}

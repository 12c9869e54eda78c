/*
 * Screen shown while a driver heads to a task's stop. It reads the Task from its argument bundle,
 * binds TaskStartPresenter, and lets the presenter fill content, deadline colours, map markers,
 * directions and location through the TaskStartView callbacks. All map work goes through
 * getMapObservable, which is tied to this controller's lifecycle, and starts only after a UI
 * delay. Sliding the StuButton reports arrival to the presenter, and back presses are consumed.
 * When the view is destroyed, the status bar colour is restored and the map fragment is removed.
 */
package com.galdalin.driver2.features.orderstart;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.directions.Steps;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.rx.RxUtil;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.report.ReportType;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ActivityHelper;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.PhoneUtils;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.conductor.Controllers;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.maps.GoogleMaps;
import com.galdalin.driver2.utils.maps.GoogleMapsProvider;
import com.galdalin.driver2.utils.tasks.DeadlineModeResourceProvider;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.ErrorView;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskStartController extends AbsDriverController implements TaskStartView {

    @BindView(R.id.order_start_stu_button) StuButton stuButton;
    @BindView(R.id.order_start_txt_name) TextView txtName;
    @BindView(R.id.order_start_txt_payment_type) TextView txtPaymentType;
    @BindView(R.id.order_start_txt_payment_type_label) TextView txtPaymentTypeLabel;
    @BindView(R.id.order_start_txt_time_label) TextView txtTimeLabel;
    @BindView(R.id.order_start_txt_order_to_label) TextView txtOrderToLabel;
    @BindView(R.id.order_start_btn_call) ImageButton btnCall;
    @BindView(R.id.order_start_btn_sms) ImageButton btnSms;
    @BindView(R.id.order_start_btn_navigate) View btnNavigate;
    @BindView(R.id.order_start_btn_report) ImageButton btnReport;
    @BindView(R.id.order_start_view_report) View reportDivider;
    @BindView(R.id.order_start_map_overlay) View mapBackOverlay;
    @BindView(R.id.order_start_top_container) View topContainer;
    @BindView(R.id.error_view) ErrorView errorView;
    @BindView(R.id.order_start_order_info_view) OrderInfoView orderInfoView;
    @BindView(R.id.order_start_timer) TimerText timerText;

    @Inject MainNavigator navigator;

    @Inject
    TaskStartPresenter presenter;
    @Inject GoogleMapsProvider mapsProvider;
    /**
     * Lazy, so the progress helper is created only when showLoading first runs.
     */
    @Inject Lazy<ProgressProvider> dialogLazy;

    public TaskStartController(Task taskDetail) {
        // Stores the task under its class's simple name, which is the same key getTask reads back.
        this(new BundleBuilder().putParcelable(Task.class.getSimpleName(), taskDetail).build());
    }

    public TaskStartController(Bundle args) {
        super(args);
    }

    @Override
    protected void onSetupComponent() {
        component().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_order_start;
    }

    @Override protected void onViewBound(View view) {
        // Binding first lets the init calls below reach this view through the presenter.
        bindPresenter(this, presenter);
        stuButton.setLabelText(R.string.order_slide_if_reach_destination);

        Task task = getTask(getArgs());
        presenter.init(task);
        presenter.initDeadlineMode(task);

        // Marker loading and the first camera move are deferred through RxUtil.delayUi instead of
        // running inside onViewBound; both reach the map only through getMapObservable.
        RxUtil.delayUi(() -> {
            presenter.loadMapMarkers(task);
            presenter.moveToCurrentLocation(getMapObservable());
        });

        // Cleanup is registered for view destruction because showDeadlineMode may turn the status
        // bar red, and the map fragment sits in the fragment manager outside this controller's
        // view.
        Controllers.callOnDestroyView(this, () -> {
            ActivityHelper.restoreStatusBarColor(getActivity());
            GoogleMaps.removeGoogleMapFragment(getSupportFragmentManager(), R.id.order_start_map_container);
        });
    }

    //region Parameters
    private Task getTask(Bundle bundle) {
        // A missing bundle or task fails here instead of as a null later in showContent.
        Preconditions.checkNotNull(bundle);
        return Preconditions.checkNotNull(bundle.getParcelable(Task.class.getSimpleName()));
    }

    private Observable<GoogleMap> getMapObservable() {
        // bindToLifecycle ends each map subscription with the controller, so the showDirection and
        // showMarkers callbacks stop once the view is gone.
        return mapsProvider.getGoogleMap(R.id.order_start_map_container)
                .compose(bindToLifecycle());
    }
    //endregion

    //region User actions
    @OnClick(R.id.order_start_btn_current_location) void onCurrentLocationClick() {
        presenter.moveToCurrentLocation(getMapObservable());
    }

    /**
     * Returning true consumes back presses, so the back key does not leave this screen.
     */
    @Override public boolean handleBack() { return true; }
    //endregion

    //region View
    @Override public void showContent(Task task) {
        boolean isPickup = task.getTaskType() == TaskType.PICKUP;
        boolean isLastTask = Tasks.isLastLeg(task);

        // Update order info
        orderInfoView.setTask(task);

        // Update name and deadline
        txtName.setText(Tasks.getName(task));
        timerText.setTimeAndStart(Tasks.formatDeadline(task.getDeadline()));

        // Update "order to" label based on task type
        txtOrderToLabel.setText(isPickup ? R.string.order_order_to_pickup : R.string.order_order_to_dropoff);

        // Update call and sms buttons
        String phone = Tasks.getPhoneNumber(task.getAddress());
        // phone is captured per showContent call; a later call sets new listeners that replace
        // these ones.
        btnCall.setOnClickListener(v -> PhoneUtils.call(phone));
        btnSms.setOnClickListener(v -> PhoneUtils.sms(phone));

        // Update map navigation
        btnNavigate.setOnClickListener(v -> presenter.navigateToGoogleMap(task));

        // Update payment type text depends on cod
        txtPaymentTypeLabel.setText(Tasks.isShowingCod(task) ? R.string.order_payment_type_cod : R.string.order_payment_type);
        // toBlocking().first() waits on the calling thread for the cod total and throws if
        // Tasks.getTotalCodValue completes without emitting.
        txtPaymentType.setText(Tasks.isShowingCod(task)
            ? Tasks.getTotalCodValue(task).toBlocking().first()
            : DriverApp.appContext().getString(R.string.order_wallet)
        );
        // Without cod, both payment views are hidden, so the wallet text set above is not shown.
        if (!Tasks.isShowingCod(task)) {
            txtPaymentType.setVisibility(View.GONE);
            txtPaymentTypeLabel.setVisibility(View.GONE);
        }

        // Update report button based on task and its type
        boolean isDropoffLastTask = isLastTask && !isPickup;
        // Only reportDivider depends on this test, since btnReport is set GONE on the next line in
        // every case. A last-leg dropoff keeps the divider; a pickup or any other dropoff hides
        // it.
        if (!isDropoffLastTask) {
            btnReport.setVisibility(View.GONE);
            reportDivider.setVisibility(View.GONE);
        }
        btnReport.setVisibility(View.GONE);
        // The listener is attached even though the button is hidden, and it opens the report
        // screen with IN_TRANSIT.
        btnReport.setOnClickListener(v -> navigator.showReportController(task, ReportType.IN_TRANSIT));

        // Update stubutton
        stuButton.setOnUnlockListener(() -> {
            // reset runs before arriveAtPickup for every task type, so the slider is back in its
            // initial state whatever the presenter does next.
            stuButton.reset();
            presenter.arriveAtPickup(task);
        });
    }

    @Override
    public void showDeadlineMode(DeadlineMode deadline) {
        // Each background, icon and colour is looked up in DeadlineModeResourceProvider, keyed by
        // the given mode.
        topContainer.setBackgroundResource(DeadlineModeResourceProvider.getBackgroudnTaskStart(deadline));
        btnCall.setImageResource(DeadlineModeResourceProvider.getButtonCallImage(deadline));
        btnSms.setImageResource(DeadlineModeResourceProvider.getButtonSmsImage(deadline));
        // One text colour is shared by every label and by the order info view.
        int textColor = DeadlineModeResourceProvider.getTextColor(deadline);
        txtOrderToLabel.setTextColor(textColor);
        txtName.setTextColor(textColor);
        txtPaymentType.setTextColor(textColor);
        txtPaymentTypeLabel.setTextColor(textColor);
        txtTimeLabel.setTextColor(textColor);
        orderInfoView.setAllTextColor(textColor);

        // Only OVER touches the status bar; other modes leave the current colour, which is
        // restored only when the view is destroyed.
        if  (deadline == DeadlineMode.OVER) {
            ActivityHelper.setStatusBarColor(getActivity(), ContextCompat.getColor(DriverApp.appContext(), R.color.red));
        }
    }

    @Override public void showCurrentLocation(GoogleMap googleMap, Location location) {
        GoogleMaps.moveToLocation(googleMap, location, false);
    }

    @Override public void showDirection(List<Steps> directionSteps) {
        // Each call subscribes anew to the lifecycle-bound map, and errors go to ErrorHandler, so
        // forEach does not rethrow them.
        getMapObservable().forEach(
                googleMap -> GoogleMaps.drawPolyLine(googleMap, directionSteps),
                ErrorHandler::handleError
        );
    }

    @Override
    public void showMarkers(List<MarkerOptions> mapMarkersData) {
        getMapObservable().forEach(
            googleMap -> {
                    // Markers are added to whatever is already on the map; nothing here clears
                    // earlier ones, so a second call adds its markers alongside the first set.
                    for (MarkerOptions options:mapMarkersData) {
                        googleMap.addMarker(options);
                    }
            },
            ErrorHandler::handleError
        );
    }

    @Override public void showNavigateToGoogleMap(LatLng myLocation, LatLng destinationLatLon) {
        GoogleMaps.navigateToGoggleMap(getActivity(), myLocation, destinationLatLon);
    }

    @Override public void showMapAvailability(boolean isAvailable) {
        if (!isAvailable) {
            errorView.showErrorWith(R.string.error_offline_map, R.drawable.ic_offline);
        } else {
            errorView.hide();
        }
    }

    @Override public void showLoading(boolean pullToRefresh, int loadingType) {
        // The first call builds the ProgressProvider through the Lazy; pullToRefresh goes straight
        // to show, and loadingType is not read.
        dialogLazy.get().show(pullToRefresh);
    }

    @Override public void showError(Throwable e) {
        // The snackbar is anchored on btnReport's view; the last argument is true when the device
        // is offline at the moment the error is shown.
        Toasts.showSnackBarError(btnReport, e, !Utils.isOnline());
    }
    //endregion
}

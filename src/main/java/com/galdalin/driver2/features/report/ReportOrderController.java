/*
 * Shows a bottom sheet that lists report reasons for a task and passes the driver's choice to the
 * presenter. onViewBound reads ReportProps from the arguments bundle, sets up the sheet and the
 * attempt text, builds the reason list from the report type and the cod and banking flags, and
 * wires item clicks to presenter.selectReportReason. The presenter answers through the
 * ReportOrderView methods. A confirmation overlay opens in a child router inside childContainer
 * and reports back through onConfirm. onConfirm then posts a pick event, opens the re-pickup time
 * screen, or goes to the image picker.
 */
package com.galdalin.driver2.features.report;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Router;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.reports.ReportIds;
import com.galdalin.driver.data.model.reports.ReportReason;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportProps;
import com.galdalin.driver2.features.report.adapter.ReportListAdapter;
import com.galdalin.driver2.features.report.confirmation.ReportConfirmListener;
import com.galdalin.driver2.features.report.confirmation.ReportConfirmProps;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.reports.ReportReasonFactory;
import com.galdalin.driver2.utils.reports.ReportReasonParameter;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.utils.ui.Toasts;

import dagger.Lazy;

import javax.inject.Inject;

public class ReportOrderController extends AbsDriverController implements ReportOrderView, ReportConfirmListener {

    /**
     * Key for ReportProps in the arguments bundle. The Bundle constructor is the path taken when
     * the controller is rebuilt, so the props must always be stored under this key.
     */
    private static final String ARG_REPORT_CONFIG = "ReportOrder.ReportConfig";

    @BindView(R.id.report_bottom_sheet) NestedScrollView bottomSheet;
    @BindView(R.id.report_reason_container) ViewGroup reasonContainer;
    @BindView(R.id.report_text_attempt) TextView txtAttempt;
    @BindView(R.id.report_text_attempt_label) TextView txtAttemptLabel;
    @BindView(R.id.report_controller_child_container) ViewGroup childContainer;

    /**
     * Lazy, so the progress provider is only obtained when showLoading first calls get.
     */
    @Inject Lazy<ProgressProvider> dialogLazy;
    @Inject Lazy<RxBus> rxBusLazy;

    @Inject ReportListAdapter adapter;
    @Inject ReportOrderPresenter presenter;
    @Inject MainNavigator navigator;

    /**
     * Wraps the props in a bundle so that the controller's state lives entirely in its args. All
     * setup goes through the Bundle constructor.
     */
    public ReportOrderController(ReportProps args) {
        this(new BundleBuilder()
                .putParcelable(ARG_REPORT_CONFIG, args)
                .build());
    }

    public ReportOrderController(Bundle bundle) {
        super(bundle);
    }

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_report_order;
    }

    @Override protected void onViewBound(View view) {
        // Binds the presenter to this view. selectReportReason and its callbacks call getView, so
        // this must be done before the click listener set up below can fire.
        bindPresenter(this, presenter);

        Preconditions.checkNotNull(getArgs(), "Arguments must not be null");
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The collapsed sheet shows 440dp of its content, converted to pixels for the current
        // screen density.
        bottomSheetBehavior.setPeekHeight(((int) Sizes.dp2px(440)));
        ReportProps props = getArgs().getParcelable(ARG_REPORT_CONFIG);
        Preconditions.checkNotNull(props, "Report Config must not be null");
        ReportType reportType = props.getReportType();
        Task task = props.getTask();

        // The attempt count is hidden for pick reports and for the PICKUP type. INVISIBLE keeps
        // the space in the layout, so the sheet does not shift.
        if (props.isPick() || (props.getReportType() == ReportType.PICKUP)) {
            // pick
            txtAttempt.setVisibility(View.INVISIBLE);
            txtAttemptLabel.setVisibility(View.INVISIBLE);
        } else {
            // drop
            String strAttempt = DriverApp.appContext().getString(
                    R.string.report_number_of_attempt,
                    String.valueOf(task.getTotalUserOrderAttempt()));
            txtAttempt.setText(strAttempt);
            txtAttemptLabel.setVisibility(View.VISIBLE);
        }

        // Which reasons are offered depends on the type and on the cod and banking flags.
        // ReportProps takes those flags from the user order when there is one, and from the task
        // otherwise.
        ReportReasonParameter parameter = new ReportReasonParameter(
                reportType,
                props.isCod(),
                props.isBanking());
        adapter.setContainer(reasonContainer);
        adapter.pushData(ReportReasonFactory.getReportReasons(parameter));
        // The listener captures props, and the clicked position is mapped back to its reason
        // through the adapter.
        adapter.setOnItemClickListener(position -> {
            ReportReason reportReason = adapter.getReason(position);
            presenter.selectReportReason(props, reportReason);
        });
    }

    /**
     * A child router hosted in childContainer, so the confirmation appears over this sheet instead
     * of replacing it on the parent router.
     */
    private Router getOverlayRouter() {
        return getChildRouter(childContainer);
    }

    /**
     * True for only three reason ids, the ones that need a new pickup time.
     */
    private boolean isNeedInputNextTimePickup(int reasonId) {
        return (reasonId == ReportIds.ITEM_NOT_READY
                || reasonId == ReportIds.STUFF_OR_BOX_IS_BROKEN
                || reasonId == ReportIds.PACKAGE_OVERSIZE);
    }

    /**
     * Called by the confirmation overlay. When success is false, nothing happens and this sheet
     * stays open.
     */
    @Override public void onConfirm(boolean success, ReportConfirmProps props) {
        if (success) {
            ReportProps reportProps = props.getReportProps();
            ReportReason reportReason = props.getReportReason();
            int orderId = reportProps.getOrderId();
            Task task = reportProps.getTask();


            // Pick reports post the event right away, which matches the presenter's own pick path.
            if (reportProps.isPick()) {
                presenter.sendEventReport(reportReason.getReasonId(), orderId);
            } else {
                int reasonId = reportReason.getReasonId();
                // A new pickup time is only asked for when the type is PICKUP and the reason is
                // one of the three ids. Example: PICKUP with ITEM_NOT_READY goes to
                // showRepickupTime, while DONE with the same id goes to the image picker.
                boolean isNeedInputNextTimePickup = (reportProps.getReportType() == ReportType.PICKUP)
                        && isNeedInputNextTimePickup(reasonId);
                if (isNeedInputNextTimePickup) {
                    navigator.showRepickupTime(task, reasonId);
                } else {
                    // The overlay is removed before navigating, so the image picker does not open
                    // behind it.
                    navigator.removeOverlay();
                    navigator.goToImagePicker(new ImagePickerReportProps(reportProps.getTask(), reasonId, null));
                }
            }
        }
    }

    /**
     * Tapping the view bound to main_content closes this controller, the same as the close button.
     */
    @OnClick void onOverlayClick() {
        popCurrentController();
    }

    @OnClick void onCloseClick() {
        popCurrentController();
    }

    /**
     * Once the pick event has been posted, the controller closes itself.
     */
    @Override public void showReportSendEventSuccess() {
        popCurrentController();
    }

    /**
     * The special reason reopens the report controller on this controller's router, with the same
     * props except that the type is SPECIAL.
     */
    @Override
    public void showReportSpecial(ReportProps props) {
        navigator.showReportController(getRouter(),
                ReportProps.newBuilder(props)
                        .withReportType(ReportType.SPECIAL)
                        .build()
        );
    }

    @Override public void showCannotReport() {
        Toasts.show(R.string.error_cannot_report_must_contact);
    }

    @Override public void showReportConfirmation(ReportProps props, ReportReason reason) {
        navigator.showReportConfirmation(getOverlayRouter(), new ReportConfirmProps(props, reason), this);
    }

    /**
     * The type argument is ignored; only the show flag is passed on.
     */
    @Override public void showLoading(boolean show, int type) {
        dialogLazy.get().show(show);
    }

    /**
     * Shows the throwable's message as a toast.
     */
    @Override public void showError(Throwable error) {
        Toasts.show(error.getMessage());
    }
}

/*
 * Shows the package statuses carried in parcelled props and lets the driver attach a report reason
 * to each package before finishing. onViewBound reads the props and fills and configures the
 * adapter. Unless the screen is show-only, tapping a row opens a report picker in a child router,
 * and the adapter's selection stream enables or disables Done. Report picks arriving on the bus
 * mark rows as reported. Done hands the adapter's current data to the presenter, which calls back
 * showReportConfirmation or dismiss; subscriptions end with the controller's lifecycle through
 * bindToLifecycle.
 */
package com.galdalin.driver2.features.packages;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Router;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventReportPick;
import com.galdalin.driver2.features.imagepicker.ImagePickerProps;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportProps;
import com.galdalin.driver2.features.packages.adapters.PackageListAdapter;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.utils.ui.Toasts;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class PackageListController extends AbsDriverController
        implements PackageListView {
    @Inject PackageListAdapter adapter;
    @Inject PackageListPresenter presenter;

    @Inject Lazy<MainNavigator> navigatorLazy;
    @Inject Lazy<ProgressProvider> dialogLazy;
    @Inject RxBus bus;

    @BindView(R.id.package_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.package_txt_caption) TextView txtCaption;
    @BindView(R.id.package_child_container) ViewGroup childContainer;
    @BindView(R.id.package_btn_done) View btnDone;

    /**
     * Stores the props under "OrderProof.Props", the same key that onViewBound and
     * showReportConfirmation read back, so all three places must use identical keys.
     */
    public PackageListController(PackageListProps props) {
        this(new BundleBuilder().putParcelable("OrderProof.Props", props)
                .build());
    }

    /**
     * Conductor recreates controllers through a Bundle constructor, so restored instances get
     * their props from the saved arguments rather than from the props constructor.
     */
    public PackageListController(Bundle args) {
        super(args);
    }

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_package_list;
    }

    @Override protected void onViewBound(View view) {
        // Guards the arguments before the props are read from them below.
        Preconditions.checkNotNull(getArgs());
        // Attaches this controller as the presenter's view, so presenter callbacks such as dismiss
        // and showReportConfirmation reach it.
        bindPresenter(this, presenter);

        // Rows are separated by 8dp of vertical space, converted to pixels for the decoration.
        RecyclerViewAttacher.with(recyclerView)
                .itemDecoration(new VerticalSpaceItemDecoration(
                        (int) Sizes.dp2px(8)))
                .adapter(adapter)
                .build();

        PackageListProps props = getArgs()
                .getParcelable("OrderProof.Props");
        Preconditions.checkNotNull(props, "Props must not be null");
        boolean isShowOnly = props.isShowOnly();
        boolean isPickup = props.isPickUp();
        Task task = props.getTask();

        List<OrderProofStatus> orderStatuses = props.getStatuses();
        // A null or empty status list leaves the adapter's data untouched instead of pushing
        // nothing.
        if (!CollectionUtil.isEmpty(orderStatuses)) {
            adapter.pushData(orderStatuses);
        }

        // Done is hidden on show-only screens and when isShowScan holds, which requires a PICKUP
        // task on a FIRSTLEG trip; otherwise it is visible.
        btnDone.setVisibility(isShowOnly || props.isShowScan() ?
                View.GONE : View.VISIBLE);

        if (!isShowOnly) {
            // Row taps open the report picker inside the child router hosted by childContainer,
            // passing that row's order together with the task from the props.
            adapter.init(props, position -> {
                Router childRouter = getChildRouter(childContainer);
                UserOrder userOrder = adapter.getItem(position)
                        .getUserOrder();
                navigatorLazy.get()
                        .showReportPicker(childRouter, userOrder, task);
            });
            // Each selection value toggles Done: enabled buttons are fully opaque, disabled ones
            // are drawn at 40% alpha so the state is visible.
            adapter.getSelectionObservable()
                    .compose(bindToLifecycle())
                    .forEach(enabled -> {
                        btnDone.setEnabled(enabled);
                        ViewCompat.setAlpha(btnDone, enabled ? 1f : 0.4f);
                    });
        } else {
            // Show-only screens get no click listener, so rows cannot open the report picker.
            adapter.init(props, null);
        }

        // isPickUp follows the task type when a task is present, and falls back to the stored flag
        // only when the task is null.
        txtCaption.setText(isPickup ?
                R.string.package_packages_must_be_taken :
                R.string.package_packages_must_be_given);

        // This subscription runs in both modes: each picked report sets its reason id on the
        // matching order's row.
        bus.filteredObservable(EventReportPick.class)
                .compose(bindToLifecycle())
                .forEach(event -> adapter.setReported(event.getOrderId(),
                        event.getReasonId()));
    }

    @OnClick void onDoneClick() {
        // The presenter inspects the statuses and decides whether to ask for report confirmation
        // or to post the list and close.
        presenter.checkStatuses(adapter.getData());
    }

    @OnClick void onCloseClick() {
        popCurrentController();
    }

    @Override public void showError(Throwable e) {
        Toasts.showError(e);
    }

    @Override public void showLoading(boolean show, int type) {
        // The loading type is ignored; one progress indicator serves every kind of load.
        dialogLazy.get().show(show);
    }

    @Override public void showReportConfirmation(List<OrderProofStatus> statuses) {
        Activity activity = getActivity();
        // A detached controller has no activity, so no dialog is shown.
        if (activity != null) {
            Bundle args = getArgs();
            // Props are read again from the arguments because only the status list comes from the
            // presenter; the task is still needed.
            PackageListProps props = args.getParcelable("OrderProof.Props");
            Preconditions.checkNotNull(props);
            Task task = props.getTask();
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.report_package_confirmation)
                    .setNegativeButton(R.string.btn_cancel, null)
                    .setPositiveButton(R.string.report, (d, w) -> {
                        ImagePickerProps imagePickerProps =
                                new ImagePickerReportProps(task, statuses);
                        navigatorLazy.get()
                                .goToImagePicker(imagePickerProps);
                        navigatorLazy.get().removeOverlay();
                    })
                    .show();
        }
    }

    @Override
    public void dismiss() {
        popCurrentController();
    }

    /**
     * Event the presenter posts on the bus with the final status list when not every package was
     * reported.
     */
    public static class EventPackageList {
        final List<OrderProofStatus> statusList;

        public EventPackageList(List<OrderProofStatus> orderIds) {
            this.statusList = orderIds;
        }

        public List<OrderProofStatus> getStatusList() {
            return statusList;
        }
    }
}

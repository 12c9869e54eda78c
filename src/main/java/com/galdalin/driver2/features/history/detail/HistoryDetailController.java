/*
 * Shows one history order. The order is parcelled into the argument Bundle, and when the view is
 * bound it is read back, rendered at once from that copy, and then refreshed through the
 * presenter. When the presenter answers, showHistoryDetail re-renders every field with the fetched
 * copy, so the argument data is shown first and then overwritten. A search-mode start event on the
 * bus, or the close button, pops this controller. The amount button opens a show-only package
 * list.
 */
package com.galdalin.driver2.features.history.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.model.orderproof.OrderProofStatusUtils;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.DateUtils;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.history.events.EventSearchHistoryMode;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.OrderInfoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class HistoryDetailController extends AbsDriverController implements HistoryDetailView {

    /**
     * Set from the arguments in onViewBound; showHistoryDetail does not update it, so it keeps the
     * argument copy.
     */
    private HistoryOrder historyOrder;

    @BindView(R.id.history_detail_text_name)
    TextView txtDetailName;
    @BindView(R.id.history_detail_order_info)
    OrderInfoView orderInfoView;
    @BindView(R.id.item_history_txt_finish_at)
    TextView txtHistoryFinishAt;
    @BindView(R.id.history_detail_text_amount)
    TextView txtAmountItem;
    @BindView(R.id.history_detail_text_payment_type)
    TextView txtPaymentType;
    @BindView(R.id.history_detail_text_payment_type_label)
    TextView txtPaymentTypeLabel;
    @BindView(R.id.history_detail_btn_amount)
    View btnAmount;

    @Inject
    MainNavigator navigator;
    @Inject
    ProgressProvider progressProvider;
    @Inject
    HistoryDetailPresenter presenter;
    @Inject
    RxBus bus;

    /**
     * The key "HistoryOrder" must match the one read in onViewBound; putting the order in the
     * Bundle lets the Bundle constructor rebuild the screen from arguments alone.
     */
    public HistoryDetailController(HistoryOrder historyOrder) {
        this(new BundleBuilder()
                .putParcelable("HistoryOrder", historyOrder).build());
    }

    public HistoryDetailController(Bundle args) {
        super(args);
    }

    @Override
    protected void onSetupComponent() {
        component().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_history_detail;
    }

    @Override
    protected void onViewBound(@NonNull View view) {
        this.historyOrder = getArgs().getParcelable("HistoryOrder");
        Preconditions.checkNotNull(historyOrder);
        renderView(historyOrder);
        setupBus();
        // The presenter is bound before the load request so a view is attached when the response
        // arrives.
        bindPresenter(this, presenter);
        presenter.loadHistoryDetail(historyOrder);
    }

    private void setupBus() {
        // Only events whose isStart is true close the screen; bindToLifecycle ends the
        // subscription with the controller's lifecycle, and stream errors go to ErrorHandler.
        bus.filteredObservable(EventSearchHistoryMode.class)
                .filter(EventSearchHistoryMode::isStart)
                .compose(bindToLifecycle())
                .forEach(eventSearchHistoryMode -> popCurrentController(), ErrorHandler::handleError);
    }

    /**
     * Returns null when Strings.isEmpty reports the input empty; otherwise it parses the server
     * stamp with the pattern shown and rewrites it with the month-day-year pattern in the device's
     * default time zone.
     */
    private static String formatDate(String sendDate) {
        String formattedDate = null;
        if (!Strings.isEmpty(sendDate)) {
            // The output uses hh with a, a 12-hour clock with an AM/PM marker, and two spaces
            // between year and time.
            SimpleDateFormat outDateFormat = DateUtils.createDateFormat("MMM d" + "," + "yyyy  hh:mm a", TimeZone.getDefault());
            // Input is parsed with HH, a 24-hour field.
            Date date = DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", sendDate, null);
            formattedDate = outDateFormat.format(date);
        }
        return formattedDate;
    }

    @OnClick(R.id.history_detail_btn_close)
    void onCloseClick() {
        popCurrentController();
    }

    /**
     * Called with both the argument copy and the fetched copy, so every field must come from the
     * parameter and not from the historyOrder field.
     */
    private void renderView(HistoryOrder historyOrder) {
        txtDetailName.setText(historyOrder.getName());
        orderInfoView.setTaskType(historyOrder.getTaskType());
        orderInfoView.setAddressText(historyOrder.getAddress().getCombinedAddress());
        txtHistoryFinishAt.setText(formatDate(historyOrder.getDate()));
        txtAmountItem.setText(String.valueOf(historyOrder.getNumberOfOrders()));
        // Cash-on-delivery orders show the total value as currency under the COD label; other
        // orders show the wallet string under the plain payment-type label.
        boolean isCod = historyOrder.isIsCOD();
        txtPaymentTypeLabel.setText(isCod ? R.string.order_payment_type_cod : R.string.order_payment_type);
        txtPaymentType.setText(historyOrder.isIsCOD() ? Utils.convertNumberToCurrency(historyOrder.getTotalValue()) : DriverApp.appContext().getString(R.string.order_wallet));
        // The listener captures the order passed in, so after a reload the button opens the
        // package list for the fetched copy.
        btnAmount.setOnClickListener(v -> goToPackageList(historyOrder));
    }

    private void goToPackageList(HistoryOrder historyOrder) {
        // Statuses are built from the order's orders, the list is show-only, and pick-up mode is
        // set only when the task type is PICKUP.
        navigator.showPackageListController(PackageListProps.newBuilder()
                .withStatuses(OrderProofStatusUtils.makeFromOrders(historyOrder.getOrders()))
                .withIsShowOnly(true)
                .withIsPickUp(historyOrder.getTaskType() == TaskType.PICKUP)
                .build());
    }

    @Override
    public void showError(Throwable e) {
        Toasts.showError(e);
    }

    /**
     * Only pullToRefresh is passed on; loadingType has no effect here.
     */
    @Override
    public void showLoading(boolean pullToRefresh, int loadingType) {
        progressProvider.show(pullToRefresh);
    }

    @Override
    public void showHistoryDetail(HistoryOrder response) {
        renderView(response);
    }
}

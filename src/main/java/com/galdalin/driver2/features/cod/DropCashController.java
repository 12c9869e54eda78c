/*
 * Lists the driver's cash-on-delivery tasks and lets the driver start paying the collected total
 * by sliding a button. The presenter, injected in onSetupComponent, loads the list when the view
 * is bound and on each pull-to-refresh, then calls back through the DropCashView methods.
 * showLoading drives the refresh spinner, showContent fills the adapter, showTotalAmountCOD shows
 * the total and arms the slider, and showError switches to an error panel. The slider opens the
 * transfer screen only when the device is online and the list is not empty, and each slide is
 * recorded by the tracking aspect first.
 */
package com.galdalin.driver2.features.cod;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.DropCashResponse;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.cod.adapter.DropCashRecyclerAdapter;
import com.galdalin.driver2.features.cod.presenter.DropCashPresenter;
import com.galdalin.driver2.features.cod.view.DropCashView;
import com.galdalin.driver2.features.codtransfer.CodTransferActivity;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.views.ErrorView;
import com.galdalin.driver2.views.StuButton;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DropCashController extends AbsDriverController implements DropCashView {

    /**
     * Set once in the static initializer and read by trackSlidePay on every slide.
     */
    private static JoinPoint.StaticPart trackSlidePayPart = null;

    @BindView(R.id.drop_cash_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.drop_cash_swipe_refresh_layout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.controller_drop_cash_task_remaining) TextView txtRemainingTask;
    @BindView(R.id.controller_drop_cash_amount) TextView txtCODAmount;
    @BindView(R.id.controller_drop_cash_stu_button) StuButton stuStartPay;
    @BindView(R.id.controller_drop_cash_error_view) ErrorView errorView;

    /**
     * Both are filled by injection in onSetupComponent, which must run before onViewBound uses
     * them.
     */
    DropCashPresenter presenter;
    DropCashRecyclerAdapter adapter;

    static {
        initJoinPoints();
    }

    // Static join point used by the woven tracking call in trackSlidePay()
    private static void initJoinPoints() {
        Factory factory = new Factory("DropCashController.java", DropCashController.class);
        trackSlidePayPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackSlidePay",
                        "com.galdalin.driver2.features.cod.DropCashController", "", "", "", "void"),
                152);
    }

    @Override protected void onSetupComponent() {
        this.getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_drop_cash_page;
    }

    @Override protected void onViewBound(View view) {
        // The presenter is bound before the first load is requested, so its callbacks can reach
        // this view.
        this.bindPresenter(this, presenter);
        presenter.getListCODPay();
        stuStartPay.setLabelText(R.string.drop_cash_stubutton_caption);
        RecyclerViewAttacher.with(recyclerView)
                .adapter(adapter)
                .itemDecoration(new VerticalSpaceItemDecoration((int) Sizes.dp2px(8)))
                .build();
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Each pull reloads the whole list, and showLoading turns the spinner off again.
        refreshLayout.setOnRefreshListener(() -> presenter.getListCODPay());
    }

    @SuppressWarnings("unused") @OnClick void closeButtonClick() {
        this.popCurrentController();
    }

    @Override public void showContent(DropCashResponse.Data data) {
        this.errorView.hide();
        this.adapter.pushData(data.getRows());
        this.adapter.notifyDataSetChanged();
        // The count is checked after pushData, so an empty result shows the no-task panel.
        if (adapter.getItemCount() <= 0) {
            errorView.showErrorWith(R.string.error_no_cod_task_on_trip,
                    R.drawable.ic_no_cod_money, null);
        }
    }

    @Override public void showError(Throwable e) {
        showErrorView();
        // The message depends on connectivity: online means the server failed, offline means there
        // is no internet, and each has its own picture.
        boolean canConnect = Utils.isOnline();
        int msgId = canConnect ? R.string.error_server_bussy : R.string.error_no_internet_cod;
        int imgId = canConnect ? R.drawable.ic_server_busy : R.drawable.ic_offline;
        // With an error, the panel offers a retry that reloads the list; a null error just hides
        // the panel.
        if (e != null) {
            errorView.showErrorWith(msgId, imgId, (v) -> presenter.getListCODPay());
        } else {
            errorView.hide();
        }
    }

    @Override public void showLoading(boolean show, int progress) {
        // The progress value is ignored, and only the show flag reaches the spinner.
        refreshLayout.setRefreshing(show);
    }

    @Override public void showTotalAmountCOD(String amount) {
        txtCODAmount.setText(amount);
        // Each call arms the slider with the amount given here, and that amount is what reaches
        // the transfer screen.
        stuStartPay.setOnUnlockListener(() -> {
            // The slider is reset before any check, so every outcome leaves it ready for another
            // slide.
            stuStartPay.reset();
            // Tracking happens before the checks, so blocked attempts are counted too.
            trackSlidePay();
            if (!Utils.isOnline()) {
                Snackbar.make(recyclerView, R.string.drop_cash_cant_pay_offline,
                        Snackbar.LENGTH_SHORT)
                        .show();
                return;
            }
            // Uses the adapter count at slide time, so a refresh that empties the list blocks
            // payment.
            if (this.adapter.getItemCount() <= 0) {
                Snackbar.make(recyclerView, R.string.drop_cash_cant_start_cod_pay,
                        Snackbar.LENGTH_SHORT)
                        .show();
                return;
            }
            Intent intent = CodTransferActivity.getStartIntent(getActivity(), amount);
            startActivity(intent);
        });
    }

    @Override public void showAllDoneWorks(int remaining) {
        this.txtRemainingTask.setVisibility(View.VISIBLE);
        this.txtRemainingTask.setText(DriverApp.appContext()
                .getString(R.string.drop_cash_task_remaining, remaining));
    }

    /**
     * Shows the no-task message on a white background. showError then replaces the message and
     * picture, but the white background stays.
     */
    private void showErrorView() {
        this.errorView.showErrorWith(R.string.error_no_cod_task_on_trip,
                R.drawable.ic_no_cod_money, null);
        this.errorView.setBackgroundResource(R.color.white);
    }

    // Routed through the tracking aspect, which logs the event around the empty body
    @TrackEvent("slide_cod_pay")
    private void trackSlidePay() {
        try {
            // Builds the join point from the static part with this as both the this-object and the
            // target. The closure carries both to the aspect, which decides when to run the body.
            JoinPoint joinPoint = Factory.makeJP(trackSlidePayPart, this, this);
            TrackerAspect tracker = TrackerAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            tracker.weaveJoinPointTrackEvent(
                    new DropCashController$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows any Throwable from the aspect unchanged, even though this method declares
            // no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    static final void trackSlidePay_aroundBody0(DropCashController controller, JoinPoint joinPoint) {
    }

    /**
     * Erasure leaves the cast to T unchecked at run time, so any Throwable escapes as it is.
     * Callers write throw only to satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

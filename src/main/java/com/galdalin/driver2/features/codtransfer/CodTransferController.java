/*
 * Screen for transferring the COD total. It shows the amount from its arguments and asks
 * CodTransferPresenter for VA numbers. Through the CODTransferView callbacks it then fills a
 * ViewPager, paged by CODTransferPageAdapter over the returned steps, and links the tabs to it. It
 * listens on RxBus for EventShowInstruction from the step pages and pushes a
 * TransferInstructionController with a vertical transition. Back presses record a tracked event
 * before normal back handling.
 */
package com.galdalin.driver2.features.codtransfer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.CODTransferStep;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventShowInstruction;
import com.galdalin.driver2.features.codtransfer.adapter.CODTransferPageAdapter;
import com.galdalin.driver2.features.codtransfer.presenter.CodTransferPresenter;
import com.galdalin.driver2.features.codtransfer.view.CODTransferView;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.conductor.Routes;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackerAspect;

import dagger.Lazy;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

public class CodTransferController extends AbsDriverController implements CODTransferView{

    /**
     * Static join point description for backCodPay, set in the class initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.txt_cod_transfer_nominal) TextView txtPrice;
    RxBus rxBus;
    CodTransferPresenter presenter;
    /**
     * Lazy, so the ProgressProvider is obtained only on the first showLoading call and then
     * reused.
     */
    Lazy<ProgressProvider> lazyProgress;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CodTransferController.java", CodTransferController.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "backCodPay",
                        "com.galdalin.driver2.features.codtransfer.CodTransferController", "", "", "", "void"), 115);
    }

    public CodTransferController(String codAmountTotal) {
        this(new BundleBuilder().putString("CODAmount", codAmountTotal).build());
        // RETAIN_DETACH keeps the view when the controller is detached, e.g. while the instruction
        // controller sits on top, so the pager and tabs need not be rebuilt.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    public CodTransferController(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_cod_transter;
    }

    @Override protected void onViewBound(final View view) {
        // The presenter is bound before getVANumber so its results reach this view.
        bindPresenter(this, presenter);

        presenter.getVANumber();
        // The amount is shown exactly as it was passed in, without formatting.
        txtPrice.setText(getArgs().getString("CODAmount"));

        // The subscription ends with the lifecycle; events are handled on the main thread because
        // they push a controller.
        rxBus.filteredObservable(EventShowInstruction.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                   // Each event opens a new instruction screen with that event's steps and first
                   // VA number.
                   getRouter().pushController(Routes.simpleTransaction(new TransferInstructionController(event.getSteps(), event.getFistVaNumber()), new VerticalChangeHandler()));
                }, ErrorHandler::handleError);
    }

    /**
     * Errors appear as a snackbar anchored on the view pager.
     */
    @Override public void showError(Throwable throwable) {
        Toasts.showSnackBarError(viewPager, throwable);
    }

    /**
     * The type argument is ignored; every loading state toggles the same progress indicator.
     */
    @Override public void showLoading(boolean isShowLoading, int type) {
        lazyProgress.get().show(isShowLoading);
    }

    @Override public void showContent(List<CODTransferStep> data) {
        // Each call builds a new page adapter that replaces any earlier one, and
        // setupWithViewPager rebuilds the tabs from it.
        CODTransferPageAdapter adapter = new CODTransferPageAdapter(this, data);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public boolean handleBack() {
        // Tracking runs first, and the return value still comes from the superclass, so back
        // handling itself is unchanged.
        backCodPay();
        return super.handleBack();
    }

    // Tracked body of backCodPay; only the tracking event matters
    static final void backCodPay_aroundBody0(CodTransferController controller, JoinPoint point) {
    }

    /**
     * click_cod_back is recorded each time backCodPay runs; the wrapped body does nothing else.
     */
    @TrackEvent("click_cod_back")
    public void backCodPay(){
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] os = {this, point};
            // The aspect runs the closure, which calls backCodPay_aroundBody0 with this controller
            // and the join point.
            aspect.weaveJoinPointTrackEvent(new CodTransferController$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows any throwable unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast lets a checked throwable pass without a throws clause; the return type
     * only exists so callers can write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

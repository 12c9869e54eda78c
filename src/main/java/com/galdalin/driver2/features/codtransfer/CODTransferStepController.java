/*
 * Shows one COD transfer step. The CODTransferStep is stored in the arguments Bundle under
 * "VANumber", read back in onViewBound and fed to a TransferStepListAdapter along with its VA
 * numbers and an instruction-button flag. Tapping that button runs a tracked method that posts an
 * EventShowInstruction on the RxBus, which CodTransferController listens for. EventCodPayment
 * events from the same bus mark transactions as completed in the adapter. The adapter and bus are
 * injected in onSetupComponent and must be set before onViewBound uses them.
 */
package com.galdalin.driver2.features.codtransfer;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.cod.CODTransferStep;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventCodPayment;
import com.galdalin.driver2.events.EventShowInstruction;
import com.galdalin.driver2.features.codtransfer.adapter.InstructionFactory;
import com.galdalin.driver2.features.codtransfer.adapter.TransferStepListAdapter;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.recyclerviews.RecyclerViewAttacher;
import com.galdalin.driver2.utils.recyclerviews.VerticalSpaceItemDecoration;
import com.galdalin.driver2.utils.ui.Sizes;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.android.schedulers.AndroidSchedulers;

public class CODTransferStepController extends AbsDriverController {

    /**
     * Static description of the showTransferInstruction execution; it is set once in the class
     * initializer and reused for every join point built on click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    TransferStepListAdapter adapter;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    RxBus rxBus;

    static {
        // Runs when the class is first loaded, so ajc$tjp_0 is ready before any click can happen.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CODTransferStepController.java", CODTransferStepController.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTransferInstruction",
                        "com.galdalin.driver2.features.codtransfer.CODTransferStepController",
                        "com.galdalin.driver.data.model.cod.CODTransferStep", "step", "", "void"), 82);
    }

    public CODTransferStepController(final CODTransferStep step) {
        // Puts the step into a fresh Bundle, so it lives in the controller's arguments and
        // onViewBound can read it back through getArgs.
        this(new BundleBuilder(new Bundle()).putParcelable("VANumber", step).build());
    }

    public CODTransferStepController(final Bundle arg) {
        super(arg);
    }

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_step_cod_transfer;
    }

    @Override
    protected void onViewBound(final View view) {
        // Guards against a missing arguments Bundle before the step is read from it.
        Preconditions.checkNotNull(getArgs(), "Extra arguments must not be null");

        // Attaches the injected adapter with 8 dp of vertical spacing between items, converted to
        // pixels and truncated to an int.
        RecyclerViewAttacher.with(recyclerView)
                .adapter(adapter)
                .itemDecoration(new VerticalSpaceItemDecoration((int)Sizes.dp2px(8)))
                .build();

        CODTransferStep step = getArgs().getParcelable("VANumber");
        Preconditions.checkNotNull(step, "Transfer step must be not null");
        // The VA numbers, steps and button flag all come from the same step read above.
        adapter.setVaNumber(step.getVaNumber());
        adapter.pushData(step.getStep());
        adapter.setShowInstructionButton(step.isShowInstruction());
        // The lambda captures this step, so a click always uses the step the view was bound with.
        adapter.setOnInstructionClickListener(() -> showTransferInstruction(step));

        // bindToLifecycle ties the subscription to the controller's lifecycle, and observeOn makes
        // adapter updates run on the main thread whatever thread posts the event.
        rxBus.filteredObservable(EventCodPayment.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(eventCodPayment -> {
                   adapter.addCompletedTransaction(eventCodPayment.getTransactionId());
                });
    }

    /**
     * The annotation names the event TrackerAspect records; the method body wraps the real work in
     * a closure so the aspect runs around it.
     */
    @TrackEvent("click_cod_cashier_info")
    private void showTransferInstruction(CODTransferStep step) {
        try {
            // The join point carries this as both the executing object and the target, plus the
            // step argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, step);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] os = {this, step, point};
            // The aspect runs the closure, which in turn calls showTransferInstruction_aroundBody0
            // with the packed controller, step and join point.
            aspect.weaveJoinPointTrackEvent(new CODTransferStepController$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, leaves this method unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Tracked body of showTransferInstruction, run by the tracking aspect
    static final void showTransferInstruction_aroundBody0(CODTransferStepController ajc$this, CODTransferStep step,
            JoinPoint point) {
        // Only the first entry of the step's VA number list is used, e.g. a step listing two VA
        // numbers posts the first one's number.
        String firstVa = step.getVaNumber().get(0).getVaNumber();
        // Posts the Alfa instructions with that number; CodTransferController reacts by pushing
        // the instruction screen.
        ajc$this.rxBus.post(new EventShowInstruction(InstructionFactory.getAlfaInstructions(), firstVa));
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without being declared. The
     * RuntimeException return type exists only so callers can write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

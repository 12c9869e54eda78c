/*
 * Shows the proof screen for one task, which is passed in the arguments bundle under ARG_TASK.
 * Once the view is bound, the presenter loads the task and calls showContent. That method fills
 * the header, hosts a TaskProofDataController in the child container and wires up the slide and
 * report buttons. Scroll events from the RxBus collapse or expand the top container through a
 * shared animator that is built on the first event. The slide-to-finish and back actions are sent
 * to the tracker aspect. Each tracked method builds a join point and a closure, and the aspect
 * runs the static body, which returns the online state.
 */
package com.galdalin.driver2.features.orderproof;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.uikit.anims.StatefulValueAnimator;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.orderproof.events.EventOrderProofScroll;
import com.galdalin.driver2.features.orderproof.presenter.TaskProofPresenter;
import com.galdalin.driver2.features.orderproof.view.OrderProofView;
import com.galdalin.driver2.features.report.ReportType;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.analytics.model.TrackableTask;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.conductor.Controllers;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.ui.Sizes;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;
import com.orhanobut.tracklytics.Attribute;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackableAttribute;
import com.orhanobut.tracklytics.TrackerAspect;

import java.util.Date;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class TaskProofController extends AbsDriverController implements OrderProofView {

    /**
     * Static descriptors for the two tracked methods. They are set in ajc$preClinit before
     * anything else in the static block runs, and each call to a tracked method reuses them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    @Inject MainNavigator navigator;
    @Inject TaskProofPresenter presenter;
    @Inject StatefulValueAnimator valueAnimator;
    @Inject RxBus rxBus;

    @BindView(R.id.order_proof_top_container) ViewGroup topContainer;
    @BindView(R.id.order_proof_stubutton) StuButton stuButton;
    @BindView(R.id.order_proof_child_container) ViewGroup childContainer;
    @BindView(R.id.order_proof_txt_order_label) TextView txtOrderToLabel;
    @BindView(R.id.order_proof_txt_recipient_name) TextView txtName;
    @BindView(R.id.order_proof_timer_text) TimerText timerText;
    @BindView(R.id.order_proof_text_payment_type) TextView txtPaymentType;
    @BindView(R.id.order_proof_text_payment_type_label) TextView txtPaymentTypeLabel;
    @BindView(R.id.order_proof_btn_report) ImageButton btnReport;
    @BindView(R.id.order_proof_bottom_divider) View reportDivider;


    /**
     * Set by showContent and used by the slide listener. The listener is only attached inside
     * showContent, so it never sees this field unset.
     */
    private TaskProofDataController proofDataController;

    private static final String ARG_TASK;

    static {
        ajc$preClinit();
        // The bundle key is the simple class name of Task. The Task constructor and handleBack
        // must use this same key for the parcelable to be found.
        ARG_TASK = Task.class.getSimpleName();
    }

    // Join point descriptors for the tracked methods, used by the woven tracker aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("TaskProofController.java", TaskProofController.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackBackPop", "com.galdalin.driver2.features.orderproof.TaskProofController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "ignored", "", "boolean"), 188);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "slideFinishPOP",
                "com.galdalin.driver2.features.orderproof.TaskProofController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "ignored", "", "boolean"), 194);
    }

    /**
     * Puts the task into a bundle under ARG_TASK, so it can be restored through the Bundle
     * constructor when the controller is recreated.
     */
    public TaskProofController(Task taskDetail) {
        this(new BundleBuilder().putParcelable(ARG_TASK, taskDetail).build());
    }

    public TaskProofController(Bundle args) {
        super(args);
    }

    @Override protected void onInit() {
        // With RETAIN_DETACH the view is kept while the controller is detached, so the bound views
        // and child router outlive a push and pop.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_order_proof;
    }

    @Override protected void onViewBound(View view) {
        bindPresenter(this, presenter);
        stuButton.setLabelText(R.string.order_slide_to_finsih);
        // The task is loaded only once the view is ready. The presenter then calls showContent,
        // which uses bound views and getChildRouter.
        Controllers.callWhenViewReady(this, () ->
                presenter.loadTask(getArgs()));

        // Each scroll event passes on only its direction. bindToLifecycle ends the stream with the
        // lifecycle, and errors go to ErrorHandler.
        rxBus.filteredObservable(EventOrderProofScroll.class)
                .map(EventOrderProofScroll::getDirection)
                .compose(bindToLifecycle())
                .forEach(direction -> {

                    // The animator is built only once. Its range runs from the top container's
                    // height at that moment to 16dp below the bottom of txtName; for example,
                    // 300px down to a bottom of 120px plus 48px on a 3x screen, which gives 168px.
                    // Later events only replay that same range in the given direction.
                    if (!valueAnimator.hasAnimator()) {
                        valueAnimator.set(new StatefulValueAnimator.Builder()
                                .values(topContainer.getHeight(), txtName.getBottom() + (int) Sizes.dp2px(16))
                                .listener(valueAnimator -> {
                                    // The listener can fire after the views are unbound, so it
                                    // checks for null before it resizes the container.
                                    if (topContainer != null) {
                                        topContainer.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                                        topContainer.requestLayout();
                                    }
                                }));
                    }

                    valueAnimator.start(direction);

                }, ErrorHandler::handleError);
    }

    @Override public void showContent(Task task) {
        // A new data controller replaces any earlier one as the root of the child router, so a
        // repeated showContent swaps out the proof form.
        proofDataController = new TaskProofDataController(task);
        getChildRouter(childContainer).setRoot(RouterTransaction.with(proofDataController));
        boolean isPickup = task.getTaskType() == TaskType.PICKUP;
        boolean isCod = Tasks.isShowingCod(task);
        TrackableTask trackableTask = new TrackableTask(task);
        txtName.setText(Tasks.getName(task));
        txtOrderToLabel.setText(isPickup
                ? R.string.order_order_to_pickup
                : R.string.order_order_to_dropoff);
        timerText.setTimeAndStart(Tasks.formatDeadline(task.getDeadline()));
        txtPaymentTypeLabel.setText(R.string.order_payment_type);
        // The text is always set, but for non-COD tasks the label and the value are hidden just
        // below, so only COD tasks show a payment type.
        txtPaymentType.setText(isCod ? DriverApp.appContext().getString(R.string.cod)
                : DriverApp.appContext().getString(R.string.order_wallet));
        if (!isCod) {
            txtPaymentType.setVisibility(View.GONE);
            txtPaymentTypeLabel.setVisibility(View.GONE);
        }
        // The report button and its divider appear only for a pickup first leg, the same check
        // handleBack uses.
        boolean isShowReport = Tasks.isPickupFirstleg(task);
        btnReport.setVisibility(isShowReport ? View.VISIBLE : View.GONE);
        reportDivider.setVisibility(isShowReport ? View.VISIBLE : View.GONE);
        stuButton.setOnUnlockListener(() -> {
            // The finish is tracked before the data controller submits. The button is then reset
            // so the user can slide again.
            slideFinishPOP(trackableTask);
            proofDataController.submit();
            stuButton.reset();
        });
        btnReport.setOnClickListener(view -> {
            navigator.showReportController(task, ReportType.PICKUP);
        });
    }

    @Override public void showPickupDeadline(Date time) {
        timerText.setTimeAndStart(time);
    }

    @Override public boolean handleBack() {
        // Reads the task from the arguments again rather than using the one shown, so back works
        // before loading ends. A missing task fails the precondition check.
        Task task = Preconditions.checkNotNull(getArgs().getParcelable(ARG_TASK));
        TrackableTask trackableTask = new TrackableTask(task);
        trackBackPop(trackableTask);
        boolean isPickupFirstleg = Tasks.isPickupFirstleg(task);
        // In Conductor, returning true means the back press is consumed, so back is blocked only
        // for a pickup first leg. The event is tracked either way.
        return isPickupFirstleg;
    }

    // Tracked through the tracker aspect; the returned online state is sent as the "is_online" attribute.
    @Attribute("is_online")
    @TrackEvent("click_back_proof")
    private boolean trackBackPop(@TrackableAttribute TrackableTask ignored) {
        try {
            // Builds the runtime join point from the static descriptor, with this controller as
            // both this and target and the task as the only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, ignored);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] os = {this, ignored, point};
            // The aspect gets a closure that holds the controller, task and join point. It records
            // the event and its attributes, then runs the body through the closure and returns the
            // boxed boolean.
            return Conversions.booleanValue(aspect.weaveJoinPointTrackEvent(new TaskProofController$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            // Any throwable from the aspect or the body is thrown again unchanged, even a checked
            // one.
            throw rethrow$(undeclared$);
        }
    }

    static final boolean trackBackPop_aroundBody0(TaskProofController ajc$this, TrackableTask ignored, JoinPoint point) {
        // The result, whether the device is online, is what the aspect records as "is_online". The
        // task and join point are not read here.
        return Utils.isOnline();
    }

    // Tracked through the tracker aspect; the returned online state is sent as the "is_online" attribute.
    @Attribute("is_online")
    @TrackEvent("slide_proof_finish")
    private boolean slideFinishPOP(@TrackableAttribute TrackableTask ignored) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, ignored);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] os = {this, ignored, point};
            return Conversions.booleanValue(aspect.weaveJoinPointTrackEvent(new TaskProofController$AjcClosure3(os)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean slideFinishPOP_aroundBody2(TaskProofController ajc$this, TrackableTask ignored,
            JoinPoint point) {
        // Same body as the back-press one. The returned online state becomes the "is_online"
        // attribute of the slide event.
        return Utils.isOnline();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass through
        // without being declared. The declared return type only lets callers write throw, because
        // the method never returns normally.
        throw (T) thrown;
    }

}

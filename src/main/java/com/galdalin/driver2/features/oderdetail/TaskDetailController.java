/*
 * Shows one pickup or drop-off task on a Conductor screen. The task travels in the argument
 * Bundle, onViewBound binds the injected presenter and asks it to load that task, and the
 * presenter answers through the TaskDetailView callbacks, chiefly showContent. showContent
 * restyles the screen for the task's deadline mode and installs call, SMS, slide-to-unlock, amount
 * and map handlers that call back into the presenter. Each handler first reports an analytics
 * event through a private track method. That method routes its empty or tiny body through
 * TrackerAspect, using a static join point built once at class load and a matching closure class.
 */
package com.galdalin.driver2.features.oderdetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver.data.utils.tasks.DeadlineMode;
import com.galdalin.driver.data.utils.tasks.TaskDeadlineExtension;
import com.galdalin.driver.data.utils.tasks.TaskExtension;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.PhoneUtils;
import com.galdalin.driver2.utils.Tasks;
import com.galdalin.driver2.utils.Utils;
import com.galdalin.driver2.utils.analytics.model.TrackableTask;
import com.galdalin.driver2.utils.maps.GoogleMaps;
import com.galdalin.driver2.utils.tasks.DeadlineModeResourceProvider;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.OrderInfoView;
import com.galdalin.driver2.views.StuButton;
import com.galdalin.driver2.views.TimerText;
import com.google.android.gms.maps.model.LatLng;
import com.orhanobut.tracklytics.Attribute;
import com.orhanobut.tracklytics.FixedAttribute;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackableAttribute;
import com.orhanobut.tracklytics.TrackerAspect;

import dagger.Lazy;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@FixedAttribute(key = "screen_name", value = "Task Detail")
public class TaskDetailController extends AbsDriverController implements TaskDetailView {

    // Static join points for the woven tracking methods
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;

    /**
     * Set by TaskDetailController_MembersInjector during onSetupComponent, and it must be set
     * before onViewBound binds and uses it.
     */
    @Inject TaskDetailPresenter presenter;
    /**
     * Lazy, so the progress dialog provider is only obtained on the first showLoading call and is
     * then reused.
     */
    @Inject Lazy<ProgressProvider> dialogLazy;

    @BindView(R.id.btn_close) ImageButton btnClose;
    @BindView(R.id.txt_amount_label) TextView txtAmountLabel;
    @BindView(R.id.txt_amount) TextView txtAmount;
    @BindView(R.id.btn_amount) View btnAmount;
    @BindView(R.id.txt_distance_label) TextView txtDistanceLabel;
    @BindView(R.id.txt_distance) TextView txtDistance;
    @BindView(R.id.img_amount_arrow) ImageView imgAmountArrow;
    @BindView(R.id.timer) TimerText txtTimer;
    @BindView(R.id.txt_time_label) TextView txtTimeLabel;
    @BindView(R.id.btn_call) Button btnCall;
    @BindView(R.id.btn_sms) Button btnSms;
    @BindView(R.id.txt_order_to_label) TextView txtOrderToLabel;
    @BindView(R.id.order_info) OrderInfoView orderInfoView;
    @BindView(R.id.container) ScrollView container;
    @BindView(R.id.img_location_arrow) ImageView imgLocationArrow;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_payment_label) TextView txtPaymentTypeLabel;
    @BindView(R.id.txt_payment_type) TextView txtPaymentType;
    @BindView(R.id.attempt_container) View attemptContainer;
    @BindView(R.id.txt_report_attempt_label) TextView txtReportAttemptLabel;
    @BindView(R.id.txt_report_attempt) TextView txtReportAttempt;
    @BindView(R.id.viewDividerMap) View viewDividerMap;
    @BindView(R.id.check_map_container) ViewGroup checkMapContainer;
    @BindView(R.id.txt_mark_map_label) TextView txtMarkMapLabel;
    @BindView(R.id.txt_mark_map) TextView txtMarkMap;
    /**
     * Slide-to-unlock control: its unlock listener starts the order, and its slide listener keeps
     * the ScrollView from taking the gesture.
     */
    @BindView(R.id.stubutton) StuButton stuButton;

    static {
        // Runs once when the class loads, so all five static join point parts exist before any
        // track method builds a join point from them; until then they are null.
        ajc$preClinit();
    }

    /**
     * Builds one static part per private track method. Each part records the method name, the
     * declaring class, its single TrackableTask parameter and its return type. The recorded
     * parameter name is task for trackPackageClick and ignored for the others, matching their
     * declarations.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TaskDetailController.java", TaskDetailController.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackFinishTask",
                "com.galdalin.driver2.features.oderdetail.TaskDetailController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "ignored", "", "boolean"), 271);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackCall", "com.galdalin.driver2.features.oderdetail.TaskDetailController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "ignored", "", "void"), 277);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackSms", "com.galdalin.driver2.features.oderdetail.TaskDetailController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "ignored", "", "void"), 282);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackCheckLocation",
                "com.galdalin.driver2.features.oderdetail.TaskDetailController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "ignored", "", "void"), 287);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackPackageClick",
                "com.galdalin.driver2.features.oderdetail.TaskDetailController",
                "com.galdalin.driver2.utils.analytics.model.TrackableTask", "task", "", "void"), 292);
    }

    /**
     * Stores the task in the argument Bundle under Task's simple class name; getArgs() later hands
     * that Bundle to presenter.loadTask.
     */
    public TaskDetailController(Task task) {
        this(new BundleBuilder().putParcelable(Task.class.getSimpleName(), task).build());
    }

    /**
     * RETAIN_DETACH asks Conductor to keep this controller's view when it is detached rather than
     * drop it.
     */
    public TaskDetailController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * Fills presenter and dialogLazy through the component, which must happen before onViewBound
     * touches presenter.
     */
    @Override protected void onSetupComponent() {
        component().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_order_detail;
    }

    @Override protected void onViewBound(View view) {

        // Binding comes before loadTask, so the presenter already holds this view when the load
        // starts and can answer through showContent, showDistance or showError.
        bindPresenter(this, presenter);
        presenter.loadTask(getArgs());

        // While the slider is dragged the listener gets true and tells the ScrollView not to
        // intercept the touch stream, so the horizontal slide is not taken as a scroll; false
        // gives scrolling back.
        stuButton.setOnSlideListener(b -> container.requestDisallowInterceptTouchEvent(b));
    }

    /**
     * One arrow resource is shared by both arrow images and one text color by all the listed
     * labels, so a mode change switches them together along with the background, slider color and
     * close icon.
     */
    private void setDeadlineMode(DeadlineMode deadline) {

        // Arrow
        int imgArrowRes = DeadlineModeResourceProvider.getArrowImage(deadline);
        imgAmountArrow.setImageResource(imgArrowRes);
        imgLocationArrow.setImageResource(imgArrowRes);

        container.setBackgroundResource(DeadlineModeResourceProvider.getBackgroundDetail(deadline));
        stuButton.setStuButtonBackgroundResource(DeadlineModeResourceProvider.getStubuttonColor(deadline));
        btnClose.setImageResource(DeadlineModeResourceProvider.getButtonCloseDetail(deadline));
        final int color = DeadlineModeResourceProvider.getTextColor(deadline);
        txtAmount.setTextColor(color);
        txtAmountLabel.setTextColor(color);
        txtDistance.setTextColor(color);
        txtDistanceLabel.setTextColor(color);
        txtOrderToLabel.setTextColor(color);
        txtName.setTextColor(color);
        txtPaymentType.setTextColor(color);
        txtPaymentTypeLabel.setTextColor(color);
        txtReportAttempt.setTextColor(color);
        txtReportAttemptLabel.setTextColor(color);
        txtTimeLabel.setTextColor(color);
        orderInfoView.setAllTextColor(color);
        stuButton.setLabelColor(color);
        txtMarkMap.setTextColor(color);
        txtMarkMapLabel.setTextColor(color);
    }

    @OnClick void onCloseClick() {
        popCurrentController();
    }

    /**
     * Called by the presenter with the loaded task. Every handler installed here captures this
     * task and, except the amount click, the shared trackableTask, so a later call replaces all
     * handlers with ones for the new task.
     */
    @Override public void showContent(Task task) {
        final DeadlineMode deadline = TaskDeadlineExtension.getDeadlineMode(task);
        setDeadlineMode(deadline);

        final boolean isPickUp = task.getTaskType() == TaskType.PICKUP;

        final TripType tripType = TaskExtension.getTripType(task);
        final boolean isInsurance = Tasks.isShowingCod(task);
        // Reused by the call, SMS, unlock and map tracking; the amount click builds a fresh
        // TrackableTask on each click instead.
        final TrackableTask trackableTask = new TrackableTask(task);
        stuButton.setLabelText(tripType, isPickUp);
        orderInfoView.setTask(task);
        orderInfoView.setDetailMode();
        txtName.setText(Tasks.getName(task));
        txtTimer.setTimeAndStart(Tasks.formatDeadline(task.getDeadline()));
        txtOrderToLabel.setText(isPickUp
                ? R.string.order_order_to_pickup : R.string.order_order_to_dropoff);
        // Pickups and last legs show the full order size, while a drop-off that is not the last
        // leg shows the size left after pickup.
        final String orderSize = Tasks.isLastLeg(task) || isPickUp
                ? Tasks.getOrderSize(task) : Tasks.getOrderSizeAfterPickUp(task);
        txtAmount.setText(orderSize);

        // Read once here, so both the call and SMS handlers use the address as it was when
        // showContent ran.
        final String phoneNumber = Tasks.getPhoneNumber(task.getAddress());
        // Calls go through contactPerson with isCall true, which tracks, dials, then marks
        // contact.
        btnCall.setOnClickListener(v -> contactPerson(phoneNumber, trackableTask, true));
        // SMS repeats contactPerson's three steps inline but passes the Task itself to
        // markHaveContactUserIfNeeded.
        btnSms.setOnClickListener(v -> {
            trackSms(trackableTask);
            PhoneUtils.sms(phoneNumber);
            presenter.markHaveContactUserIfNeeded(task);
        });

        // The reset comes first so the slider returns to its start. The order is started next, and
        // the finish event with its online flag is tracked last.
        stuButton.setOnUnlockListener(() -> {
            stuButton.reset();
            presenter.startOrder(task);
            trackFinishTask(trackableTask);
        });

        btnAmount.setOnClickListener(v -> {
            trackPackageClick(new TrackableTask(task));
            presenter.showAmount(task);
        });

        txtPaymentTypeLabel.setText(
                isInsurance ? R.string.order_payment_type_cod : R.string.order_payment_type);
        // For COD, toBlocking().first() waits on the calling thread until the Observable emits,
        // and throws if it completes without emitting.
        txtPaymentType.setText(
                isInsurance ? Tasks.getTotalCodValue(task).toBlocking().first()
                        : DriverApp.appContext().getString(R.string.order_wallet));
        // The payment label and value are visible only for COD tasks; for any other task both are
        // gone.
        txtPaymentType.setVisibility(isInsurance ? View.VISIBLE : View.GONE);
        txtPaymentTypeLabel.setVisibility(isInsurance ? View.VISIBLE : View.GONE);

        // A count above zero shows the attempt row and the map divider. For example, 2 attempts
        // shows the row with text formatted from "2", while 0 hides both and leaves the attempt
        // text unset.
        final boolean isAlreadyReported = task.getTotalUserOrderAttempt() > 0;
        attemptContainer.setVisibility(isAlreadyReported ? View.VISIBLE : View.GONE);
        viewDividerMap.setVisibility(isAlreadyReported ? View.VISIBLE : View.GONE);

        // dim check map button if lat/ lng is {0.0, 0.0}
        final Address address = task.getAddress();
        // Only the exact pair (0.0, 0.0) counts as missing; a point such as (0.0, 106.8) still
        // counts as a location and keeps full opacity.
        final boolean hasLatLong =
                !((address.getLatitude() == 0.0) && (address.getLongitude() == 0.0));
        checkMapContainer.setAlpha(hasLatLong ? 1.0f : 0.4f);
        // The check-location event is tracked on every click, even when there is no location and
        // only the error toast appears.
        checkMapContainer.setOnClickListener(v -> {
            trackCheckLocation(trackableTask);
            if (hasLatLong) {
                presenter.showGoogleMap(task);
            } else {
                Toasts.show(R.string.error_no_lat_lng_map);
            }
        });

        if (isAlreadyReported) {
            txtReportAttempt.setText(DriverApp.appContext().getString(R.string.report_number_of_attempt,
                    String.valueOf(task.getTotalUserOrderAttempt())));
        }
    }

    /**
     * Reports click_call with the task as a trackable attribute. It builds a join point from
     * ajc$tjp_1 and a state array ordered as TaskDetailController$AjcClosure3 reads it
     * (controller, task, join point), then passes the linked closure to TrackerAspect, which runs
     * the empty body.
     */
    @TrackEvent("click_call")
    private void trackCall(@TrackableAttribute TrackableTask ignored) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, ignored);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, ignored, point};
            aspect.weaveJoinPointTrackEvent(new TaskDetailController$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged; the throw keyword only marks that
            // rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    /**
     * The body is empty because the event itself is the only effect, so the closure's run returns
     * null.
     */
    static final void trackCall_aroundBody2(TaskDetailController controller, TrackableTask task, JoinPoint point) {
    }

    /**
     * Same pattern as trackCall for click_sms, using ajc$tjp_2 and
     * TaskDetailController$AjcClosure5.
     */
    @TrackEvent("click_sms")
    private void trackSms(@TrackableAttribute TrackableTask ignored) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, ignored);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, ignored, point};
            aspect.weaveJoinPointTrackEvent(new TaskDetailController$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void trackSms_aroundBody4(TaskDetailController controller, TrackableTask task, JoinPoint point) {
    }

    /**
     * Tracks before starting the phone action, then marks contact using the Task unwrapped from
     * the TrackableTask.
     */
    private void contactPerson(String phoneNumber, TrackableTask task, boolean isCall) {
        if (isCall) {
            trackCall(task);
            PhoneUtils.call(phoneNumber);
        } else {
            trackSms(task);
            PhoneUtils.sms(phoneNumber);
        }

        presenter.markHaveContactUserIfNeeded(task.getTask());
    }

    /**
     * Same pattern for click_check_location, using ajc$tjp_3 and TaskDetailController$AjcClosure7.
     */
    @TrackEvent("click_check_location")
    private void trackCheckLocation(@TrackableAttribute TrackableTask ignored) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, ignored);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, ignored, point};
            aspect.weaveJoinPointTrackEvent(new TaskDetailController$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void trackCheckLocation_aroundBody6(TaskDetailController controller, TrackableTask task,
            JoinPoint point) {
    }

    @Attribute("is_online")
    @TrackEvent("slide_task_detail_finish")
    private boolean trackFinishTask(@TrackableAttribute TrackableTask ignored) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, ignored);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, ignored, point};
            return Conversions.booleanValue(aspect.weaveJoinPointTrackEvent(
                    new TaskDetailController$AjcClosure1(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Connectivity is read when the slider unlocks, after presenter.startOrder has already been
     * called.
     */
    static final boolean trackFinishTask_aroundBody0(TaskDetailController controller, TrackableTask task,
            JoinPoint point) {
        return Utils.isOnline();
    }

    /**
     * Uses ajc$tjp_4 and TaskDetailController$AjcClosure9 for click_package_amount; each amount
     * click passes a freshly built TrackableTask.
     */
    @TrackEvent("click_package_amount")
    private void trackPackageClick(@TrackableAttribute TrackableTask task) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, task);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, task, point};
            aspect.weaveJoinPointTrackEvent(new TaskDetailController$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void trackPackageClick_aroundBody8(TaskDetailController controller, TrackableTask task,
            JoinPoint point) {
        // only track for event
    }

    @Override public void showError(Throwable throwable) {
        Toasts.showError(throwable);
    }

    /**
     * The first dialogLazy.get() creates the ProgressProvider, and later calls return the same
     * one, so show(false) reaches the dialog that show(true) opened.
     */
    @Override public void showLoading(boolean isShow, int resultCode) {
        dialogLazy.get().show(isShow);
    }

    @Override public void showDistance(String distance) {
        txtDistance.setText(distance);
    }

    @Override public void navigateToGoogleMaps(LatLng origin, LatLng destination) {
        // Hands both points to GoogleMaps together with the activity this controller is attached
        // to at the time of the call.
        GoogleMaps.navigateToGoggleMap(getActivity(), origin, destination);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable passes the
        // throws clause unchecked. The cast is erased, and the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

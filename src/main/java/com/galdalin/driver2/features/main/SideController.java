/*
 * Runs the side-menu screen: it binds views, forwards user actions to SidePresenter and implements
 * SideView so the presenter can push results back. The three tracked methods, changeAvailability,
 * onLogoutClick and trackClick, do no work themselves. Each packs a join point and its arguments
 * into a closure for TrackerAspect, which records the event and calls the matching static Body
 * method. A menu click posts an EventSideMenuSelected on the RxBus, records the action and moves
 * the highlight among the menu buttons.
 */
package com.galdalin.driver2.features.main;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.events.EventSideMenuSelected;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.Toasts;
import com.galdalin.driver2.views.DriverSwitch;
import com.orhanobut.tracklytics.Attribute;
import com.orhanobut.tracklytics.FixedAttribute;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackerAspect;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * Tracked events from this class carry screen_name set to Side Menu as a fixed attribute.
 */
@FixedAttribute(key = "screen_name", value = "Side Menu")
public class SideController extends AbsDriverController implements SideView {

    // Join points handed to the tracking aspect; the last argument is the source line.
    private static final JoinPoint.StaticPart CHANGE_AVAILABILITY_JOIN_POINT;
    private static final JoinPoint.StaticPart LOGOUT_CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart TRACK_CLICK_JOIN_POINT;

    static {
        Factory factory = new Factory("SideController.java", SideController.class);
        CHANGE_AVAILABILITY_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "changeAvailability", "com.galdalin.driver2.features.main.SideController",
                        "boolean", "isAvailable", "", "void"), 98);
        LOGOUT_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onLogoutClick", "com.galdalin.driver2.features.main.SideController", "", "",
                        "", "void"), 114);
        TRACK_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "trackClick", "com.galdalin.driver2.features.main.SideController",
                        "android.view.View", "view", "", "java.lang.String"), 136);
    }

    /**
     * Only these three buttons take part in highlighting; side_btn_cod is clicked through
     * onSideMenuClick but is not in this list.
     */
    @BindViews({R.id.side_btn_order_history, R.id.side_btn_order_list, R.id.side_btn_change_pass})
    List<View> menuButtons;
    @BindView(R.id.side_switch)
    DriverSwitch driverSwitch;
    @BindView(R.id.side_txt_version)
    TextView txtVersion;
    @BindView(R.id.side_img_profile)
    ImageView imgProfile;
    @BindView(R.id.side_text_profile_name)
    TextView lblNameDriver;
    @BindView(R.id.side_btn_referral_code)
    Button btnReferral;

    @Inject SidePresenter presenter;
    @Inject MainNavigator navigator;
    @Inject Lazy<ProgressProvider> dialogLazy;
    @Inject RxBus rxBus;

    /**
     * Theme resource id for the default selectable background, resolved once in the constructor
     * and put back on every unselected menu button.
     */
    private int selectableBackground;

    public SideController() {
        // Keeps the view when the controller is detached, so switch state and highlight survive.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        TypedValue outValue = new TypedValue();
        DriverApp.appContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        selectableBackground = outValue.resourceId;
    }

    @Override protected void onSetupComponent() {
        getActivityComponent().inject(SideController.this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_side_menu;
    }

    @Override protected void onViewBound(View view) {
        // Binding comes first because presenter callbacks go through getView(), and the next call
        // already starts a request that reports back here.
        bindPresenter(this, presenter);
        presenter.loadChangeDriverAvailability();
        // Each toggle by the user goes through the tracked changeAvailability with the switch's
        // new checked state.
        driverSwitch.setOnCheckChangeListener((compoundButton, b) -> changeAvailability(b));
        txtVersion.setText("2.8.6");
        presenter.setDataDriver(imgProfile, lblNameDriver);

        // With no referral code an alert icon is drawn at the button's right edge; otherwise
        // compound drawables are removed.
        if (Strings.isEmpty(presenter.getReferralCode()))
            btnReferral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_alert_referral_side_menu, 0);
        else
            btnReferral.setCompoundDrawables(null, null, null, null);
    }

    @TrackEvent("slide_availability") private void changeAvailability(@Attribute("is_available") boolean b) {
        try {
            JoinPoint point = Factory.makeJP(CHANGE_AVAILABILITY_JOIN_POINT, this, this, Conversions.booleanObject(b));
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, Conversions.booleanObject(b), point};
            // The aspect records slide_availability and runs the closure, which calls
            // changeAvailabilityBody with the unpacked state.
            aspect.weaveJoinPointTrackEvent(new SideController$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached only through the closure; the presenter sends the change and later reports the
     * confirmed value via updateDriverAvailability.
     */
    static void changeAvailabilityBody(SideController controller, boolean b, JoinPoint point) {
        controller.presenter.changeDriverAvailability(b);
    }

    @Override protected void onDetach(View view) {
        super.onDetach(view);
        presenter.detachView();
    }

    @TrackEvent("click_log_out") @OnClick void onLogoutClick() {
        try {
            JoinPoint point = Factory.makeJP(LOGOUT_CLICK_JOIN_POINT, this, this);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPointTrackEvent(new SideController$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Logout body reached through the closure; the presenter shows the loading dialog and later
     * calls showLogout on success.
     */
    static void logoutClickBody(SideController controller, JoinPoint point) {
        controller.presenter.logout();
    }

    @OnClick void onSideMenuClick(View view) {
        // getSideMenuEvent throws for any id other than the four menu buttons, stopping the click
        // before tracking and highlighting.
        rxBus.post(getSideMenuEvent(view));

        trackClick(view);

        // Every listed button is reset, then only the clicked one gets bg_menu_selected; a
        // side_btn_cod click clears all three and highlights nothing.
        Observable.from(menuButtons)
                .doOnNext(v1 -> v1.setBackgroundResource(selectableBackground))
                .filter(v -> v == view)
                .forEach(v -> v.setBackgroundResource(R.drawable.bg_menu_selected));
    }

    /**
     * The returned string becomes the action attribute of click_side_menu; the aspect gets it by
     * running trackClickBody.
     */
    @Attribute("action") @TrackEvent("click_side_menu") private String trackClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(TRACK_CLICK_JOIN_POINT, this, this, view);
            TrackerAspect aspect = TrackerAspect.aspectOf();
            Object[] state = {this, view, point};
            return (String) aspect.weaveJoinPointTrackEvent(new SideController$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Maps the clicked id to an action name; any id not listed leaves action null.
     */
    static String trackClickBody(SideController controller, View view, JoinPoint point) {
        int viewId = view.getId();
        String action = null;

        switch (viewId) {
            case R.id.side_btn_order_list:
                action = "click_my_task";
                break;
            case R.id.side_btn_order_history:
                action = "click_task_history";
                break;
            case R.id.side_btn_change_pass:
                action = "click_change_password";
                break;
            case R.id.side_btn_cod:
                action = "click_cod_menu";
                break;
        }

        return action;
    }

    @OnClick void onReferralButtonClick() {
        // Without a referral code the navigator shows the re-login referral screen; otherwise it
        // shows the stored code.
        if (Strings.isEmpty(presenter.getReferralCode())) navigator.showReLoginReferralCode();
        else navigator.showReferralCode(presenter.getReferralCode());
    }

    /**
     * Maps each menu button to a fixed index: order list 0, order history 1, change password 2,
     * side_btn_cod 3.
     */
    private EventSideMenuSelected getSideMenuEvent(View viewSelected) {
        switch (viewSelected.getId()) {
            case R.id.side_btn_order_list:
                return new EventSideMenuSelected(0);
            case R.id.side_btn_order_history:
                return new EventSideMenuSelected(1);
            case R.id.side_btn_change_pass:
                return new EventSideMenuSelected(2);
            case R.id.side_btn_cod:
                return new EventSideMenuSelected(3);
        }

        throw new IllegalStateException("Action undefined for: " + viewSelected);
    }

    @Override public void showLogout() {
        // Starts the login activity and then finishes the host activity, so the side menu is not
        // left behind it.
        startActivity(LoginActivity.getStartIntent(getActivity()));
        finishActivity();
    }

    @Override public void showLoading(boolean show) {
        // The progress provider is created only on the first get(); hiding also passes the logout
        // message.
        dialogLazy.get().showWithMessage(show, DriverApp.appContext().getString(R.string.logout_progress_message));
    }

    @Override public void updateDriverAvailability(boolean availability) {
        driverSwitch.setChecked(availability);
    }

    @Override public void showError(Throwable throwable) {
        Toasts.showError(throwable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw rethrow(t) so the branch
        // is seen as ending; the cast to T is erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }

}

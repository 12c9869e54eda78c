/*
 * Shows the onboarding screen with the driver's name, a task progress bar and text, an
 * availability switch, and a slide-to-unlock button that leaves for the main screen. onStart
 * attaches the presenter and asks it for the task count and current availability. onStop detaches
 * it. Results come back through setRemainingOrder and updateDriverAvailability. Switch changes go
 * to the presenter. Each availability update runs through TrackerAspect under the
 * "slide_availability" event, and the aspect decides when the closure sets the switch.
 */
package com.galdalin.driver2.features.onboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.views.DriverSwitch;
import com.galdalin.driver2.views.StuButton;
import com.orhanobut.tracklytics.Attribute;
import com.orhanobut.tracklytics.TrackEvent;
import com.orhanobut.tracklytics.TrackerAspect;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OnboardingActivity extends AbsDriverAct implements OnboardingView {

  /**
   * Static description of the updateDriverAvailability execution, set once by ajc$preClinit when
   * the class loads and shared by every join point built in that method.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  @BindView(R.id.onboard_stu_button) StuButton stuButton;
  @BindView(R.id.onboard_switch_availibility) DriverSwitch switchAvailibility;
  @BindView(R.id.onboard_task_progress) ProgressBar progressTask;
  @BindView(R.id.onboard_txt_work_count) TextView onProgressText;
  @BindView(R.id.onboard_txt_name) TextView txtDriverName;
  @Inject OnboardingPresenter presenter;
  @Inject UserStore store;

  static {
    ajc$preClinit();
  }

  // Static join point describing updateDriverAvailability for the tracking aspect
  private static void ajc$preClinit() {
    Factory factory = new Factory("OnboardingActivity.java", OnboardingActivity.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "updateDriverAvailability",
            "com.galdalin.driver2.features.onboard.OnboardingActivity", "boolean", "isAvailable", "", "void"), 75);
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, OnboardingActivity.class));
  }

  @Override protected void onStart() {
    super.onStart();
    // The view has to be attached before the two loads below, so that their results have a view to
    // reach.
    presenter.attachView(this);
    presenter.getNumberOfTaskRemaining();
    presenter.loadDriverAvailability();
  }

  @Override protected void onStop() {
    super.onStop();
    presenter.detachView();
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_onboard;
  }

  @Override public void onViewCreated(Bundle savedInstanceState) {
    // Injection has to happen first, because the listeners and the name lookup below read
    // presenter and store.
    getComponent().inject(this);
    stuButton.setOnUnlockListener(() -> {
      finish();
      MainActivity.start(this, 0);
    });

    switchAvailibility.setOnCheckChangeListener((button, isChecked) -> {
      presenter.changeDriverAvailability(isChecked);
    });
    progressTask.setVisibility(View.GONE);

    // String.valueOf turns a null first name into the text "null" instead of throwing.
    txtDriverName.setText(getString(R.string.onboard_driver_name, String.valueOf(store.getUserProfile().getFirstName())));
  }

  /**
   * Real body of updateDriverAvailability, reached only through OnboardingActivity$AjcClosure1;
   * the join point argument is not read here.
   */
  static final void updateDriverAvailability_aroundBody0(OnboardingActivity ajc$this, boolean isAvailable,
      JoinPoint point) {
    ajc$this.switchAvailibility.setChecked(isAvailable);
  }

  // Runs the body through the tracking aspect so the event gets reported
  @Override @TrackEvent("slide_availability") public void updateDriverAvailability(@Attribute("is_available") boolean isAvailable) {
    try {
      // The join point carries the boxed isAvailable as its single argument, which the aspect can
      // read for the "is_available" attribute.
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, Conversions.booleanObject(isAvailable));
      TrackerAspect aspect = TrackerAspect.aspectOf();
      Object[] os = {this, Conversions.booleanObject(isAvailable), point};
      // The closure holds the state array, so the aspect can run the body at a time it chooses.
      aspect.weaveJoinPointTrackEvent(new OnboardingActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      // Any Throwable from the aspect, checked ones included, passes through rethrow$ unchanged.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * For example, progressOrder 3 and totalOrder 10 give a bar at 3 of 10, and the text is
   * formatted with "10".
   */
  @Override public void setRemainingOrder(int progressOrder, int totalOrder) {
    progressTask.setMax(totalOrder);
    progressTask.setProgress(progressOrder);

    onProgressText.setText(getString(R.string.order_task_left, String.valueOf(totalOrder)));
  }

  /**
   * The cast to T is unchecked, so a checked exception escapes without being wrapped; the
   * RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

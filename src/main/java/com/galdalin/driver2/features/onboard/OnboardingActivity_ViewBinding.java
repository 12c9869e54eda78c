/*
 * Looks up five views of an OnboardingActivity by resource id when the binding is constructed and
 * clears them on unbind. After unbind the binding holds no target, so a second unbind throws
 * IllegalStateException.
 */
package com.galdalin.driver2.features.onboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.DriverSwitch;
import com.galdalin.driver2.views.StuButton;

public class OnboardingActivity_ViewBinding<T extends OnboardingActivity> implements Unbinder {
  protected T target;

  public OnboardingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name goes into that error message.
    target.stuButton = Utils.findRequiredViewAsType(source, R.id.onboard_stu_button, "field 'stuButton'", StuButton.class);
    target.switchAvailibility = Utils.findRequiredViewAsType(source, R.id.onboard_switch_availibility, "field 'switchAvailibility'", DriverSwitch.class);
    target.progressTask = Utils.findRequiredViewAsType(source, R.id.onboard_task_progress, "field 'progressTask'", ProgressBar.class);
    target.onProgressText = Utils.findRequiredViewAsType(source, R.id.onboard_txt_work_count, "field 'onProgressText'", TextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.onboard_txt_name, "field 'txtDriverName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views from the layout.
    target.stuButton = null;
    target.switchAvailibility = null;
    target.progressTask = null;
    target.onProgressText = null;
    target.txtDriverName = null;

    // Clearing the target both releases the activity and marks the binding as used for the check
    // above.
    this.target = null;
  }
}

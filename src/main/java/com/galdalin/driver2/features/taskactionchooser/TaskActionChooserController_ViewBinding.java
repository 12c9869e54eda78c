/*
 * Connects TaskActionChooserController's click handlers to the container and to both chooser
 * buttons found in the given root view, and removes them in unbind. Both chooser buttons call
 * onChooserClick with the clicked view, which tells them apart by id. No view fields are assigned,
 * so unbind only clears the stored listener views and the target.
 */
package com.galdalin.driver2.features.taskactionchooser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class TaskActionChooserController_ViewBinding<T extends TaskActionChooserController> implements Unbinder {
  protected T target;

  private View view2131230730;

  private View view2131230729;

  private View view2131230728;

  public TaskActionChooserController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A tap on the container pops the controller; the container is looked up as required, so a
    // layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.action_chooser_container, "method 'onContainerClick'");
    view2131230730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_chooser_btn_success, "method 'onChooserClick'");
    view2131230729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button; onChooserClick compares its id with
        // action_chooser_btn_success.
        target.onChooserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_chooser_btn_fail, "method 'onChooserClick'");
    view2131230728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooserClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131230729.setOnClickListener(null);
    view2131230729 = null;
    view2131230728.setOnClickListener(null);
    view2131230728 = null;

    this.target = null;
  }
}

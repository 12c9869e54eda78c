/*
 * Assigns the loading bar's indicator, progress bar and caption views from the source view, and
 * clears them again on unbind.
 */
package com.galdalin.driver.uikit;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomTaskLoadingView_ViewBinding<T extends BottomTaskLoadingView> implements Unbinder {
  protected T target;

  public BottomTaskLoadingView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.cv_bottom_task_img_indicator, "field 'imgIndicator'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cv_bottom_sync_progress, "field 'progressBar'", ProgressBar.class);
    target.txtSyncProgress = Utils.findRequiredViewAsType(source, R.id.cv_bottom_sync_text, "field 'txtSyncProgress'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIndicator = null;
    target.progressBar = null;
    target.txtSyncProgress = null;

    this.target = null;
  }
}

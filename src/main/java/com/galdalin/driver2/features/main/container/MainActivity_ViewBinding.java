/*
 * Wires MainActivity's container, overlay container and offline-mode TextView from the source view
 * when constructed. unbind sets all three fields back to null and drops the target. The fields
 * hold these views only between construction and unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.galdalin.driver2.features.main.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

/**
 * Binds the main screen's two router containers and the offline banner; each lookup throws if the
 * id is missing or has another view type.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'container'", ViewGroup.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_overlay_container, "field 'overlayContainer'", ViewGroup.class);
    target.txtOfflineMode = Utils.findRequiredViewAsType(source, R.id.txtOfflineMode, "field 'txtOfflineMode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that touches these fields gets null.
    target.container = null;
    target.overlayContainer = null;
    target.txtOfflineMode = null;

    this.target = null;
  }
}

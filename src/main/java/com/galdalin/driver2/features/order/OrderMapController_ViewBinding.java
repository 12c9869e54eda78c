/*
 * Butter Knife binding for the map layout that assigns the detail container, loading bar and error
 * view into the controller. It routes clicks on the current location button, which has no field,
 * to onCurrentLocationClick. unbind reverses this, and a second call throws.
 */
package com.galdalin.driver2.features.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;
import com.galdalin.driver2.views.ErrorView;

// Generated code from Butter Knife. Do not modify!
public class OrderMapController_ViewBinding<T extends OrderMapController> implements Unbinder {
  protected T target;

  private View currentLocationView;

  public OrderMapController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.order_map_marker_detail_container, "field 'childContainer'", ViewGroup.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.order_map_pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.order_map_error_view, "field 'errorView'", ErrorView.class);
    // The button is kept only in this binding and not in the controller, so unbind can still reach
    // it to clear its listener.
    view = Utils.findRequiredView(source, R.id.order_map_btn_current_location, "method 'onCurrentLocationClick'");
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the bound flag and is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.childContainer = null;
    target.pbLoading = null;
    target.errorView = null;

    currentLocationView.setOnClickListener(null);
    currentLocationView = null;

    this.target = null;
  }
}

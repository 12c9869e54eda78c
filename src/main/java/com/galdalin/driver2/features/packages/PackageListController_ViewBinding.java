/*
 * Looks up the controller's views by id inside the inflated layout, assigns them to its fields,
 * and wires the Done and close buttons to onDoneClick and onCloseClick. unbind undoes all of this
 * and may run only once.
 */
package com.galdalin.driver2.features.packages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class PackageListController_ViewBinding<T extends PackageListController> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept so unbind can detach those listeners.
   */
  private View view2131231130;

  private View view2131231129;

  public PackageListController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.package_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.package_txt_caption, "field 'txtCaption'", TextView.class);
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.package_child_container, "field 'childContainer'", ViewGroup.class);
    // The Done button is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.package_btn_done, "field 'btnDone' and method 'onDoneClick'");
    target.btnDone = view;
    view2131231130 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // The close button is never stored on the controller; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.package_btn_close, "method 'onCloseClick'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.txtCaption = null;
    target.childContainer = null;
    target.btnDone = null;

    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;

    this.target = null;
  }
}

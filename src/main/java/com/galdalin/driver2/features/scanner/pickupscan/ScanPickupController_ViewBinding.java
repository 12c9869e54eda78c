/*
 * ButterKnife binding for the scan controller. The constructor looks up each bound view in the
 * inflated layout, casts it to the field's type and wires three click handlers through debouncing
 * listeners. The clickable views are kept in their own fields so that unbind can detach the
 * listeners and null every view field on the controller.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanPickupController_ViewBinding<T extends ScanPickupController> implements Unbinder {
  protected T target;

  /**
   * Flash button, kept so unbind can clear its listener.
   */
  private View view2131231193;

  /**
   * Item list button, kept so unbind can clear its listener.
   */
  private View view2131231194;

  /**
   * Submit button, kept so unbind can clear its listener.
   */
  private View view2131231195;

  @UiThread
  public ScanPickupController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout, and the quoted text names
    // the field or method in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.scan_pickup_toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredView(source, R.id.scan_pickup_container, "field 'container'");
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scan_pickup_scanner_view, "field 'scannerView'", ZXingScannerView.class);
    target.inpAwb = Utils.findRequiredViewAsType(source, R.id.scan_pickup_inp_awb, "field 'inpAwb'", EditText.class);
    // One view serves both the btnFlash field and the onFlashClick handler, so it is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.scan_pickup_btn_flash, "field 'btnFlash' and method 'onFlashClick'");
    target.btnFlash = Utils.castView(view, R.id.scan_pickup_btn_flash, "field 'btnFlash'", ImageButton.class);
    view2131231193 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the controller's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashClick();
      }
    });
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.scan_pickup_child_container, "field 'childContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.scan_pickup_btn_item_list, "method 'onItemListClick'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_pickup_btn_submit, "method 'onSubmitClick'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.container = null;
    target.scannerView = null;
    target.inpAwb = null;
    target.btnFlash = null;
    target.childContainer = null;

    // Listeners are cleared before the references are dropped, because clearing them needs the
    // view fields still set.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;

    this.target = null;
  }
}

/*
 * Binds DrivingDirectionActivity's views from a root view. The constructor looks up the web view
 * and the close button and routes the button's click to onCloseClick; unbind undoes both.
 */
package com.galdalin.driver2.features.orderstart;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class DrivingDirectionActivity_ViewBinding<T extends DrivingDirectionActivity> implements Unbinder {
  protected T target;

  private View view2131230842;

  public DrivingDirectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.driver_direction_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.driver_direction_btn_close, "method 'onCloseClick'");
    view2131230842 = view;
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
    // unbind may run only once; a second call finds target null and throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    // Clearing the listener drops the anonymous class's hold on target, so the button no longer
    // keeps the activity reachable.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;

    this.target = null;
  }
}

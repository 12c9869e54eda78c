/*
 * Butter Knife binding that looks up the eight views of the finish layout, casts each one to its
 * field type and assigns it into the controller. It also attaches a click listener on the close
 * button that calls onCloseClick. unbind nulls every field and the listener and then clears
 * target, so a second unbind throws.
 */
package com.galdalin.driver2.features.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

// Generated code from Butter Knife. Do not modify!
public class OrderFinishController_ViewBinding<T extends OrderFinishController> implements Unbinder {
  protected T target;

  private View btnCloseView;

  public OrderFinishController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that message.
    target.pbTask = Utils.findRequiredViewAsType(source, R.id.order_finish_progress, "field 'pbTask'", ProgressBar.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.order_finish_progress_loading, "field 'pbLoading'", ProgressBar.class);
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.order_finish_text_counter, "field 'txtCounter'", TextView.class);
    target.counterContainer = Utils.findRequiredViewAsType(source, R.id.order_finish_conter_container, "field 'counterContainer'", ViewGroup.class);
    target.starsContainer = Utils.findRequiredViewAsType(source, R.id.order_finish_stars_container, "field 'starsContainer'", ViewGroup.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.order_finish_background_container, "field 'backgroundView'", ViewGroup.class);
    target.txtCaptionFinish = Utils.findRequiredViewAsType(source, R.id.order_finish_board_caption, "field 'txtCaptionFinish'", TextView.class);
    // The close button is fetched once as a plain View for the listener and then cast for the
    // field, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.order_finish_btn_close, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = Utils.castView(view, R.id.order_finish_btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls onCloseClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbTask = null;
    target.pbLoading = null;
    target.txtCounter = null;
    target.counterContainer = null;
    target.starsContainer = null;
    target.backgroundView = null;
    target.txtCaptionFinish = null;
    target.btnClose = null;

    // The listener captures target, so it is detached together with the field references.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}

/*
 * Binds an ImagePickerController's view fields to views found in a source view by resource id, and
 * routes debounced clicks on the content image to the controller's onImageClick. unbind reverses
 * this: it nulls every bound field, detaches the click listener and drops the target, so it must
 * follow the constructor and can run only once.
 */
package com.galdalin.driver2.features.imagepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ImagePickerController_ViewBinding<T extends ImagePickerController> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.imgContent so unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View imgContentView;

  public ImagePickerController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from source, so every id
    // bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.order_image_img_content, "field 'imgContent' and method 'onImageClick'");
    target.imgContent = Utils.castView(view, R.id.order_image_img_content, "field 'imgContent'", ImageView.class);
    imgContentView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // double tap triggers onImageClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.containerContent = Utils.findRequiredView(source, R.id.order_image_container_content, "field 'containerContent'");
    target.containerContentMultiple = Utils.findRequiredViewAsType(source, R.id.order_image_container_content_multiple, "field 'containerContentMultiple'", ViewGroup.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.order_image_txt_info, "field 'txtInfo'", TextView.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.order_image_txt_caption, "field 'txtCaption'", TextView.class);
    target.txtMultipleCaption = Utils.findRequiredViewAsType(source, R.id.order_image_txt_multiple_caption, "field 'txtMultipleCaption'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.order_image_pb_loading, "field 'progressBar'", ProgressBar.class);
    target.btnSubmit = Utils.findRequiredView(source, R.id.order_image_btn_done, "field 'btnSubmit'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgContent = null;
    target.containerContent = null;
    target.containerContentMultiple = null;
    target.txtInfo = null;
    target.txtCaption = null;
    target.txtMultipleCaption = null;
    target.progressBar = null;
    target.btnSubmit = null;

    imgContentView.setOnClickListener(null);
    imgContentView = null;

    this.target = null;
  }
}

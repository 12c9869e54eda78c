/*
 * Base for the picker's Parcelable props. handleProps dispatches on the concrete type: order props
 * go to the first function, and every other instance is cast to report props for the second.
 */
package com.galdalin.driver2.features.imagepicker;

import android.os.Parcelable;

import com.galdalin.driver.data.model.tasks.Task;

import rx.functions.Func1;

/**
 * Contains types of props used for image picker
 */
public abstract class ImagePickerProps implements Parcelable {
  abstract Task getTask();
  abstract boolean isMultipleImage();

  public <R> R handleProps(Func1<ImagePickerOrderProps, R> onOrderProps, Func1<ImagePickerReportProps, R> onReportProps) {
    return (this instanceof ImagePickerOrderProps)
      ? onOrderProps.call((ImagePickerOrderProps) this)
      : onReportProps.call((ImagePickerReportProps) this);
  }
}

/*
 * Carries the Task and OrderProofParameter for an order-proof photo across a Parcel, written and
 * read back in the same order. It turns on multiple-image mode only for a dropoff task on the last
 * leg.
 */
package com.galdalin.driver2.features.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.utils.Tasks;

public class ImagePickerOrderProps extends ImagePickerProps {
  /**
   * Rebuilds instances through the protected Parcel constructor; newArray supports typed arrays.
   */
  public static final Parcelable.Creator<ImagePickerOrderProps> CREATOR
      = new Parcelable.Creator<ImagePickerOrderProps>() {
    @Override
    public ImagePickerOrderProps createFromParcel(Parcel source) {
      return new ImagePickerOrderProps(source);
    }

    @Override
    public ImagePickerOrderProps[] newArray(int size) {
      return new ImagePickerOrderProps[size];
    }
  };
  private final Task task;
  private final OrderProofParameter parameter;

  public ImagePickerOrderProps(Task task, OrderProofParameter parameter) {
    this.task = task;
    this.parameter = parameter;
  }

  @Override
  public Task getTask() {
    return task;
  }

  public OrderProofParameter getParameter() {
    return parameter;
  }

  @Override
  boolean isMultipleImage() {
    // Both conditions must hold: a pickup task, or a dropoff that Tasks.isLastLeg rejects, gives
    // false.
    return Tasks.isLastLeg(task) && task.getTaskType() == TaskType.DROPOFF;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor must read the same two values in this order: task, then parameter.
    dest.writeParcelable(this.task, flags);
    dest.writeParcelable(this.parameter, flags);
  }

  protected ImagePickerOrderProps(Parcel in) {
    this.task = in.readParcelable(Task.class.getClassLoader());
    this.parameter = in.readParcelable(OrderProofParameter.class.getClassLoader());
  }
}

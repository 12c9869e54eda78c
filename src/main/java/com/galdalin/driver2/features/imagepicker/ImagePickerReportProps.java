/*
 * Parcelable props for the image picker's report flow, carrying the task plus either drop-off
 * proof statuses or a pickup reason id and time. Which constructor filled which fields decides the
 * branch taken by toReportParameter, while isPickupReport decides by the task's type alone. The
 * fields are written to and read from a Parcel in one fixed order, so writeToParcel and the Parcel
 * constructor must change together.
 */
package com.galdalin.driver2.features.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;

import java.util.Date;
import java.util.List;

public class ImagePickerReportProps extends ImagePickerProps {
    public static final Parcelable.Creator<ImagePickerReportProps> CREATOR = new Parcelable.Creator<ImagePickerReportProps>() {
        @Override
        public ImagePickerReportProps createFromParcel(Parcel source) {
            return new ImagePickerReportProps(source);
        }

        @Override
        public ImagePickerReportProps[] newArray(int size) {
            return new ImagePickerReportProps[size];
        }
    };
    private final Task task;
    private final int reasonId;
    private final String pickupTime;
    private final List<OrderProofStatus> statuses;

    /**
     * Drop-off form: reasonId becomes 0 and pickupTime null, so toReportParameter uses the
     * statuses.
     */
    public ImagePickerReportProps(Task task, List<OrderProofStatus> statuses) {
        /*
        for drop off
         */
        this.task = task;
        this.statuses = statuses;
        this.reasonId = 0;
        this.pickupTime = null;
    }

    /**
     * Pickup form: statuses stays null, so toReportParameter falls back to the task's orders
     * combined with this reason id.
     */
    public ImagePickerReportProps(Task task, int reasonId, String pickupTime) {
        /*
        For pickup
         */
        this.task = task;
        this.reasonId = reasonId;
        this.pickupTime = pickupTime;
        this.statuses = null;
    }

    boolean isPickupReport() {
        return task.getTaskType() == TaskType.PICKUP;
    }

    @Override
    public Task getTask() {
        return task;
    }

    @Override
    boolean isMultipleImage() {
        return false;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public List<OrderProofStatus> getStatuses() {
        return statuses;
    }

    /**
     * Example: props built with statuses give from(statuses, date, location), while props built
     * with reason 5 give from(task.getOrders(), 5, date, location).
     */
    public ReportBulkParameter toReportParameter(Date reportDate, DriverLocation location) {
        return statuses != null ?
                ReportBulkParameter.from(statuses, reportDate, location) :
                ReportBulkParameter.from(task.getOrders(), reasonId, reportDate, location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (task, reasonId, pickupTime, statuses) must match the reads in the Parcel
        // constructor.
        dest.writeParcelable(this.task, flags);
        dest.writeInt(this.reasonId);
        dest.writeString(this.pickupTime);
        dest.writeTypedList(this.statuses);
    }

    protected ImagePickerReportProps(Parcel in) {
        this.task = in.readParcelable(Task.class.getClassLoader());
        this.reasonId = in.readInt();
        this.pickupTime = in.readString();
        // A list written as null comes back as null from createTypedArrayList, so pickup props
        // keep null statuses after being restored.
        this.statuses = in.createTypedArrayList(OrderProofStatus.CREATOR);
    }
}

/*
 * Parcelable arguments for a report screen: the task, the report type, an optional user order, and
 * whether this is a pick report. The two factory methods set isPick together with the order. Task
 * reports have no order and isPick false, while pick reports carry an order and isPick true. When
 * there is no order, getOrderId gives -1 and the cod and banking flags are read from the task.
 * newBuilder copies an instance so that its type can be changed.
 */
package com.galdalin.driver2.features.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.utils.Tasks;

public class ReportProps implements Parcelable {

    public static ReportProps createTaskReport(final Task task, final ReportType reportType) {
        return new ReportProps(task, reportType, null, false);
    }

    public static ReportProps createPickReport(final Task task, UserOrder userOrder, final ReportType reportType) {
        return new ReportProps(task, reportType, userOrder, true);
    }

    /**
     * All fields are final. A changed copy is made through newBuilder.
     */
    private final Task taskDetail;
    private final ReportType reportType;
    private final UserOrder userOrder;
    private final boolean isPick;

    private ReportProps(Task task, ReportType reportType, UserOrder order, boolean isPick) {
        this.taskDetail = task;
        this.reportType = reportType;
        this.userOrder = order;
        this.isPick = isPick;
    }

    private ReportProps(Builder builder) {
        taskDetail = builder.taskDetail;
        reportType = builder.reportType;
        userOrder = builder.userOrder;
        isPick = builder.isPick;
    }

    public static Builder newBuilder(ReportProps copy) {
        Builder builder = new Builder();
        builder.taskDetail = copy.taskDetail;
        builder.reportType = copy.reportType;
        builder.userOrder = copy.userOrder;
        builder.isPick = copy.isPick;
        return builder;
    }

    public Task getTask() {
        return taskDetail;
    }

    public ReportType getReportType() {
        return reportType;
    }

    /**
     * Example: createTaskReport passes a null order, so this returns -1.
     */
    public int getOrderId() {
        return userOrder != null ? userOrder.getUserOrderID() : -1;
    }

    public boolean isPick() {
        return isPick;
    }

    public boolean isCod() {
        // When an order is present, its flags take priority over the task's.
        return userOrder != null ? userOrder.isCod() : Tasks.isCod(taskDetail);
    }

    public boolean isBanking() {
        return userOrder != null ? userOrder.isBanking() : Tasks.isBanking(taskDetail);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in the Parcel constructor: task, type ordinal, order,
     * then the isPick byte.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.taskDetail, flags);
        // A null type is written as -1; otherwise the enum ordinal is written, so PICKUP is
        // written as 3. Reordering ReportType would change how parcels that are already stored
        // read back.
        dest.writeInt(this.reportType == null ? -1 : this.reportType.ordinal());
        dest.writeParcelable(this.userOrder, flags);
        dest.writeByte(this.isPick ? (byte) 1 : (byte) 0);
    }

    protected ReportProps(Parcel in) {
        this.taskDetail = in.readParcelable(Task.class.getClassLoader());
        int tmpReportType = in.readInt();
        // -1 reads back as null. Any other int is used as an index into values().
        this.reportType = tmpReportType == -1 ? null : ReportType.values()[tmpReportType];
        this.userOrder = in.readParcelable(UserOrder.class.getClassLoader());
        this.isPick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReportProps> CREATOR = new Parcelable.Creator<ReportProps>() {
        @Override public ReportProps createFromParcel(Parcel source) {
            return new ReportProps(source);
        }

        @Override public ReportProps[] newArray(int size) {
            return new ReportProps[size];
        }
    };


    /**
     * The only setter is reportType. The constructor is private, so every Builder starts as a copy
     * made by newBuilder.
     */
    public static final class Builder {
        private Task taskDetail;
        private ReportType reportType;
        private UserOrder userOrder;
        private boolean isPick;

        private Builder() {
        }

        /**
         * Returns this so calls can be chained.
         */
        public Builder withReportType(ReportType reportType) {
            this.reportType = reportType;
            return this;
        }

        public ReportProps build() {
            return new ReportProps(this);
        }
    }
}

/*
 * Carries the list screen's settings: show-only mode, the pickup flag, an optional task and the
 * package statuses. Instances are built through Builder or read back from a Parcel. Two getters
 * derive their values from the task: the pickup state and whether the scan applies. The parcel
 * stores the raw flag, not the derived value.
 */
package com.galdalin.driver2.features.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.TripType;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.utils.Tasks;

import java.util.List;

public class PackageListProps implements Parcelable {

    //region Getter
    private final boolean isShowOnly;
    /**
     * Used only when no task is present; otherwise isPickUp() reads the task type.
     */
    private final boolean isPickUp;
    private final Task task;
    private final List<OrderProofStatus> statuses;

    public boolean isShowOnly() {
        return isShowOnly;
    }

    public boolean isPickUp() {
        // With a task of type PICKUP this returns true even if the flag was built as false; with a
        // null task it returns the flag.
        return task != null ? task.getTaskType() == TaskType.PICKUP : isPickUp;
    }

    public Task getTask() {
        return task;
    }

    public List<OrderProofStatus> getStatuses() {
        return statuses;
    }

    /**
     * True only for a non-null PICKUP task whose trip is FIRSTLEG; a null task always gives false.
     */
    public boolean isShowScan() {
        return task != null &&
                task.getTaskType() == TaskType.PICKUP &&
                Tasks.isTripType(task, TripType.FIRSTLEG);
    }
//endregion

    private PackageListProps(Builder builder) {
        isShowOnly = builder.isShowOnly;
        isPickUp = builder.isPickUp;
        task = builder.task;
        statuses = builder.statuses;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean isShowOnly;
        private boolean isPickUp;
        private Task task;
        private List<OrderProofStatus> statuses;

        private Builder() {
        }

        public Builder withIsShowOnly(boolean val) {
            isShowOnly = val;
            return this;
        }

        public Builder withIsPickUp(boolean val) {
            isPickUp = val;
            return this;
        }

        public Builder withTask(Task val) {
            task = val;
            return this;
        }

        /**
         * The list reference is kept as given, so later changes to it are visible through
         * getStatuses.
         */
        public Builder withStatuses(List<OrderProofStatus> val) {
            statuses = val;
            return this;
        }

        public PackageListProps build() {
            return new PackageListProps(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them; changing one
        // order without the other corrupts the values that are read back.
        dest.writeByte(this.isShowOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPickUp ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.task, flags);
        // A null list is written as a -1 marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.statuses);
    }

    protected PackageListProps(Parcel in) {
        this.isShowOnly = in.readByte() != 0;
        this.isPickUp = in.readByte() != 0;
        // Task's class loader is passed so the nested parcelable can be instantiated when it is
        // read back.
        this.task = in.readParcelable(Task.class.getClassLoader());
        this.statuses = in.createTypedArrayList(OrderProofStatus.CREATOR);
    }

    public static final Parcelable.Creator<PackageListProps> CREATOR = new Parcelable.Creator<PackageListProps>() {
        @Override
        public PackageListProps createFromParcel(Parcel source) {
            return new PackageListProps(source);
        }

        @Override
        public PackageListProps[] newArray(int size) {
            return new PackageListProps[size];
        }
    };
}

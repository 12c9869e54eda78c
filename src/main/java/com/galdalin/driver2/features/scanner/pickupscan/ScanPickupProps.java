/*
 * Parcelable holder for a pickup scan's task and its order proof statuses, passed to the
 * controller in its argument bundle.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.tasks.Task;

import java.util.List;

public class ScanPickupProps implements Parcelable {

    private final Task task;
    private final List<OrderProofStatus> statuses;

    public ScanPickupProps(Task task, List<OrderProofStatus> statuses) {
        this.task = task;
        this.statuses = statuses;
    }

    public Task getTask() {
        return task;
    }

    public List<OrderProofStatus> getStatuses() {
        return statuses;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The task is written before the statuses, and the Parcel constructor must read them in that
     * same order or each field reads the wrong data.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.task, flags);
        dest.writeTypedList(this.statuses);
    }

    protected ScanPickupProps(Parcel in) {
        this.task = in.readParcelable(Task.class.getClassLoader());
        // Rebuilds the list as an ArrayList through OrderProofStatus.CREATOR.
        this.statuses = in.createTypedArrayList(OrderProofStatus.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild props from a parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<ScanPickupProps> CREATOR = new Parcelable.Creator<ScanPickupProps>() {
        @Override public ScanPickupProps createFromParcel(Parcel source) {
            return new ScanPickupProps(source);
        }

        @Override public ScanPickupProps[] newArray(int size) {
            return new ScanPickupProps[size];
        }
    };
}

/*
 * Mutable per-order proof state: wraps a UserOrder with a completed flag and an optional reason
 * id, and can be passed between components as a Parcelable.
 */
package com.galdalin.driver.data.model.orderproof;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orders.UserOrder;

public class OrderProofStatus implements Parcelable {

    private UserOrder userOrder;

    private String reasonId;

    /**
     * False until setCompleted(true) is called.
     */
    private boolean isCompleted;

    public OrderProofStatus(UserOrder userOrder) {
        this.userOrder = userOrder;
    }

    /**
     * Returns the completed flag set by setCompleted; there is no separate accepted field.
     */
    public boolean isAccepted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        this.isCompleted = completed;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public UserOrder getUserOrder() {
        return userOrder;
    }

    /**
     * Leaves userOrder null, so callers of getUserOrder must handle that case.
     */
    public OrderProofStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the completed flag, the reason id, then the order; the Parcel constructor reads them
     * in this same order, which differs from the field declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isCompleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.reasonId);
        dest.writeParcelable(this.userOrder, flags);
    }

    protected OrderProofStatus(Parcel in) {
        this.isCompleted = in.readByte() != 0;
        this.reasonId = in.readString();
        this.userOrder = in.readParcelable(UserOrder.class.getClassLoader());
    }

    public static final Creator<OrderProofStatus> CREATOR = new Creator<OrderProofStatus>() {
        @Override
        public OrderProofStatus createFromParcel(Parcel source) {
            return new OrderProofStatus(source);
        }

        @Override
        public OrderProofStatus[] newArray(int size) {
            return new OrderProofStatus[size];
        }
    };
}

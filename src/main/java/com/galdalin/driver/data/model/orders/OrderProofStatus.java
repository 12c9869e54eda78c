/*
 * Pairs a numeric order status id with its status text, read from JSON and passed between Android
 * components in a Parcel.
 */
package com.galdalin.driver.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderProofStatus implements Parcelable {

    /**
     * Named status strings; this class never compares its own field against them.
     */
    public final static String ACCEPTED = "ACCEPTED";
    public final static String DELIVERED = "DELIVERED";

    @SerializedName("OrderStatusID")
    private int OrderStatusID;
    /**
     * The JSON key "OrderProofStatus" fills the field OrderStatus, which is read with getStatus
     * and written with setOrderStatus.
     */
    @SerializedName("OrderProofStatus")
    private String OrderStatus;

    public int getOrderStatusID() {
        return OrderStatusID;
    }

    public void setOrderStatusID(int OrderStatusID) {
        this.OrderStatusID = OrderStatusID;
    }

    public String getStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public OrderProofStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as an int and then a string, the same order the Parcel constructor reads.
        dest.writeInt(this.OrderStatusID);
        dest.writeString(this.OrderStatus);
    }

    protected OrderProofStatus(Parcel in) {
        this.OrderStatusID = in.readInt();
        this.OrderStatus = in.readString();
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

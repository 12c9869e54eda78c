/*
 * Wraps the numeric status id the server sends for an order, and lets it be passed as a Parcel or
 * serialized. The class stores the raw int; it does not check or map the value.
 */
package com.galdalin.driver.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server status of an order; 24 means the pickup was started, 25 that the driver arrived.
 */
public class OrderStatus implements Parcelable, Serializable {

    /**
     * 0 when the JSON has no OrderStatusID, since the field is a primitive.
     */
    @SerializedName("OrderStatusID")
    private int OrderStatusID;

    public int getOrderStatusID() {
        return OrderStatusID;
    }

    public OrderStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A single int; the Parcel constructor reads exactly one int back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderStatusID);
    }

    /**
     * Must stay in step with writeToParcel if fields are added.
     */
    protected OrderStatus(Parcel in) {
        this.OrderStatusID = in.readInt();
    }

    /**
     * Required by Parcelable under this exact name.
     */
    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return new OrderStatus(source);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}

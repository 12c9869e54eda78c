/*
 * Gson model for a response carrying a transaction id, an integer total and a nested
 * VirtualAccounts object, also Parcelable so it can be passed between Android components. Gson
 * fills the fields by their SerializedName keys. The Parcel path writes and reads string, int,
 * then the nested object, and both directions must keep that order.
 */
package com.galdalin.driver.data.model.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VaNumberResponse implements Parcelable {

    @SerializedName("TransactionID")
    private String TransactionID;

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    @SerializedName("TotalAmount")
    private int TotalAmount;

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }

    @SerializedName("VirtualAccounts")
    private VirtualAccounts VirtualAccounts;

    public VirtualAccounts getVirtualAccounts() {
        return VirtualAccounts;
    }

    public void setVirtualAccounts(VirtualAccounts virtualAccounts) {
        VirtualAccounts = virtualAccounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TransactionID);
        dest.writeInt(this.TotalAmount);
        // writeParcelable stores the nested object's class name before its content, and a null
        // VirtualAccounts is written as a null marker instead of failing.
        dest.writeParcelable(this.VirtualAccounts, flags);
    }

    public VaNumberResponse() {
    }

    protected VaNumberResponse(Parcel in) {
        this.TransactionID = in.readString();
        this.TotalAmount = in.readInt();
        // The class loader of VirtualAccounts is passed so the stored class name can be resolved
        // when unparcelling.
        this.VirtualAccounts = in.readParcelable(com.galdalin.driver.data.model.cod.VirtualAccounts.class.getClassLoader());
    }

    public static final Parcelable.Creator<VaNumberResponse> CREATOR = new Parcelable.Creator<VaNumberResponse>() {
        @Override
        public VaNumberResponse createFromParcel(Parcel source) {
            return new VaNumberResponse(source);
        }

        @Override
        public VaNumberResponse[] newArray(int size) {
            return new VaNumberResponse[size];
        }
    };
}

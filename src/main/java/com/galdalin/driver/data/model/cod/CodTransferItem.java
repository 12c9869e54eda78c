/*
 * Immutable transfer item holding a transaction id, an integer total amount and a number string,
 * created through its nested Builder or rebuilt from a Parcel. A Builder gathers values through
 * chained setters, and build() copies them into a new item. newBuilder(copy) preloads a Builder
 * from an existing item, so one field can be changed without touching the original. writeToParcel
 * and the Parcel constructor process the fields as string, int, string, in that order.
 */
package com.galdalin.driver.data.model.cod;

import android.os.Parcel;
import android.os.Parcelable;

public class CodTransferItem implements Parcelable {

    private final String TransactionID;
    private final int   TotalAmount;
    private final String  VaNumber;

    private CodTransferItem(Builder builder) {
        TransactionID = builder.TransactionID;
        TotalAmount = builder.TotalAmount;
        VaNumber = builder.VaNumber;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Field values are copied into a fresh Builder, so later setter calls change only the Builder
     * and never the item it came from.
     */
    public static Builder newBuilder(CodTransferItem copy) {
        Builder builder = new Builder();
        builder.TransactionID = copy.TransactionID;
        builder.TotalAmount = copy.TotalAmount;
        builder.VaNumber = copy.VaNumber;
        return builder;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public String getVaNumber() {
        return VaNumber;
    }

    public static final Parcelable.Creator<CodTransferItem> CREATOR = new Parcelable.Creator<CodTransferItem>() {
        @Override
        public CodTransferItem createFromParcel(Parcel source) {
            return new CodTransferItem(source);
        }

        @Override
        public CodTransferItem[] newArray(int size) {
            return new CodTransferItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TransactionID);
        dest.writeInt(this.TotalAmount);
        dest.writeString(this.VaNumber);
    }

    protected CodTransferItem(Parcel in) {
        this.TransactionID = in.readString();
        this.TotalAmount = in.readInt();
        this.VaNumber = in.readString();
    }

    public static final class Builder {
        private String TransactionID;
        private int TotalAmount;
        private String VaNumber;

        /**
         * Each field has two setters, a bare-name one and a with-prefixed one such as
         * withTotalAmount, and both assign the same field, so the two styles can be mixed in one
         * chain.
         */
        public Builder TransactionID(String val) {
            TransactionID = val;
            return this;
        }

        public Builder TotalAmount(int val) {
            TotalAmount = val;
            return this;
        }

        public Builder VaNumber(String val) {
            VaNumber = val;
            return this;
        }

        /**
         * Fields never set keep Java defaults, null for the strings and 0 for TotalAmount, because
         * build() performs no checks.
         */
        public CodTransferItem build() {
            return new CodTransferItem(this);
        }

        public Builder withTransactionID(String val) {
            TransactionID = val;
            return this;
        }

        public Builder withTotalAmount(int val) {
            TotalAmount = val;
            return this;
        }

        public Builder withVaNumber(String val) {
            VaNumber = val;
            return this;
        }
    }
}

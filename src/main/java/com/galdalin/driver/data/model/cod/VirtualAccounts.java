/*
 * Model of two account number strings, filled by Gson through their SerializedName keys and
 * carried across Android components as a Parcelable. Either string is null when its key is missing
 * from the response.
 */
package com.galdalin.driver.data.model.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VirtualAccounts implements Parcelable {

    @SerializedName("mandiri")
    private String mandiri;

    public String getMandiri() {
        return mandiri;
    }

    public void setMandiri(String mandiri) {
        this.mandiri = mandiri;
    }

    @SerializedName("alfamart")
    private String alfamart;

    public String getAlfamart() {
        return alfamart;
    }

    public void setAlfamart(String alfamart) {
        this.alfamart = alfamart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings are written and read in the same order. Because both are strings,
        // swapping the order on one side would exchange the values with no error.
        dest.writeString(this.mandiri);
        dest.writeString(this.alfamart);
    }

    public VirtualAccounts() {
    }

    protected VirtualAccounts(Parcel in) {
        this.mandiri = in.readString();
        this.alfamart = in.readString();
    }

    public static final Parcelable.Creator<VirtualAccounts> CREATOR = new Parcelable.Creator<VirtualAccounts>() {
        @Override
        public VirtualAccounts createFromParcel(Parcel source) {
            return new VirtualAccounts(source);
        }

        @Override
        public VirtualAccounts[] newArray(int size) {
            return new VirtualAccounts[size];
        }
    };
}

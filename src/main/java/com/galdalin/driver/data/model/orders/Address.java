/*
 * Holds the contact and position for one task stop, filled by Gson and passed between components
 * as a Parcel or with Java serialization. Coordinates are doubles; strings may be null when keys
 * are missing.
 */
package com.galdalin.driver.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a task takes place and who is met there; a coordinate of 0 means it is unknown.
 */
public class Address implements Parcelable, Serializable {

    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    /**
     * Gson leaves a missing coordinate at 0.0, which is what makes 0 read as "unknown".
     */
    @SerializedName("Latitude")
    private double Latitude;
    @SerializedName("Longitude")
    private double Longitude;
    @SerializedName("MobileNumber")
    private String MobileNumber;
    @SerializedName("CountryCode")
    private String CountryCode;
    @SerializedName("CombinedAddress")
    private String CombinedAddress;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCombinedAddress() {
        return CombinedAddress;
    }

    /**
     * The no-arg constructor used by Gson.
     */
    public Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings, two doubles, then three strings; Address(Parcel) must read the same
     * types in the same order, or fields get mixed up.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeString(this.MobileNumber);
        dest.writeString(this.CountryCode);
        dest.writeString(this.CombinedAddress);
    }

    /**
     * Reads the values back in the sequence writeToParcel wrote them.
     */
    protected Address(Parcel in) {
        this.FirstName = in.readString();
        this.LastName = in.readString();
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.MobileNumber = in.readString();
        this.CountryCode = in.readString();
        this.CombinedAddress = in.readString();
    }

    /**
     * The public CREATOR field that Parcelable requires, so Android can rebuild Address objects
     * and arrays.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

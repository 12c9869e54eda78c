/*
 * Holds a user's profile as Gson reads it from the API, and lets it travel between Android
 * components. It can be written to a Parcel through writeToParcel and CREATOR, or with Java
 * serialization. The fields are set only by Gson or by the Parcel constructor; the getters are
 * read-only.
 */
package com.galdalin.driver.data.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user: the signed-in driver, or the sender of an order.
 */
public class User implements Parcelable, Serializable {

    /**
     * Primitive, so it reads as 0 when the key is absent from the JSON.
     */
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("FirstName")
    private String FirstName;
    @SerializedName("LastName")
    private String LastName;
    @SerializedName("Email")
    private String Email;
    @SerializedName("PhoneNumber")
    private String PhoneNumber;
    @SerializedName("PictureUrl")
    private String PictureUrl;
    @SerializedName("ReferralCode")
    private String ReferralCode;

    public int getUserID() {
        return UserID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public String getReferralCode() {
        return ReferralCode;
    }

    /**
     * A public no-arg constructor, so Gson can create instances before filling the fields.
     */
    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order; User(Parcel) must read them back in exactly this order
     * and with the same types, or the values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.UserID);
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        dest.writeString(this.Email);
        dest.writeString(this.PhoneNumber);
        dest.writeString(this.PictureUrl);
        dest.writeString(this.ReferralCode);
    }

    /**
     * Mirror of writeToParcel: one int, then six strings in the same sequence.
     */
    protected User(Parcel in) {
        this.UserID = in.readInt();
        this.FirstName = in.readString();
        this.LastName = in.readString();
        this.Email = in.readString();
        this.PhoneNumber = in.readString();
        this.PictureUrl = in.readString();
        this.ReferralCode = in.readString();
    }

    /**
     * Parcelable requires a public static field with this name; Android looks it up to rebuild
     * User objects and arrays from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

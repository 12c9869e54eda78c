/*
 * Holds the sign-in result that Gson reads from JSON: the active login and session key, the user
 * ID, device and location details, soft and hard expiry dates, an expiry number and the nested
 * user record. The class has only getters and setters, and its fields keep the exact JSON key
 * names. Keys missing from the JSON leave numbers at zero and references at null.
 */
package com.galdalin.driver.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class SignInData {

    @SerializedName("ActiveLoginID")
    private String ActiveLoginID;
    /**
     * Reads the value from either "expiry" or "Expiry", so both spellings in the response fill
     * this field.
     */
    @SerializedName(value = "expiry", alternate = "Expiry")
    private int expiry;
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("LoginSessionKey")
    private String LoginSessionKey;
    @SerializedName("IPAddress")
    private String IPAddress;
    @SerializedName("LoginSourceID")
    private int LoginSourceID;
    @SerializedName("DeviceTypeID")
    private int DeviceTypeID;
    /**
     * Latitude and longitude are doubles here, while the sign-in request in SignInParam sends them
     * as strings.
     */
    @SerializedName("Latitude")
    private double Latitude;
    @SerializedName("Longitude")
    private double Longitude;
    @SerializedName("DeviceID")
    private String DeviceID;
    @SerializedName("ResolutionID")
    private int ResolutionID;
    @SerializedName("SoftExpiryDate")
    private String SoftExpiryDate;
    @SerializedName("HardExpiryDate")
    private String HardExpiryDate;
    /**
     * This field has the same name as its type. Java tells them apart by context, so the getter
     * and setter still work.
     */
    @SerializedName("User")
    private User User;

    public String getActiveLoginID() {
        return ActiveLoginID;
    }

    public void setActiveLoginID(String ActiveLoginID) {
        this.ActiveLoginID = ActiveLoginID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getLoginSessionKey() {
        return LoginSessionKey;
    }

    public void setLoginSessionKey(String LoginSessionKey) {
        this.LoginSessionKey = LoginSessionKey;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public int getLoginSourceID() {
        return LoginSourceID;
    }

    public void setLoginSourceID(int LoginSourceID) {
        this.LoginSourceID = LoginSourceID;
    }

    public int getDeviceTypeID() {
        return DeviceTypeID;
    }

    public void setDeviceTypeID(int DeviceTypeID) {
        this.DeviceTypeID = DeviceTypeID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public int getResolutionID() {
        return ResolutionID;
    }

    public void setResolutionID(int ResolutionID) {
        this.ResolutionID = ResolutionID;
    }

    public String getSoftExpiryDate() {
        return SoftExpiryDate;
    }

    public void setSoftExpiryDate(String SoftExpiryDate) {
        this.SoftExpiryDate = SoftExpiryDate;
    }

    public String getHardExpiryDate() {
        return HardExpiryDate;
    }

    public void setHardExpiryDate(String HardExpiryDate) {
        this.HardExpiryDate = HardExpiryDate;
    }

    public User getUser() {
        return User;
    }

    public void setUser(User User) {
        this.User = User;
    }

    public int getExpiry() {
        return expiry;
    }

    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }
}

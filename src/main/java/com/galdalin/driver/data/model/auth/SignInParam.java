/*
 * Models the sign-in request: a wrapper holding one SignIn object under the "SignIn" key. The
 * nested SignIn carries credentials, device details, location and time zone, all as strings. Both
 * classes have a static helper that parses a JSON array string into a list of their own type.
 */
package com.galdalin.driver.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SignInParam {

    @SerializedName("SignIn")
    private SignIn SignIn;

    /**
     * The parameter type is written out with its full package path, so it clearly names the nested
     * SignIn class.
     */
    public SignInParam(com.galdalin.driver.data.model.auth.SignInParam.SignIn signIn) {
        this.SignIn = signIn;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<SignInParam>, which lets
     * Gson build SignInParam elements instead of generic maps. A null jsonString makes fromJson
     * return null, and malformed JSON makes it throw JsonSyntaxException.
     */
    public static List<SignInParam> arraySignInParamFromData(String jsonString) {

        Type listType = new TypeToken<ArrayList<SignInParam>>() {
        }.getType();

        return new Gson().fromJson(jsonString, listType);
    }

    public com.galdalin.driver.data.model.auth.SignInParam.SignIn getSignIn() {
        return SignIn;
    }

    public void setSignIn(com.galdalin.driver.data.model.auth.SignInParam.SignIn SignIn) {
        this.SignIn = SignIn;
    }

    /**
     * Holds the fields sent at sign-in. Latitude and longitude are strings here, unlike the
     * doubles in SignInData.
     */
    public static class SignIn {

        @SerializedName("Resolution")
        private String Resolution;
        @SerializedName("DeviceID")
        private String DeviceID;
        @SerializedName("IPAddress")
        private String IPAddress;
        @SerializedName("Password")
        private String Password;
        @SerializedName("Username")
        private String Username;
        @SerializedName("Latitude")
        private String Latitude;
        @SerializedName("AppName")
        private String AppName;
        @SerializedName("Longitude")
        private String Longitude;
        @SerializedName("TimeZone")
        private String TimeZone;
        @SerializedName("DeviceType")
        private String DeviceType;

        /**
         * Works the same way as arraySignInParamFromData, but parses a bare array of SignIn
         * objects without the wrapper.
         */
        public static List<SignIn> arraySignInFromData(String jsonString) {

            Type listType = new TypeToken<ArrayList<SignIn>>() {
            }.getType();

            return new Gson().fromJson(jsonString, listType);
        }

        public String getResolution() {
            return Resolution;
        }

        public void setResolution(String Resolution) {
            this.Resolution = Resolution;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        public String getIPAddress() {
            return IPAddress;
        }

        public void setIPAddress(String IPAddress) {
            this.IPAddress = IPAddress;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String Username) {
            this.Username = Username;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getTimeZone() {
            return TimeZone;
        }

        public void setTimeZone(String TimeZone) {
            this.TimeZone = TimeZone;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String DeviceType) {
            this.DeviceType = DeviceType;
        }
    }
}

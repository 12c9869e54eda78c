/*
 * Builds the JSON body of the sign-in request. A caller gets a Builder from newBuilder, sets
 * credentials, position, device id and the two numeric ids through chained with-calls, and build
 * copies those values into a LoginParameter. LoginParameter has no setters, and Gson serializes it
 * under the SerializedName keys.
 */
package com.galdalin.driver.data.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in request body; coordinates are sent as strings.
 */
public class LoginParameter {

    /**
     * The Java field names match the JSON keys, but the annotations fix the keys even if a field
     * is renamed.
     */
    @SerializedName("Username")
    private String Username;
    @SerializedName("Password")
    private String Password;
    @SerializedName("Latitude")
    private String Latitude;
    @SerializedName("Longitude")
    private String Longitude;
    @SerializedName("DeviceID")
    private String DeviceID;
    /**
     * A primitive, so it is sent as 0 when withResolutionID is never called; the strings stay null
     * instead.
     */
    @SerializedName("ResolutionID")
    private int ResolutionID;
    @SerializedName("DeviceTypeID")
    private int DeviceTypeID;

    /**
     * Private, so a Builder is the only way to create an instance; the constructor copies every
     * builder field once.
     */
    private LoginParameter(Builder builder) {
        Username = builder.Username;
        Password = builder.Password;
        Latitude = builder.Latitude;
        Longitude = builder.Longitude;
        DeviceID = builder.DeviceID;
        ResolutionID = builder.ResolutionID;
        DeviceTypeID = builder.DeviceTypeID;
    }

    /**
     * Each call returns a fresh, empty builder, so separate requests never share values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String Username;
        private String Password;
        private String Latitude;
        private String Longitude;
        private String DeviceID;
        private int ResolutionID;
        private int DeviceTypeID;

        private Builder() {
        }

        public Builder withUsername(String Username) {
            this.Username = Username;
            return this;
        }

        public Builder withPassword(String Password) {
            this.Password = Password;
            return this;
        }

        public Builder withLatitude(String Latitude) {
            this.Latitude = Latitude;
            return this;
        }

        public Builder withLongitude(String Longitude) {
            this.Longitude = Longitude;
            return this;
        }

        public Builder withDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
            return this;
        }

        public Builder withResolutionID(int ResolutionID) {
            this.ResolutionID = ResolutionID;
            return this;
        }

        public Builder withDeviceTypeId(int DeviceTypeID) {
            this.DeviceTypeID = DeviceTypeID;
            return this;
        }

        /**
         * Can be called more than once; each call takes a snapshot of the current builder values
         * into a new object, so later with-calls do not change a LoginParameter already built.
         */
        public LoginParameter build() {
            return new LoginParameter(this);
        }
    }
}

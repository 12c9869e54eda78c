/*
 * Immutable push-notification payload holding a message, a type, an expiry timestamp and an extra
 * id. Instances come from the Builder, either started empty or seeded from an existing
 * notification so a few fields can be changed. They move between Android components as a
 * Parcelable, and the write and read order of the fields must stay identical.
 */
package com.galdalin.driver.data.model.gcm;

import android.os.Parcel;
import android.os.Parcelable;

public class GcmNotification implements Parcelable {

    private final String message;
    private final String type;
    private final long expiry;
    private final String extraId;

    private GcmNotification(Builder builder) {
        message = builder.message;
        type = builder.type;
        expiry = builder.expiry;
        extraId = builder.extraId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts a Builder pre-filled with every field of copy, so callers can change some fields and
     * build a new instance; copy must not be null.
     */
    public static Builder newBuilder(GcmNotification copy) {
        Builder builder = new Builder();
        builder.message = copy.message;
        builder.type = copy.type;
        builder.expiry = copy.expiry;
        builder.extraId = copy.extraId;
        return builder;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getExtraId() {
        return extraId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here (message, type, expiry, extraId) must match the Parcel constructor
     * below; adding a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeLong(this.expiry);
        dest.writeString(this.extraId);
    }

    protected GcmNotification(Parcel in) {
        this.message = in.readString();
        this.type = in.readString();
        this.expiry = in.readLong();
        this.extraId = in.readString();
    }

    public static final Creator<GcmNotification> CREATOR = new Creator<GcmNotification>() {
        public GcmNotification createFromParcel(Parcel source) {
            return new GcmNotification(source);
        }

        public GcmNotification[] newArray(int size) {
            return new GcmNotification[size];
        }
    };

    /**
     * Mutable staging object; build() may be called more than once, and each call yields a
     * separate notification from the current values.
     */
    public static final class Builder {

        private String message;
        private String type;
        /**
         * Defaults to 0, which GcmNotifications.shouldShow treats as never expiring.
         */
        private long expiry;
        private String extraId;

        public Builder() {
        }

        /**
         * Leaves extraId null; set it with withExtraId if needed.
         */
        public Builder(String message, String type, long expiry) {
            this.message = message;
            this.type = type;
            this.expiry = expiry;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        public Builder withExtraId(String val) {
            this.extraId = val;
            return this;
        }

        public GcmNotification build() {
            return new GcmNotification(this);
        }
    }
}

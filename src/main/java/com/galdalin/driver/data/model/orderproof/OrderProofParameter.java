/*
 * Carries the data submitted as proof for orders: recipient details, photos and signature,
 * location, timestamp, and the ids of orders and order routes. It is built with the Builder and
 * can be re-seeded from an existing instance via newBuilder(copy). It is carried three ways: as
 * JSON through the @SerializedName keys, as a Java Serializable, and as an Android Parcelable. The
 * transient fields (order statuses and the empty-count, COD and COD-confirmed flags) live only in
 * memory. Java serialization, Gson's default settings and writeToParcel all skip them, so after
 * any of these round trips they reset to null or false.
 */
package com.galdalin.driver.data.model.orderproof;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.tasks.TaskType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderProofParameter implements Parcelable, Serializable {

    /**
     * Sent under the JSON key numberOfOrders; it is 0 when never set.
     */
    @SerializedName("numberOfOrders")
    private int numberOfOrders;

    @SerializedName("note")
    private String note;

    @SerializedName("recipientPhone")
    private String recipientPhone;

    /**
     * Filled through the builder's withRecipientPhoto; null unless a list was given.
     */
    @SerializedName("recipientPhotos")
    private List<String> recipientPhotos;

    @SerializedName("recipientSignature")
    private String recipientSignature;

    @SerializedName("recipientName")
    private String recipientName;

    @SerializedName("recipientRelation")
    private String recipientRelation;

    /**
     * Both coordinates default to 0.0 when the builder never sets them.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("orderIDs")
    private List<Integer> orderIDs;

    /**
     * Kept as a string exactly as supplied; no format is checked here.
     */
    @SerializedName("timestamp")
    private String timeStamp;

    /**
     * The field name differs from its JSON key currentUserOrderRouteIDs; renaming the field is
     * harmless, but changing the annotation changes the JSON.
     */
    @SerializedName("currentUserOrderRouteIDs")
    private List<Integer> orderRouteIds;

    /**
     * Elements are mutable OrderProofStatus objects, and the list is the same reference handed to
     * withOrderStatuses, not a copy.
     */
    private transient List<OrderProofStatus> orderStatuses;

    private int taskId;

    private TaskType taskType;

    private boolean isLastLeg;

    private transient boolean isNumberOfOrderEmpty;

    private transient boolean isCod;

    private transient boolean isCodConfirmed;

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getNumberOfOrders() {
        return numberOfOrders;
    }

    public String getNote() {
        return note;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public List<String> getRecipientPhotos() {
        return recipientPhotos;
    }

    public String getRecipientSignature() {
        return recipientSignature;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientRelation() {
        return recipientRelation;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<Integer> getOrderIDs() {
        return orderIDs;
    }

    /**
     * Copies the builder's values; lists are taken by reference, so later changes to a list passed
     * to the builder show up here too.
     */
    private OrderProofParameter(Builder builder) {
        numberOfOrders = builder.numberOfOrders;
        note = builder.note;
        recipientPhone = builder.recipientPhone;
        recipientPhotos = builder.recipientPhoto;
        recipientSignature = builder.recipientSignature;
        recipientName = builder.recipientName;
        recipientRelation = builder.recipientRelation;
        longitude = builder.longitude;
        latitude = builder.latitude;
        orderIDs = builder.orderIDs;
        timeStamp = builder.timeStamp;
        orderRouteIds = builder.orderRouteIds;
        taskId = builder.taskId;
        taskType = builder.taskType;
        isLastLeg = builder.isLastLeg;
        orderStatuses = builder.orderStatuses;
        isNumberOfOrderEmpty = builder.isNumberOfOrderEmpty;
        isCod = builder.isCod;
        isCodConfirmed = builder.isCodConfirmed;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shallow copy: scalar fields are duplicated, but the lists are shared. Mutating a list such
     * as orderIDs or orderStatuses through either object is seen by both.
     */
    public static Builder newBuilder(OrderProofParameter copy) {
        Builder builder = new Builder();
        builder.numberOfOrders = copy.numberOfOrders;
        builder.note = copy.note;
        builder.recipientPhone = copy.recipientPhone;
        builder.recipientPhoto = copy.recipientPhotos;
        builder.recipientSignature = copy.recipientSignature;
        builder.recipientName = copy.recipientName;
        builder.recipientRelation = copy.recipientRelation;
        builder.longitude = copy.longitude;
        builder.latitude = copy.latitude;
        builder.orderIDs = copy.orderIDs;
        builder.timeStamp = copy.timeStamp;
        builder.orderRouteIds = copy.orderRouteIds;
        builder.taskId = copy.taskId;
        builder.taskType = copy.taskType;
        builder.isLastLeg = copy.isLastLeg;
        builder.orderStatuses = copy.orderStatuses;
        builder.isNumberOfOrderEmpty = copy.isNumberOfOrderEmpty;
        builder.isCod = copy.isCod;
        builder.isCodConfirmed = copy.isCodConfirmed;
        return builder;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public boolean isLastLeg() {
        return isLastLeg;
    }

    public List<OrderProofStatus> getOrderStatuses() {
        return orderStatuses;
    }

    public boolean isNumberOfOrderEmpty() {
        return isNumberOfOrderEmpty;
    }

    public boolean isCod() {
        return isCod;
    }

    public boolean isCodConfirmed() {
        return isCodConfirmed;
    }

    public List<Integer> getOrderRouteIds() {
        return orderRouteIds;
    }

    /**
     * Fluent builder; every with method overwrites one field and returns the same builder, so
     * calls can come in any order and the last call for a field wins.
     */
    public static final class Builder {
        private int numberOfOrders;
        private String note;
        private String recipientPhone;
        private List<String> recipientPhoto;
        private String recipientSignature;
        private String recipientName;
        private String recipientRelation;
        private double longitude;
        private double latitude;
        private List<Integer> orderIDs;
        private String timeStamp;
        private List<Integer> orderRouteIds;
        private int taskId;
        private TaskType taskType;
        private boolean isLastLeg;
        private List<OrderProofStatus> orderStatuses;
        private boolean isNumberOfOrderEmpty;
        private boolean isCod;
        private boolean isCodConfirmed;

        /**
         * Private, so a Builder is obtained only through newBuilder().
         */
        private Builder() {
        }

        public Builder withNumberOfOrders(int val) {
            numberOfOrders = val;
            return this;
        }

        public Builder withNote(String val) {
            note = val;
            return this;
        }

        public Builder withRecipientPhone(String val) {
            recipientPhone = val;
            return this;
        }

        /**
         * Replaces the entire list that becomes recipientPhotos rather than appending to it.
         */
        public Builder withRecipientPhoto(List<String> val) {
            recipientPhoto = val;
            return this;
        }

        public Builder withRecipientSignature(String val) {
            recipientSignature = val;
            return this;
        }

        public Builder withRecipientName(String val) {
            recipientName = val;
            return this;
        }

        public Builder withRecipientRelation(String val) {
            recipientRelation = val;
            return this;
        }

        public Builder withLongitude(double val) {
            longitude = val;
            return this;
        }

        public Builder withLatitude(double val) {
            latitude = val;
            return this;
        }

        public Builder withOrderIDs(List<Integer> val) {
            orderIDs = val;
            return this;
        }

        public Builder withTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder withOrderRouteIds(List<Integer> orderRouteIds) {
            this.orderRouteIds = orderRouteIds;
            return this;
        }

        public Builder withTaskId(int val) {
            taskId = val;
            return this;
        }

        public Builder withTaskType(TaskType val) {
            taskType = val;
            return this;
        }

        public Builder withIsLastLeg(boolean val) {
            isLastLeg = val;
            return this;
        }

        public Builder withOrderStatuses(List<OrderProofStatus> orderStatuses) {
            this.orderStatuses = orderStatuses;
            return this;
        }

        public Builder withIsNumberOfOrderEmpty(boolean val) {
            isNumberOfOrderEmpty = val;
            return this;
        }

        public Builder withIsCod(boolean isCod) {
            this.isCod = isCod;
            return this;
        }

        public Builder withIsCodConfirmed(boolean isCodConfirmed) {
            this.isCodConfirmed = isCodConfirmed;
            return this;
        }

        /**
         * Performs no validation: unset strings and lists stay null, numbers 0 and flags false.
         */
        public OrderProofParameter build() {
            return new OrderProofParameter(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order, with note before numberOfOrders, then phone, photos, signature, name, relation,
     * coordinates, order ids, timestamp, route ids, task id, task type and the last-leg byte, must
     * match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.note);
        dest.writeInt(this.numberOfOrders);
        dest.writeString(this.recipientPhone);
        // A null list is written as -1 and comes back null from createStringArrayList.
        dest.writeStringList(this.recipientPhotos);
        dest.writeString(this.recipientSignature);
        dest.writeString(this.recipientName);
        dest.writeString(this.recipientRelation);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        // writeList stores each Integer as a boxed value; on read, a list written as null turns
        // into an empty ArrayList rather than null.
        dest.writeList(this.orderIDs);
        dest.writeString(this.timeStamp);
        dest.writeList(this.orderRouteIds);
        dest.writeInt(this.taskId);
        // -1 encodes null; otherwise the ordinal is written, so TaskType's constant order must be
        // the same on both sides. Example: ordinal 1 is written as 1 and read back as
        // TaskType.values()[1].
        dest.writeInt(this.taskType == null ? -1 : this.taskType.ordinal());
        dest.writeByte(this.isLastLeg ? (byte) 1 : (byte) 0);
    }

    protected OrderProofParameter(Parcel in) {
        this.note = in.readString();
        this.numberOfOrders = in.readInt();
        this.recipientPhone = in.readString();
        this.recipientPhotos = in.createStringArrayList();
        this.recipientSignature = in.readString();
        this.recipientName = in.readString();
        this.recipientRelation = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        // readList fills an existing list, so one is created first; orderIDs is therefore never
        // null after unparcelling, even if it was null when written.
        this.orderIDs = new ArrayList<>();
        in.readList(this.orderIDs, Integer.class.getClassLoader());
        this.timeStamp = in.readString();
        this.orderRouteIds = new ArrayList<>();
        in.readList(this.orderRouteIds, Integer.class.getClassLoader());
        this.taskId = in.readInt();
        int tmpTaskType = in.readInt();
        this.taskType = tmpTaskType == -1 ? null : TaskType.values()[tmpTaskType];
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isLastLeg = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<OrderProofParameter> CREATOR = new Creator<OrderProofParameter>() {
        @Override
        public OrderProofParameter createFromParcel(Parcel source) {
            return new OrderProofParameter(source);
        }

        @Override
        public OrderProofParameter[] newArray(int size) {
            return new OrderProofParameter[size];
        }
    };
}

/*
 * Holds one driver task, built in three ways: Gson fills it from server JSON using the
 * SerializedName keys, the LocalTask constructor copies a stored task, or the Builder sets fields
 * one by one. Tasks pass between Android components as a Parcel, where writeToParcel writes the
 * fields in a fixed order and the Parcel constructor reads them back in that same order. Identity
 * is the task id joined with the task type's value, and equals compares that text.
 */
package com.galdalin.driver.data.model.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.OrderProof;
import com.galdalin.driver.data.storages.databases.tasks.LocalTask;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A driver task as returned by the server, also buildable from a locally stored task.
 */
public class Task implements Parcelable, Serializable {
    @SerializedName("TaskID")
    private int TaskID;
    @SerializedName("TaskType")
    private TaskType TaskType;
    @SerializedName("IsCOD")
    private boolean IsCOD;
    @SerializedName("Deadline")
    private String Deadline;
    @SerializedName("Address")
    private Address Address;
    @SerializedName("IsActive")
    private boolean IsActive;
    @SerializedName("Name")
    private String name;
    /**
     * Server key "OrdersInSameLocation". OrderList is Serializable, so it goes into a Parcel with
     * writeSerializable rather than as a Parcelable.
     */
    @SerializedName("OrdersInSameLocation")
    private OrderList orders;
    @SerializedName("TotalUserOrderAttempts")
    private int totalUserOrderAttempt;
    @SerializedName("POP")
    private OrderProof proofOfPickup;


    /**
     * Copies builder fields by reference, so the Address, OrderList and proof objects are shared
     * with the builder, not duplicated.
     */
    private Task(Builder builder) {
        TaskID = builder.TaskID;
        TaskType = builder.TaskType;
        IsCOD = builder.IsCOD;
        Deadline = builder.Deadline;
        Address = builder.Address;
        IsActive = builder.IsActive;
        name = builder.name;
        orders = builder.orders;
        totalUserOrderAttempt = builder.totalUserOrderAttempt;
        proofOfPickup = builder.proofOfPickup;
    }

    /**
     * Rebuilds a task from its stored LocalTask by plain reference copies, so the returned task
     * and the LocalTask share the same orders list and Address objects.
     */
    public Task(LocalTask localTask) {
        this.TaskID = localTask.getTaskId();
        this.TaskType = localTask.getTaskType();
        this.IsCOD = localTask.isCod();
        this.Deadline = localTask.getDeadline();
        this.Address = localTask.getAddress();
        this.IsActive = localTask.isActive();
        this.name = localTask.getName();
        this.orders = localTask.getOrders();
        this.totalUserOrderAttempt = localTask.getTotalUserOrderAttempt();
        this.proofOfPickup = localTask.getProofOfPickup();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Prefills a builder from an existing task so callers can change a few fields and build a new
     * Task. The orders list, Address and proof are the same objects as in copy, so changing the
     * list through one task also changes it in the other.
     */
    public static Builder newBuilder(Task copy) {
        Builder builder = new Builder();
        builder.TaskID = copy.TaskID;
        builder.TaskType = copy.TaskType;
        builder.IsCOD = copy.IsCOD;
        builder.Deadline = copy.Deadline;
        builder.Address = copy.Address;
        builder.IsActive = copy.IsActive;
        builder.name = copy.name;
        builder.orders = copy.orders;
        builder.totalUserOrderAttempt = copy.totalUserOrderAttempt;
        builder.proofOfPickup = copy.proofOfPickup;
        return builder;
    }

    public String getName() {
        return name;
    }

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public Task() {
    }

    public int getTaskID() {
        return TaskID;
    }

    public TaskType getTaskType() {
        return TaskType;
    }

    public boolean isCod() {
        return IsCOD;
    }

    public String getDeadline() {
        return Deadline;
    }

    public Address getAddress() {
        return Address;
    }

    public boolean isActive() {
        return IsActive;
    }

    public OrderProof getProofOfPickup() {
        return proofOfPickup;
    }

    public OrderList getOrders() {
        return orders;
    }

    public int getTotalUserOrderAttempt() {
        return totalUserOrderAttempt;
    }

    /**
     * Combines this task's own id and type; a null TaskType throws NullPointerException here and
     * therefore also in equals.
     */
    public String getTaskUniqueId() {
        return getTaskUniqueId(TaskID, TaskType);
    }

    /**
     * Returns String concatenation of the id's digits and the type's value, so id 12 with a value
     * of "X" gives "12X".
     */
    public static String getTaskUniqueId(int taskId, TaskType taskType) {
        return taskId + taskType.getValue();
    }

    /**
     * Because && binds tighter than ||, this reads as "same reference, or a Task whose unique id
     * matches ignoring case". Two different Task objects with the same id and type are therefore
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        return (this == obj)
                || (obj instanceof Task)
                && ((Task) obj).getTaskUniqueId().equalsIgnoreCase(getTaskUniqueId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TaskID);
        // The enum is stored by ordinal, with -1 for null, and the reading side indexes
        // TaskType.values() with it, so reordering the enum constants changes what a parceled
        // number means.
        dest.writeInt(this.TaskType == null ? -1 : this.TaskType.ordinal());
        // Parcel has no boolean writer here, so true becomes byte 1 and false becomes byte 0, read
        // back as "not 0".
        dest.writeByte(this.IsCOD ? (byte) 1 : (byte) 0);
        dest.writeString(this.Deadline);
        dest.writeParcelable(this.Address, flags);
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        // Written with Java serialization; the Parcel constructor casts the result back to
        // OrderList.
        dest.writeSerializable(this.orders);
        dest.writeInt(this.totalUserOrderAttempt);
        dest.writeParcelable(this.proofOfPickup, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on one
     * side only shifts every later read.
     */
    protected Task(Parcel in) {
        this.TaskID = in.readInt();
        int tmpTaskType = in.readInt();
        this.TaskType = tmpTaskType == -1 ? null : TaskType.values()[tmpTaskType];
        this.IsCOD = in.readByte() != 0;
        this.Deadline = in.readString();
        // Uses Address's class loader so the Parcel can find the Parcelable class for the nested
        // object.
        this.Address = in.readParcelable(Address.class.getClassLoader());
        this.IsActive = in.readByte() != 0;
        this.name = in.readString();
        this.orders = (OrderList) in.readSerializable();
        this.totalUserOrderAttempt = in.readInt();
        this.proofOfPickup = in.readParcelable(OrderProof.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Task objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * Mutable builder in which each with-method sets one field and returns the same builder for
     * chaining. Fields never set keep Java defaults in the built Task.
     */
    public static final class Builder {
        private int TaskID;
        private TaskType TaskType;
        private boolean IsCOD;
        private String Deadline;
        private Address Address;
        private boolean IsActive;
        private String name;
        private String tripId;
        private OrderList orders;
        private int totalUserOrderAttempt;
        private OrderProof proofOfPickup;

        private Builder() {
        }

        public Builder withTaskID(int TaskID) {
            this.TaskID = TaskID;
            return this;
        }

        public Builder withTaskType(TaskType TaskType) {
            this.TaskType = TaskType;
            return this;
        }

        public Builder withIsCOD(boolean IsCOD) {
            this.IsCOD = IsCOD;
            return this;
        }

        public Builder withDeadline(String Deadline) {
            this.Deadline = Deadline;
            return this;
        }

        public Builder withAddress(Address Address) {
            this.Address = Address;
            return this;
        }

        public Builder withIsActive(boolean IsActive) {
            this.IsActive = IsActive;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withTripId(String tripId) {
            this.tripId = tripId;
            return this;
        }

        public Builder withOrders(OrderList orders) {
            this.orders = orders;
            return this;
        }

        public Builder withTotalUserOrderAttempt(int totalUserOrderAttempt) {
            this.totalUserOrderAttempt = totalUserOrderAttempt;
            return this;
        }

        public Builder withProofOfPickup(OrderProof proofOfPickup) {
            this.proofOfPickup = proofOfPickup;
            return this;
        }

        /**
         * Each call makes a new Task, but repeated builds share the same reference-typed field
         * objects.
         */
        public Task build() {
            return new Task(this);
        }
    }
}

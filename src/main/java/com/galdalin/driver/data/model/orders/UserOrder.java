/*
 * Models one delivery order: Gson fills it from JSON through the @SerializedName keys, and Android
 * passes it between components as a Parcelable. Two static factories build a bare order that
 * carries only an order number or a web order id, plus its sender. writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order, because a Parcel holds no
 * field names. The class also implements Serializable, so every field type it holds has to support
 * Java serialization.
 */
package com.galdalin.driver.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.auth.User;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOrder implements Parcelable, Serializable {

    /**
     * Builds an order that carries only the order number and the sender, so every other field
     * keeps its default (0, false or null).
     */
    public static UserOrder fromEds(String eds, User user) {
        UserOrder userOrder = new UserOrder();
        userOrder.setUserOrderNumber(eds);
        userOrder.setSender(user);

        return userOrder;
    }

    /**
     * Same as fromEds, but it sets the web order id and leaves UserOrderNumber null.
     */
    public static UserOrder fromWebOrder(String webOrderId, User user) {
        UserOrder userOrder = new UserOrder();
        userOrder.setWebOrderID(webOrderId);
        userOrder.setSender(user);

        return userOrder;
    }

    /**
     * These setters are private, so outside this class the fields are set only through Gson, the
     * Parcel constructor or the two factories.
     */
    private void setSender(User user) {
        this.user = user;
    }

    private void setUserOrderNumber(String userOrderNumber) {
        UserOrderNumber = userOrderNumber;
    }

    private void setWebOrderID(String webOrderID) {
        WebOrderID = webOrderID;
    }

    @SerializedName("UserOrderID")
    private int UserOrderID;

    @SerializedName("UserOrderGuID")
    private String UserOrderGuID;

    @SerializedName("UserOrderNumber")
    private String UserOrderNumber;

    @SerializedName("OriginalUserOrderNumber")
    private String originalUserOrderNumber;

    @SerializedName("Distance")
    private String Distance;

    @SerializedName("IsTrunkeyOrder")
    private boolean IsTrunkeyOrder;

    @SerializedName("WebOrderID")
    private String WebOrderID;

    @SerializedName("IsCOD")
    private boolean isCod;

    @SerializedName("PickupType")
    private int PickupType;

    @SerializedName("TotalValue")
    private double TotalValue;

    @SerializedName("OrderProofStatus")
    private OrderProofStatus orderProofStatus;

    @SerializedName("OrderStatus")
    private OrderStatus orderStatus;

    /**
     * Gson accepts the user under either the "User" or the "Sender" JSON key.
     */
    @SerializedName(value = "User", alternate = "Sender")
    private User user;

    @SerializedName("Name")
    private String Name;

    @SerializedName("IsLastLeg")
    private boolean isLastLeg;

    /**
     * Nested order of the same type; writeToParcel writes it as a nested Parcelable, so a whole
     * chain of routes is copied.
     */
    @SerializedName("CurrentRoute")
    private UserOrder currentRoute;

    /**
     * Kept as a string even though getSafeCurrentOrderRouteId reads it as a number.
     */
    @SerializedName("CurrentOrderRouteID")
    private String currentOrderRouteId;

    @SerializedName("TripType")
    private TripType tripType;

    @SerializedName("IsReturn")
    private boolean isReturn;

    @SerializedName("IsWaitingForConfirmation")
    private boolean isWaitingForConfirmation;

    @SerializedName("IsBanking")
    private boolean isBanking;


    /**
     * The int argument is widened to double, so new UserOrder(5) stores a total value of 5.0.
     */
    public UserOrder(int totalValue) {
        TotalValue = totalValue;
    }

    public UserOrder() {
    }

    /**
     * A null id becomes "0" and returns 0, and "42" returns 42; a non-numeric string such as ""
     * throws NumberFormatException from Integer.valueOf.
     */
    public int getSafeCurrentOrderRouteId() {
        return Integer.valueOf(currentOrderRouteId != null ? currentOrderRouteId : "0");
    }

    public int getUserOrderID() {
        return UserOrderID;
    }

    public String getUserOrderGuID() {
        return UserOrderGuID;
    }

    public String getUserOrderNumber() {
        return UserOrderNumber;
    }

    public String getDistance() {
        return Distance;
    }

    public boolean isTrunkeyOrder() {
        return IsTrunkeyOrder;
    }

    public String getWebOrderID() {
        return WebOrderID;
    }

    public boolean isCod() {
        return isCod;
    }

    public int getPickupType() {
        return PickupType;
    }

    public double getTotalValue() {
        return TotalValue;
    }

    public User getUser() {
        return user;
    }

    public OrderProofStatus getOrderProofStatus() {
        return orderProofStatus;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getName() {
        return Name;
    }

    public boolean isLastLeg() {
        return isLastLeg;
    }

    public UserOrder getCurrentRoute() {
        return currentRoute;
    }

    public TripType getTripType() {
        return tripType;
    }

    public String getOriginalUserOrderNumber() {
        return originalUserOrderNumber;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public boolean isWaitingForConfirmation() {
        return isWaitingForConfirmation;
    }

    public boolean isBanking() { return isBanking; }

    // region parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive and string fields go first and nested Parcelables last; the Parcel constructor
        // must read them back in exactly this sequence.
        dest.writeInt(this.UserOrderID);
        dest.writeString(this.UserOrderGuID);
        dest.writeString(this.UserOrderNumber);
        dest.writeString(this.originalUserOrderNumber);
        dest.writeString(this.Distance);
        // Booleans travel as one byte, 1 or 0, and are read back as byte != 0.
        dest.writeByte(this.IsTrunkeyOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.WebOrderID);
        dest.writeByte(this.isCod ? (byte) 1 : (byte) 0);
        dest.writeInt(this.PickupType);
        dest.writeDouble(this.TotalValue);
        dest.writeString(this.Name);
        dest.writeByte(this.isLastLeg ? (byte) 1 : (byte) 0);
        dest.writeString(this.currentOrderRouteId);
        // The ordinal of tripType is written, or -1 when it is null. Reading it back depends on
        // the declaration order of the TripType constants.
        dest.writeInt(this.tripType == null ? -1 : this.tripType.ordinal());
        dest.writeByte(this.isReturn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWaitingForConfirmation ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (isBanking ? 1 : 0));
        // The flags are passed on unchanged to each nested Parcelable's own writeToParcel.
        dest.writeParcelable(this.currentRoute, flags);
        dest.writeParcelable(this.orderProofStatus, flags);
        dest.writeParcelable(this.orderStatus, flags);
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Mirrors writeToParcel field for field; adding a field means adding it at the same position
     * in both methods.
     */
    protected UserOrder(Parcel in) {
        this.UserOrderID = in.readInt();
        this.UserOrderGuID = in.readString();
        this.UserOrderNumber = in.readString();
        this.originalUserOrderNumber = in.readString();
        this.Distance = in.readString();
        this.IsTrunkeyOrder = in.readByte() != 0;
        this.WebOrderID = in.readString();
        this.isCod = in.readByte() != 0;
        this.PickupType = in.readInt();
        this.TotalValue = in.readDouble();
        this.Name = in.readString();
        this.isLastLeg = in.readByte() != 0;
        this.currentOrderRouteId = in.readString();
        int tmpTripType = in.readInt();
        // -1 maps back to null, and any other value is used as an index into TripType.values().
        this.tripType = tmpTripType == -1 ? null : TripType.values()[tmpTripType];
        this.isReturn = in.readByte() != 0;
        this.isWaitingForConfirmation = in.readByte() != 0;
        this.isBanking = in.readByte() != 0;
        // Each nested object is read with its own class's loader so the Parcel can find that
        // type's CREATOR.
        this.currentRoute = in.readParcelable(UserOrder.class.getClassLoader());
        this.orderProofStatus = in.readParcelable(OrderProofStatus.class.getClassLoader());
        this.orderStatus = in.readParcelable(OrderStatus.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Android's Parcel machinery calls this CREATOR to rebuild single orders and arrays of orders.
     */
    public static final Parcelable.Creator<UserOrder> CREATOR = new Parcelable.Creator<UserOrder>() {
        public UserOrder createFromParcel(Parcel source) {
            return new UserOrder(source);
        }

        public UserOrder[] newArray(int size) {
            return new UserOrder[size];
        }
    };

    // endregion

}

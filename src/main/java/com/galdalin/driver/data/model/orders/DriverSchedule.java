/*
 * Holds one driver schedule entry as received from the server and carries it between Android
 * components. Gson fills the capitalized fields from the JSON keys in the annotations, and the
 * no-argument constructor lets instances be made empty. writeToParcel and the Parcel constructor
 * flatten and rebuild the whole object, including the nested User and UserOrder.
 */
package com.galdalin.driver.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.auth.User;
import com.google.gson.annotations.SerializedName;

public class DriverSchedule implements Parcelable {

    @SerializedName("DriverScheduleID")
    private int DriverScheduleID;
    @SerializedName("DriverScheduleGuID")
    private String DriverScheduleGuID;
    /**
     * The start date and the other dates below stay as raw strings; nothing in this class parses
     * them.
     */
    @SerializedName("StartDate")
    private String StartDate;
    @SerializedName("EndDate")
    private String EndDate;
    /**
     * A bare int with no mapping to named types in this class.
     */
    @SerializedName("ScheduleType")
    private int ScheduleType;
    @SerializedName("ReferenceCode")
    private String ReferenceCode;
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("ModifiedDate")
    private String ModifiedDate;
    @SerializedName("User")
    private User User;
    @SerializedName("UserOrder")
    private UserOrder UserOrder;

    public int getDriverScheduleID() {
        return DriverScheduleID;
    }

    public void setDriverScheduleID(int DriverScheduleID) {
        this.DriverScheduleID = DriverScheduleID;
    }

    public String getDriverScheduleGuID() {
        return DriverScheduleGuID;
    }

    public void setDriverScheduleGuID(String DriverScheduleGuID) {
        this.DriverScheduleGuID = DriverScheduleGuID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public int getScheduleType() {
        return ScheduleType;
    }

    public void setScheduleType(int ScheduleType) {
        this.ScheduleType = ScheduleType;
    }

    public String getReferenceCode() {
        return ReferenceCode;
    }

    public void setReferenceCode(String ReferenceCode) {
        this.ReferenceCode = ReferenceCode;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String ModifiedDate) {
        this.ModifiedDate = ModifiedDate;
    }

    public com.galdalin.driver.data.model.auth.User getUser() {
        return User;
    }

    public void setUser(com.galdalin.driver.data.model.auth.User user) {
        User = user;
    }

    public com.galdalin.driver.data.model.orders.UserOrder getUserOrder() {
        return UserOrder;
    }

    public void setUserOrder(com.galdalin.driver.data.model.orders.UserOrder userOrder) {
        UserOrder = userOrder;
    }

    /**
     * Lets an instance be created without a Parcel, for example by Gson, and then filled through
     * the setters.
     */
    public DriverSchedule() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; a new field has to be added at the same position in both, or every later field
        // shifts.
        dest.writeInt(this.DriverScheduleID);
        dest.writeString(this.DriverScheduleGuID);
        dest.writeString(this.StartDate);
        dest.writeString(this.EndDate);
        dest.writeInt(this.ScheduleType);
        dest.writeString(this.ReferenceCode);
        dest.writeString(this.CreatedDate);
        dest.writeString(this.ModifiedDate);
        // Nested objects go through writeParcelable, so User and UserOrder must themselves be
        // Parcelable; a null one is written as null and read back as null.
        dest.writeParcelable(this.User, flags);
        dest.writeParcelable(this.UserOrder, flags);
    }

    protected DriverSchedule(Parcel in) {
        this.DriverScheduleID = in.readInt();
        this.DriverScheduleGuID = in.readString();
        this.StartDate = in.readString();
        this.EndDate = in.readString();
        this.ScheduleType = in.readInt();
        this.ReferenceCode = in.readString();
        this.CreatedDate = in.readString();
        this.ModifiedDate = in.readString();
        // Each nested object is read with its own class's loader so Android can find its CREATOR.
        this.User = in.readParcelable(com.galdalin.driver.data.model.auth.User.class.getClassLoader());
        this.UserOrder = in.readParcelable(com.galdalin.driver.data.model.orders.UserOrder.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<DriverSchedule> CREATOR = new Creator<DriverSchedule>() {
        @Override
        public DriverSchedule createFromParcel(Parcel source) {
            return new DriverSchedule(source);
        }

        @Override
        public DriverSchedule[] newArray(int size) {
            // Supplies typed empty arrays when Android unparcels arrays of schedules.
            return new DriverSchedule[size];
        }
    };
}

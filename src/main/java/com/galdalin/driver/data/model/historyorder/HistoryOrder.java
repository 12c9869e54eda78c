/*
 * Data holder for one history entry, mapped to JSON keys through Gson @SerializedName annotations
 * and passed between Android components as a Parcelable. It holds the proof id, driver id, picture
 * and signature URLs, remarks, dates kept as raw strings, the task type, an address, the COD flag
 * and total, and the list of user orders. The Parcel constructor and writeToParcel must read and
 * write the same fields in the same order.
 */
package com.galdalin.driver.data.model.historyorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.galdalin.driver.data.model.orders.Address;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryOrder implements Parcelable {
    @SerializedName("ProofOfTaskCompletionID")
    private int ProofOfTaskCompletionID;
    @SerializedName("DriverID")
    private int DriverID;
    @SerializedName("NumberOfOrders")
    private int NumberOfOrders;
    @SerializedName("PictureUrl")
    private String PictureUrl;
    @SerializedName("SignatureUrl")
    private String SignatureUrl;
    @SerializedName("Remarks")
    private String Remarks;
    /**
     * Dates stay as the raw strings from JSON; no parsing happens here.
     */
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("ModifiedDate")
    private String ModifiedDate;
    /**
     * The JSON key TaskType maps to the TaskType enum; Gson matches constants by name unless the
     * enum declares otherwise.
     */
    @SerializedName("TaskType")
    private TaskType taskType;
    @SerializedName("Address")
    private Address Address;
    @SerializedName("Date")
    private String Date;
    @SerializedName("IsCOD")
    private boolean IsCOD;
    @SerializedName("TotalValue")
    private int TotalValue;
    @SerializedName("Name")
    private String Name;
    /**
     * The JSON key is the singular "Order" although it holds a list; changing the key leaves this
     * list null after parsing.
     */
    @SerializedName("Order")
    private List<UserOrder> Orders;

    public int getProofOfTaskCompletionID() {
        return ProofOfTaskCompletionID;
    }

    public void setProofOfTaskCompletionID(int proofOfTaskCompletionID) {
        ProofOfTaskCompletionID = proofOfTaskCompletionID;
    }

    public int getDriverID() {
        return DriverID;
    }

    public void setDriverID(int driverID) {
        DriverID = driverID;
    }

    public int getNumberOfOrders() {
        return NumberOfOrders;
    }

    public void setNumberOfOrders(int numberOfOrders) {
        NumberOfOrders = numberOfOrders;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public String getSignatureUrl() {
        return SignatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        SignatureUrl = signatureUrl;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public Address getAddress() {
        return Address;
    }

    public void setAddress(Address address) {
        Address = address;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public boolean isIsCOD() {
        return IsCOD;
    }

    public void setIsCOD(boolean IsCOD) {
        this.IsCOD = IsCOD;
    }

    public int getTotalValue() {
        return TotalValue;
    }

    public void setTotalValue(int totalValue) {
        TotalValue = totalValue;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<UserOrder> getOrders() {
        return Orders;
    }

    public void setOrders(List<UserOrder> orders) {
        Orders = orders;
    }

    /**
     * Leaves every field at its default: zero, false or null.
     */
    public HistoryOrder() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch shifts every
     * later value.
     */
    protected HistoryOrder(Parcel in) {
        this.ProofOfTaskCompletionID = in.readInt();
        this.DriverID = in.readInt();
        this.NumberOfOrders = in.readInt();
        this.PictureUrl = in.readString();
        this.SignatureUrl = in.readString();
        this.Remarks = in.readString();
        this.CreatedDate = in.readString();
        this.ModifiedDate = in.readString();
        int tmpTaskType = in.readInt();
        // -1 stands for a null taskType and any other value is an ordinal, so writer and reader
        // must share the same TaskType constant order. Example: 2 reads back as
        // TaskType.values()[2].
        this.taskType = tmpTaskType == -1 ? null : TaskType.values()[tmpTaskType];
        // Uses Address's class loader so the nested Parcelable class can be resolved; a null
        // address written earlier reads back as null.
        this.Address = in.readParcelable(com.galdalin.driver.data.model.orders.Address.class.getClassLoader());
        this.Date = in.readString();
        // The boolean travels as one byte, and any nonzero value reads as true.
        this.IsCOD = in.readByte() != 0;
        this.TotalValue = in.readInt();
        this.Name = in.readString();
        // Rebuilds the list through UserOrder.CREATOR; a null list, written as -1, comes back
        // null.
        this.Orders = in.createTypedArrayList(UserOrder.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ProofOfTaskCompletionID);
        dest.writeInt(this.DriverID);
        dest.writeInt(this.NumberOfOrders);
        dest.writeString(this.PictureUrl);
        dest.writeString(this.SignatureUrl);
        dest.writeString(this.Remarks);
        dest.writeString(this.CreatedDate);
        dest.writeString(this.ModifiedDate);
        // Writes -1 for a null taskType so the reader can tell it apart from ordinal 0.
        dest.writeInt(this.taskType == null ? -1 : this.taskType.ordinal());
        dest.writeParcelable(this.Address, flags);
        dest.writeString(this.Date);
        dest.writeByte(this.IsCOD ? (byte) 1 : (byte) 0);
        dest.writeInt(this.TotalValue);
        dest.writeString(this.Name);
        // Each element is written with its own writeToParcel and must be readable by
        // UserOrder.CREATOR on the other side.
        dest.writeTypedList(this.Orders);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<HistoryOrder> CREATOR = new Parcelable.Creator<HistoryOrder>() {
        @Override
        public HistoryOrder createFromParcel(Parcel source) {
            return new HistoryOrder(source);
        }

        @Override
        public HistoryOrder[] newArray(int size) {
            return new HistoryOrder[size];
        }
    };
}

/*
 * Holds a proof of task completion: an order count, picture and signature URLs, signer details and
 * timestamps. Gson fills it from the annotated JSON keys, and Parcelable lets it pass between
 * Android components. Serializable lets it go through Java serialization, which relies on the
 * field names rather than the JSON keys. All fields are flat values, so parceling is a plain
 * sequence of ints and strings.
 */
package com.galdalin.driver.data.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderProof implements Parcelable, Serializable {

    @SerializedName("ProofOfTaskCompletionID")
    private int ProofOfTaskCompletionID;
    @SerializedName("NumberOfOrders")
    private int NumberOfOrders;
    @SerializedName("PictureUrl")
    private String PictureUrl;
    @SerializedName("SignatureUrl")
    private String SignatureUrl;
    @SerializedName("Remarks")
    private String Remarks;
    @SerializedName("SignerName")
    private String SignerName;
    @SerializedName("SignerRelationship")
    private String SignerRelationship;
    @SerializedName("SignerPhoneNumber")
    private String SignerPhoneNumber;
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("ModifiedDate")
    private String ModifiedDate;

    public int getProofOfTaskCompletionID() {
        return ProofOfTaskCompletionID;
    }

    public void setProofOfTaskCompletionID(int ProofOfTaskCompletionID) {
        this.ProofOfTaskCompletionID = ProofOfTaskCompletionID;
    }

    public int getNumberOfOrders() {
        return NumberOfOrders;
    }

    public void setNumberOfOrders(int NumberOfOrders) {
        this.NumberOfOrders = NumberOfOrders;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getSignatureUrl() {
        return SignatureUrl;
    }

    public void setSignatureUrl(String SignatureUrl) {
        this.SignatureUrl = SignatureUrl;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast or toString to use it as
     * text.
     */
    public Object getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getSignerName() {
        return SignerName;
    }

    public void setSignerName(String SignerName) {
        this.SignerName = SignerName;
    }

    public String getSignerRelationship() {
        return SignerRelationship;
    }

    public void setSignerRelationship(String SignerRelationship) {
        this.SignerRelationship = SignerRelationship;
    }

    public String getSignerPhoneNumber() {
        return SignerPhoneNumber;
    }

    public void setSignerPhoneNumber(String SignerPhoneNumber) {
        this.SignerPhoneNumber = SignerPhoneNumber;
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

    /**
     * Lets Gson or other code create an empty instance before the setters fill it.
     */
    public OrderProof() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must match the reads in the Parcel constructor one for one: two ints, then eight
        // strings; a mismatch shifts every later field.
        dest.writeInt(this.ProofOfTaskCompletionID);
        dest.writeInt(this.NumberOfOrders);
        dest.writeString(this.PictureUrl);
        dest.writeString(this.SignatureUrl);
        dest.writeString(this.Remarks);
        dest.writeString(this.SignerName);
        dest.writeString(this.SignerRelationship);
        dest.writeString(this.SignerPhoneNumber);
        dest.writeString(this.CreatedDate);
        dest.writeString(this.ModifiedDate);
    }

    /**
     * Rebuilds the object by reading the fields in exactly the order writeToParcel wrote them;
     * strings written as null come back as null.
     */
    protected OrderProof(Parcel in) {
        this.ProofOfTaskCompletionID = in.readInt();
        this.NumberOfOrders = in.readInt();
        this.PictureUrl = in.readString();
        this.SignatureUrl = in.readString();
        this.Remarks = in.readString();
        this.SignerName = in.readString();
        this.SignerRelationship = in.readString();
        this.SignerPhoneNumber = in.readString();
        this.CreatedDate = in.readString();
        this.ModifiedDate = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparceling an OrderProof.
     */
    public static final Creator<OrderProof> CREATOR = new Creator<OrderProof>() {
        @Override
        public OrderProof createFromParcel(Parcel source) {
            return new OrderProof(source);
        }

        @Override
        public OrderProof[] newArray(int size) {
            return new OrderProof[size];
        }
    };
}

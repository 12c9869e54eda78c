/*
 * Builds the pickup request body from a generic OrderProofParameter. The static factory sorts the
 * accepted orders into three id lists, finds a merchant id, and copies location, recipient details
 * and a single photo. Gson then writes the fields under the keys given in the SerializedName
 * annotations. The constructor is private and there are no setters, so instances come only from
 * the factory.
 */
package com.galdalin.driver.data.model.orderproof.pickup;

import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.OrderProofStatus;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.utils.CollectionUtil;
import com.galdalin.driver.data.utils.Strings;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OrderProofPickupParameter {

    /**
     * Serialized as "orderGuIDs", with capitals the field name lacks; renaming the field does not
     * change the JSON key.
     */
    @SerializedName("orderGuIDs")
    private List<String> orderGuids;

    @SerializedName("edsNumbers")
    private List<String> edsNumbers;

    @SerializedName("webOrderIDs")
    private List<String> webOrderIds;

    @SerializedName("merchantID")
    private String merchantId;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("recipientPhone")
    private String recipientPhone;

    @SerializedName("recipientPhoto")
    private String recipientPhoto;

    @SerializedName("recipientSignature")
    private String recipientSignature;

    @SerializedName("recipientName")
    private String recipientName;

    @SerializedName("recipientRelation")
    private String recipientRelation;

    @SerializedName("note")
    private String note;


    /**
     * The order status list must be non-null, since the loop iterates it directly.
     */
    public static OrderProofPickupParameter fromOrderProofParameter(OrderProofParameter parameter) {
        List<String> orderGuids = new ArrayList<>();
        List<String> edsNumbers = new ArrayList<>();
        List<String> webOrderIds = new ArrayList<>();

        for (OrderProofStatus orderProofStatus : parameter.getOrderStatuses()) {
            // Orders that are not accepted are left out of all three lists.
            if (orderProofStatus.isAccepted()) {
                UserOrder userOrder = orderProofStatus.getUserOrder();
                // Each accepted order goes into exactly one list by priority. A non-empty GUID
                // comes first. Otherwise a non-empty order number goes into edsNumbers. Otherwise
                // the web order id is added as it is, with no emptiness check.
                if (!Strings.isEmpty(userOrder.getUserOrderGuID())) {
                    orderGuids.add(userOrder.getUserOrderGuID());
                } else if (!Strings.isEmpty(userOrder.getUserOrderNumber())) {
                    edsNumbers.add(userOrder.getUserOrderNumber());
                } else {
                    webOrderIds.add(userOrder.getWebOrderID());
                }
            }
        }

        // Scans all statuses, accepted or not, takes the first whose order has a user, and turns
        // that user's id into a string; if no status has a user, first() throws
        // NoSuchElementException.
        String merchantId = Observable.from(parameter.getOrderStatuses())
                .filter(orderProofStatus -> orderProofStatus.getUserOrder().getUser() != null)
                .map(orderProofStatus -> orderProofStatus.getUserOrder().getUser().getUserID())
                .map(String::valueOf)
                .toBlocking()
                .first();

        return new OrderProofPickupParameter(orderGuids, edsNumbers, webOrderIds, merchantId,
                parameter.getLongitude(), parameter.getLatitude(), parameter.getRecipientPhone(),
                CollectionUtil.firstOrNull(parameter.getRecipientPhotos()), parameter.getRecipientSignature(),
                parameter.getRecipientName(), parameter.getRecipientRelation(), parameter.getNote());
    }

    /**
     * Longitude comes before latitude; both are doubles, so swapped arguments still compile but
     * swap the coordinates.
     */
    private OrderProofPickupParameter(List<String> orderGuids, List<String> edsNumbers, List<String> webOrderIds, String merchantId,
                                      double longitude, double latitude, String recipientPhone,
                                      String recipientPhoto, String recipientSignature,
                                      String recipientName, String recipientRelation, String note) {
        this.orderGuids = orderGuids;
        this.edsNumbers = edsNumbers;
        this.webOrderIds = webOrderIds;
        this.merchantId = merchantId;
        this.longitude = longitude;
        this.latitude = latitude;

        this.recipientPhone = recipientPhone;
        this.recipientPhoto = recipientPhoto;
        this.recipientSignature = recipientSignature;
        this.recipientName = recipientName;
        this.recipientRelation = recipientRelation;
        this.note = note;
    }

    public List<String> getOrderGuids() {
        return orderGuids;
    }

    public List<String> getEdsNumbers() {
        return edsNumbers;
    }

    public List<String> getWebOrderIds() {
        return webOrderIds;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getRecipientPhoto() {
        return recipientPhoto;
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

    public String getNote() {
        return note;
    }

}

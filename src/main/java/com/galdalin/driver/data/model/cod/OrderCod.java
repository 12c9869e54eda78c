/*
 * Mutable Gson model of an order: each field is filled from the JSON key named in its
 * SerializedName, and a getter and setter expose it. Keys absent from the response leave the
 * defaults, 0 for the int and the double and null for the strings and the Merchant.
 */
package com.galdalin.driver.data.model.cod;

import com.google.gson.annotations.SerializedName;

public class OrderCod {

    @SerializedName("UserOrderID")
    private int UserOrderID;

    public int getUserOrderID() {
        return UserOrderID;
    }

    public void setUserOrderID(int userOrderID) {
        UserOrderID = userOrderID;
    }

    @SerializedName("UserOrderGuID")
    private String UserOrderGuID;

    public String getUserOrderGuID() {
        return UserOrderGuID;
    }

    public void setUserOrderGuID(String userOrderGuID) {
        UserOrderGuID = userOrderGuID;
    }

    @SerializedName("UserOrderNumber")
    private String UserOrderNumber;

    public String getUserOrderNumber() {
        return UserOrderNumber;
    }

    public void setUserOrderNumber(String userOrderNumber) {
        UserOrderNumber = userOrderNumber;
    }

    @SerializedName("WebOrderID")
    private String  WebOrderID;

    public String getWebOrderID() {
        return WebOrderID;
    }

    public void setWebOrderID(String webOrderID) {
        WebOrderID = webOrderID;
    }

    /**
     * TotalValue is a double, so fractional amounts in the JSON are kept rather than truncated.
     */
    @SerializedName("TotalValue")
    private double  TotalValue;

    public double getTotalValue() {
        return TotalValue;
    }

    public void setTotalValue(double totalValue) {
        TotalValue = totalValue;
    }

    @SerializedName("Merchant")
    private Merchant Merchant;

    /**
     * The return type spells out the package-qualified Merchant class, which is the same type the
     * field is declared with.
     */
    public com.galdalin.driver.data.model.cod.Merchant getMerchant() {
        return Merchant;
    }

    public void setMerchant(com.galdalin.driver.data.model.cod.Merchant merchant) {
        Merchant = merchant;
    }
}

/*
 * Holds only the merchant's first and last name, read from the JSON by Gson.
 */
package com.galdalin.driver.data.model.cod;

import com.google.gson.annotations.SerializedName;

/**
 * Merchant (sender) of a COD order, shown by name.
 */
public class Merchant {

    /**
     * Null when the key is absent; callers that join the names must allow for that.
     */
    @SerializedName("FirstName")
    private String FirstName;

    @SerializedName("LastName")
    private String LastName;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }
}

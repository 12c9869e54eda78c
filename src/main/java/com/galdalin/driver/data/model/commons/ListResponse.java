/*
 * Gson wrapper for a "data" list and an optional error. Deserialize it with the full parameterized
 * type so the elements become T.
 */
package com.galdalin.driver.data.model.commons;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse<T>{

    @SerializedName("data")
    private List<T> data;

    @SerializedName("error")
    private Error error;

    public List<T> getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
}

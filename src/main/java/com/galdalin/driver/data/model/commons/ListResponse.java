package com.galdalin.driver.data.model.commons;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Generic list envelope; data may be null when the server omits it.
 */
public class ListResponse<T>{

    @SerializedName("data")
    private List<T> data;

    /**
     * Typed as java.lang.Error, not the Error class used by DefaultResponse.
     */
    @SerializedName("error")
    private java.lang.Error error;

    public List<T> getData() {
        return data;
    }

    public java.lang.Error getError() {
        return error;
    }
}

/*
 * Wraps a Bundle and offers typed put methods that write into it and return the builder, so calls
 * can be chained. build hands back that same Bundle, not a copy.
 */
package com.galdalin.driver2.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fills a Bundle in one chained expression.
 */
public class BundleBuilder {

    private final Bundle bundle;

    public BundleBuilder() {
        this(new Bundle());
    }

    /**
     * Writes go straight into the given bundle, so an existing Bundle is extended in place and its
     * owner sees every change.
     */
    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putByteArray(String key, byte[] value) {
        bundle.putByteArray(key, value);
        return this;
    }

    public BundleBuilder putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }

    public Bundle build() {
        // Calling build more than once, or putting after build, keeps changing the one Bundle that
        // was returned.
        return bundle;
    }
}

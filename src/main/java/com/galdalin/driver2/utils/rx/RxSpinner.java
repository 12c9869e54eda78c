/*
 * Wraps RxBinding's adapter-view selection stream so that spinner subscribers only ever see usable
 * positions.
 */
package com.galdalin.driver2.utils.rx;

import android.widget.AdapterView;

import com.jakewharton.rxbinding.widget.RxAdapterView;

import rx.Observable;

/**
 * Selection events of a spinner as positions.
 */
public class RxSpinner {

    /**
     * Emits the current selection at once, then each new selected position; "nothing selected"
     * (-1, e.g. before an adapter is set) is not passed on, as callers read the item at the position.
     */
    public static Observable<Integer> itemSelection(AdapterView<?> view) {
        // position >= 0 keeps every real selection, including the first item at position 0.
        return RxAdapterView.itemSelections(view).filter(position -> position >= 0);
    }
}

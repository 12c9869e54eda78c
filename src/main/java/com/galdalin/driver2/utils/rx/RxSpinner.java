package com.galdalin.driver2.utils.rx;

import android.widget.AdapterView;

import com.jakewharton.rxbinding.widget.RxAdapterView;

import rx.Observable;

/**
 * Selection events of a spinner as positions.
 */
public class RxSpinner {

    /**
     * Emits the current selection at once, then each new selected position.
     */
    public static Observable<Integer> itemSelection(AdapterView<?> view) {
        return RxAdapterView.itemSelections(view);
    }
}

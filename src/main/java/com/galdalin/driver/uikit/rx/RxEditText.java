/*
 * Turns an EditText's text into string streams: a raw one, and a debounced one for searches.
 */
package com.galdalin.driver.uikit.rx;

import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Text changes of an EditText as strings.
 */
public class RxEditText {

    /**
     * The pause in typing that must pass before debouncing emits.
     */
    private static final long DEBOUNCE_MILLIS = 500;

    /**
     * Emits the current text at once, then the text after every change.
     */
    public static Observable<String> onTextChange(EditText editText) {
        // Converting to String takes a snapshot; the CharSequence given by textChanges can change
        // underneath.
        return RxTextView.textChanges(editText).map(CharSequence::toString);
    }

    /**
     * Emits the text once typing has paused, skipping the text present at subscription; delivered
     * on the main thread. Clearing the field emits "".
     */
    public static Observable<String> debounceOnTextChange(EditText editText) {
        // skip(1) drops the text that is there on subscription. debounce emits on the computation
        // scheduler by default, so observeOn brings results back to the main thread. Example: if
        // "a" and "ab" are typed 100 ms apart, only "ab" is emitted, 500 ms after the last key.
        return onTextChange(editText)
                .skip(1)
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * View helpers for running code once a view has a measured size, and for visiting a ViewGroup's
 * children along with their index.
 */
package com.galdalin.driver2.utils.ui;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import rx.functions.Action1;
import rx.functions.Action2;

public class ViewUtils {

    public static <T extends View> void afterMeasure(T view, Action1<T> onAfterMeasure) {
        // Calls the callback right away, on the caller's thread, when both sizes are already
        // positive; otherwise it waits for the next pre-draw pass.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            onAfterMeasure.call(view);
        } else {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the callback runs only once even if
                    // the view is drawn again.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    onAfterMeasure.call(view);
                    // Returning false cancels this draw pass, so the next frame is drawn with any
                    // changes the callback made.
                    return false;
                }
            });
        }
    }

    public static void forEachWithIndex(@NonNull ViewGroup viewGroup, @NonNull Action2<View, Integer> forEachCallback) {
        // getChildCount is read on every pass of the loop, so a callback that adds or removes
        // children changes which children are visited.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            forEachCallback.call(viewGroup.getChildAt(i), i);
        }
    }
}

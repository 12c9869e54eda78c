/*
 * Static helpers that take the activity as an argument and return early when it is null, so
 * callers may pass an activity that might be gone. setStatusBarColorResource and
 * restoreStatusBarColor resolve a color and hand it to setStatusBarColor, which holds the only
 * version check.
 */
package com.galdalin.driver2.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galdalin.driver.R;

/**
 * Keyboard and status bar helpers for an activity; a null activity is ignored.
 */
public class ActivityHelper {

    public static void dismissKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still identifies the window whose
        // keyboard should be hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Window.setStatusBarColor exists from Lollipop onward, so older devices keep their status
        // bar unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColorResource(Activity activity, @ColorRes int colorRes) {
        if (activity == null) return;
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Back to the theme's colorPrimaryDark.
     */
    public static void restoreStatusBarColor(Activity activity) {
        if (activity == null) return;
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme lacks colorPrimaryDark, and the bar is
        // then left as it is.
        if (activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true)) {
            setStatusBarColor(activity, value.data);
        }
    }
}

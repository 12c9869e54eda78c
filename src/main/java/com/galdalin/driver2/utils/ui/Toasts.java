/*
 * Shows short messages: toasts go through the application context and need no view, while error
 * snackbars are anchored to a given view and use text from ErrorFactory.
 */
package com.galdalin.driver2.utils.ui;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import com.galdalin.driver.data.utils.NetworkUtils;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.utils.errors.ErrorFactory;

public class Toasts {

    public static void showError(Throwable throwable) {
        if (throwable == null) {
            // Only a null throwable gets the fallback text; a throwable with a null message shows
            // nothing.
            show("Unknown Error");
        } else if (throwable.getMessage() != null) {
            show(throwable.getMessage());
        }
    }

    public static void show(@StringRes int stringResId) {
        show(DriverApp.appContext().getString(stringResId));
    }

    public static void show(String text) {
        // Uses the application context, so it can be called without an Activity.
        Toast.makeText(DriverApp.appContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBarError(View viewGroup, Throwable exception) {
        showSnackBarError(viewGroup, exception, false);
    }

    public static void showSnackBarError(View viewGroup, Throwable exception, boolean ignoreNetworkError) {
        String errorMessage = ErrorFactory.getThrowableMessage(exception);
        // Shows nothing when the view or exception is null, when the message is empty, or when
        // network errors are ignored and this is one. Example: a network exception with
        // ignoreNetworkError true shows nothing; with false it shows its message.
        if (viewGroup != null && exception != null && !Strings.isEmpty(errorMessage) && !(ignoreNetworkError && NetworkUtils.isNetworkException(exception))) {
            showSnackBar(viewGroup, errorMessage);
        }
    }


    private static void showSnackBar(View viewGroup, String snackTitle) {
        Snackbar.make(viewGroup, snackTitle, Snackbar.LENGTH_SHORT).show();
    }
}

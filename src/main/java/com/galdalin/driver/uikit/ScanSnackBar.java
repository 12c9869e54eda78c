/*
 * Shows a short Snackbar whose content is replaced by a custom layout holding a message and an
 * icon. The three public methods pick a style, and show builds the bar. getCustomView inflates the
 * content, sets the message, chooses the icon from the type and colours the background. FAIL gets
 * the alert icon and red, SUCCESS gets the checkmark and green, and NEUTRAL gets the checkmark and
 * blue.
 */
package com.galdalin.driver.uikit;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ScanSnackBar {

    private enum SnackBarType {
        SUCCESS,
        NEUTRAL,
        FAIL
    }

    public static void showSuccess(View view, String message) {
        show(view, message, SnackBarType.SUCCESS);
    }

    public static void showError(View view, String message) {
        show(view, message, SnackBarType.FAIL);
    }

    public static void showNeutral(View view, String message) {
        show(view, message, SnackBarType.NEUTRAL);
    }

    private static void show(View view, String message, SnackBarType snackBarType) {
        // The built-in text is left empty because the custom view added below supplies the
        // message.
        Snackbar snackBar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
        Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackBar.getView();
        // Removing the padding lets the custom view's background fill the whole bar.
        snackBarView.setPadding(0, 0, 0, 0);
        snackBarView.addView(getCustomView(snackBarView, view.getContext(), message, snackBarType));
        snackBar.show();
    }

    private static View getCustomView(View snackBarView, Context context, String message, SnackBarType snackBarType) {
        // The Snackbar layout is passed as parent so the layout parameters resolve, but it is not
        // attached here; addView in show attaches it.
        View customView = LayoutInflater.from(context).inflate(R.layout.cv_scan_snack_bar, (ViewGroup) snackBarView, false);
        TextView txtDesc = (TextView) customView.findViewById(R.id.cv_pickup_scan_txt_desc);
        txtDesc.setText(message);

        ImageView imageView = (ImageView) customView.findViewById(R.id.cv_pickup_img);
        imageView.setImageResource(snackBarType == SnackBarType.FAIL ? R.drawable.ic_alert : R.drawable.ic_checkmark);
        customView.setBackgroundResource(getColor(snackBarType));
        return customView;
    }

    /**
     * Returns a color resource id, which getCustomView uses as the background resource. NEUTRAL
     * and any other value fall to blue.
     */
    private static int getColor(SnackBarType snackBarType) {
        int color;
        switch (snackBarType) {
            case SUCCESS:
                color = R.color.green;
                break;
            case FAIL:
                color = R.color.red;
                break;
            case NEUTRAL:
            default:
                color = R.color.app_royal_blue;
                break;
        }

        return color;
    }
}

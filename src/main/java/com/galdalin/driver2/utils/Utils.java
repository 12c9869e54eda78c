/*
 * Static helpers: checking connectivity, checking whether a package is installed, formatting
 * amounts with a "Rp." symbol, dot grouping and no fraction digits, testing whether an ImageView
 * shows an image, and joining names with a string-resource fallback.
 */
package com.galdalin.driver2.utils;

import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.DriverApp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Utils {

    public static boolean isOnline() {
        ConnectivityManager cm = DriverApp.component().connectivityManager();
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network means no connection at all.
        return netInfo != null && netInfo.isConnected();
    }

    public static boolean isAppInstalled(String uri) {
        PackageManager pm = DriverApp.appContext().getPackageManager();
        boolean appInstalled;
        try {
            // A NameNotFoundException means no such package is installed, so the argument must be
            // a package name.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    public static String convertNumberToCurrency(double number){
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();
        formatRp.setCurrencySymbol("Rp.");
        formatRp.setMonetaryDecimalSeparator(',');
        formatRp.setGroupingSeparator('.');

        // The pattern, such as where the symbol sits, comes from the default locale's currency
        // format, while the symbol and separators are replaced below, so the exact output still
        // varies by device locale.
        DecimalFormat currencyFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        // With no fraction digits, amounts round using DecimalFormat's default HALF_EVEN mode, so
        // 1500.5 becomes 1.500.
        currencyFormat.setMaximumFractionDigits(0);
        currencyFormat.setDecimalFormatSymbols(formatRp);

        return currencyFormat.format(number);
    }

    public static boolean checkImageViewContaintImage(ImageView imageView){
        boolean result = false;
        Drawable imgDrawable = imageView.getDrawable();
        BitmapDrawable bitmapDrawable;

        if (imgDrawable != null) {
            result = true;
        }
        // Any non-null drawable counts as an image, except a BitmapDrawable whose bitmap is null.
        if (result && imgDrawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) imgDrawable;
            if (bitmapDrawable.getBitmap() != null) {
                result = true;
            }else {
                result = false;
            }
        }

        return result;
    }

    public static String getFullName(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();

        if (!Strings.isEmpty(firstName))
            sb.append(firstName);

        if (!Strings.isEmpty(lastName)) {
            if (sb.length() > 0)
                sb.append(" ");
            sb.append(lastName);
        }

        // The trim check also catches whitespace-only input such as "  ". For example, "Ann" and
        // null give "Ann", "Ann" and "Lee" give "Ann Lee", and two empty names give the resource
        // string.
        return Strings.isEmpty(sb.toString().trim()) ? DriverApp.appContext().getString(R.string.side_galdalin_driver) : sb.toString();
    }
}

/*
 * Turns on auto-focus for a barcode scanner view. Any exception it throws goes to ErrorHandler
 * instead of reaching the caller.
 */
package com.galdalin.driver2.utils.scanners;

import com.galdalin.driver2.utils.errors.ErrorHandler;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class Scanners {

    public static void setupScanner(BarcodeScannerView scannerView) {
        try {
            scannerView.setAutoFocus(true);
        } catch (Exception e) {
            ErrorHandler.handleError(e);
        }
    }
}

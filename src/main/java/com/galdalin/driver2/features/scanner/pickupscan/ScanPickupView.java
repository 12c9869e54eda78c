/*
 * Callbacks the pickup presenter drives after each check: clearing typed input, resuming the
 * scanner and showing results.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

import com.galdalin.driver2.mvp.MvpErrorView;

public interface ScanPickupView extends MvpErrorView {

    void clearInput();

    void resumeScanner();

    void showScanResult(boolean isSuccess, String orderIdentifier);

    void showAdditionResult(String orderIdentifier);
}

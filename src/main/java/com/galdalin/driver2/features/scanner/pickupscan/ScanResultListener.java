/*
 * Callback interface receiving one scan result as a string.
 */
package com.galdalin.driver2.features.scanner.pickupscan;

public interface ScanResultListener {
  void onScanResult(String result);
}

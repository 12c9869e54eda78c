/*
 * Receives the pickup scan answer; true means the user confirmed.
 */
package com.galdalin.driver2.features.scanner.pickupscan.confirmation;

public interface ScanPickupConfirmListener {
	void onConfirm(boolean confirm);
}

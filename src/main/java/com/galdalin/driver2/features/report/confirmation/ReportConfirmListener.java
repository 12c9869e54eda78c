/*
 * Receives the user's OK or Cancel answer with the props being confirmed.
 */
package com.galdalin.driver2.features.report.confirmation;

public interface ReportConfirmListener {

	void onConfirm(boolean isConfirmed, ReportConfirmProps props);
}

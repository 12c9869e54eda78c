/*
 * Hosts ScanAwbController as its single screen; callers start it with getStartIntent and get the
 * found task back as the activity result.
 */
package com.galdalin.driver2.features.scanner.scanawb;

import android.content.Context;
import android.content.Intent;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver2.common.ControllerActivity;

public class ScannerPageActivity extends ControllerActivity {

	@Override
	protected Controller getController() {
		return new ScanAwbController();
	}

	public static Intent getStartIntent(Context context) {
		return new Intent(context, ScannerPageActivity.class);
	}
}

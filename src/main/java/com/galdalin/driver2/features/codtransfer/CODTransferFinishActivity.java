/*
 * Gives ControllerActivity its single screen. getController returns a new
 * CodTransferFinishController on each call, and getStartIntent builds the explicit intent that
 * opens this activity.
 */
package com.galdalin.driver2.features.codtransfer;

import android.content.Context;
import android.content.Intent;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver2.common.ControllerActivity;

/**
 * Hosts the closing screen of the transfer flow; opened from the "all transfers complete"
 * notification.
 */
public class CODTransferFinishActivity extends ControllerActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CODTransferFinishActivity.class);
    }

    @Override protected Controller getController() {
        return new CodTransferFinishController();
    }
}

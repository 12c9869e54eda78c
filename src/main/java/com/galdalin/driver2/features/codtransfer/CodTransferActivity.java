/*
 * Hosts a CodTransferController built from the COD amount carried in the starting Intent under
 * "CODAmount". Pressing back asks for confirmation first: it opens a non-cancelable dialog whose
 * positive button finishes the activity and whose negative button only dismisses it.
 */
package com.galdalin.driver2.features.codtransfer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.bluelinelabs.conductor.Controller;
import com.galdalin.driver.R;
import com.galdalin.driver2.common.ControllerActivity;

public class CodTransferActivity extends ControllerActivity {

    /**
     * Start the activity with this intent so getController finds the amount; the amount travels as
     * a display string, not a number.
     */
    public static Intent getStartIntent(Context context,String codAmountTotal) {
        Intent intent = new Intent(context, CodTransferActivity.class);
        intent.putExtra("CODAmount",codAmountTotal);
        return intent;
    }

    @Override protected boolean handleBack() {
        showConfirmDialog();
        // Returning true consumes back, so the activity stays open until the user confirms.
        return true;
    }

    @Override protected Controller getController() {
        Intent intent = getIntent();
        return new CodTransferController(intent.getStringExtra("CODAmount"));
    }


    private void showConfirmDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_back_from_payment)
                .setCancelable(false)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    finish();
                });

        // A null listener means the negative button just dismisses the dialog.
        builder.setNegativeButton(R.string.no,null);
        builder.show();
    }

}

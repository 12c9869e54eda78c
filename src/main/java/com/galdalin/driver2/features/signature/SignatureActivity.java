/*
 * Lets the user draw a signature and save it. On save it writes the pad's bitmap through FileUtils
 * under the identifier passed in the start intent, then finishes with RESULT_OK; cancel finishes
 * with RESULT_CANCELED. The pad's listener callbacks turn the reset and save buttons on when
 * drawing starts and off when the pad is cleared.
 */
package com.galdalin.driver2.features.signature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.utils.common.FileUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureActivity extends AbsDriverAct implements SignaturePad.OnSignedListener {

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.signature_btn_reset)
    Button btnReset;
    @BindView(R.id.signature_btn_save)
    Button btnSave;

    /**
     * Callers start the activity with this intent so that onSaveClick can read the same
     * "Signature.Identifier" extra back.
     */
    public static Intent getStartIntent(Context context, String identifier) {
        return new Intent(context, SignatureActivity.class)
                .putExtra("Signature.Identifier", identifier);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signature;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Registers this activity so that onStartSigning and onClear can toggle the buttons.
        signaturePad.setOnSignedListener(this);
    }

    @Override
    public void onStartSigning() {
        btnReset.setEnabled(true);
        btnSave.setEnabled(true);
    }

    @Override
    public void onSigned() {

    }

    @Override
    public void onClear() {
        // Clearing, from the reset button or from the pad, disables both buttons until drawing
        // starts again.
        btnReset.setEnabled(false);
        btnSave.setEnabled(false);
    }

    @OnClick
    void onResetButtonClick() {
        signaturePad.clear();
    }

    @OnClick
    void onSaveClick() {
        // The empty check still guards saving when the button is enabled but the pad holds
        // nothing; the user sees a short snackbar and the activity stays open.
        if (signaturePad.isEmpty()) {
            Snackbar.make(signaturePad, R.string.signature_cannot_empty, Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            // getStringExtra gives null when the start intent lacked the extra, and that value is
            // passed on to saveSignature unchanged.
            String identifier = getIntent().getStringExtra("Signature.Identifier");
            FileUtils.saveSignature(signaturePad.getSignatureBitmap(), identifier);
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick
    void onCancelButtonClick() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

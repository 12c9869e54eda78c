/*
 * Drives one ProgressDialog through a dagger Lazy, so the dialog is built on the first show or
 * hide call and reused afterwards.
 */
package com.galdalin.driver2.utils.ui;

import android.app.ProgressDialog;

import com.galdalin.driver.R;

import dagger.Lazy;

/**
 * Shows and hides one wait dialog, created on first use.
 */
public class ProgressProvider {

    private final Lazy<ProgressDialog> dialogLazy;

    public ProgressProvider(Lazy<ProgressDialog> dialogLazy) {
        this.dialogLazy = dialogLazy;
    }

    public void show(boolean isShow) {
        ProgressDialog dialog = dialogLazy.get();
        // Reads the default wait text from the dialog's own context, then delegates.
        showWithMessage(isShow, dialog.getContext().getString(R.string.please_wait));
    }

    public void showWithMessage(boolean isShow, String message) {
        ProgressDialog dialog = dialogLazy.get();
        if (isShow) {
            dialog.setMessage(message);
            // Showing again only swaps the message; hiding a dialog that isn't showing does
            // nothing.
            if (!dialog.isShowing()) dialog.show();
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

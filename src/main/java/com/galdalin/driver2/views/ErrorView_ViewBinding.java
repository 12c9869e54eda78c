/*
 * Looks up the message text and the button of an ErrorView by id, and nulls both again on unbind.
 */
package com.galdalin.driver2.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class ErrorView_ViewBinding<T extends ErrorView> implements Unbinder {
    protected T target;

    public ErrorView_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups fail at once if the view is absent or has another type.
        target.textError = Utils.findRequiredViewAsType(source, R.id.cv_err_text_no_history, "field 'textError'", TextView.class);
        target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.cv_err_btn_close, "field 'btnRefresh'", Button.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textError = null;
        target.btnRefresh = null;

        this.target = null;
    }
}

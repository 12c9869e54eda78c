/*
 * Binds the hour, minute and second texts of a TimerText by id and nulls them on unbind, which
 * TimerText.isViewAvailable then reports as unbound.
 */
package com.galdalin.driver2.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class TimerText_ViewBinding<T extends TimerText> implements Unbinder {
    protected T target;

    public TimerText_ViewBinding(T target, View source) {
        this.target = target;

        target.txtHour = Utils.findRequiredViewAsType(source, R.id.timer_text_hour, "field 'txtHour'", TextView.class);
        target.txtMinute = Utils.findRequiredViewAsType(source, R.id.timer_text_minute, "field 'txtMinute'", TextView.class);
        target.txtSecond = Utils.findRequiredViewAsType(source, R.id.timer_text_second, "field 'txtSecond'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Each binding object can be unbound only once; TimerText.bindView creates a new one on
        // every bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtHour = null;
        target.txtMinute = null;
        target.txtSecond = null;

        this.target = null;
    }
}

/*
 * Fills the three view fields of a DriverSwitch from its inflated layout and clears them again;
 * ButterKnife.bind(this) in DriverSwitch creates it.
 */
package com.galdalin.driver2.views;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class DriverSwitch_ViewBinding<T extends DriverSwitch> implements Unbinder {
    protected T target;

    public DriverSwitch_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from source or if the view has another
        // type.
        target.statusSwitch = Utils.findRequiredViewAsType(source, R.id.driver_switch, "field 'statusSwitch'", SwitchCompat.class);
        target.txtOn = Utils.findRequiredViewAsType(source, R.id.driver_text_on, "field 'txtOn'", TextView.class);
        target.txtOff = Utils.findRequiredViewAsType(source, R.id.driver_text_off, "field 'txtOff'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusSwitch = null;
        target.txtOn = null;
        target.txtOff = null;

        this.target = null;
    }
}

/*
 * Butter Knife binding that looks up the time picker and save button in the given view, assigns
 * them to the controller's fields, and clears them again on unbind.
 */
package com.galdalin.driver2.features.repickup;

import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdalin.driver.R;

public class RePickupTimeController_ViewBinding<T extends RePickupTimeController> implements Unbinder {

    protected T target;

    public RePickupTimeController_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, naming
        // the field in its message.
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.repickup_time_picker, "field 'timePicker'", TimePicker.class);
        target.btnTimePicker = Utils.findRequiredViewAsType(source, R.id.repickup_time_btn_save, "field 'btnTimePicker'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timePicker = null;
        target.btnTimePicker = null;

        this.target = null;
    }

}

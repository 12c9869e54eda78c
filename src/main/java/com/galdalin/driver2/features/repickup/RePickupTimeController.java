/*
 * Screen where the user picks a re-pickup time for a task: the task and reason id travel in the
 * controller's argument Bundle, the time picker is shown in 24-hour mode, and saving passes the
 * task, reason and chosen time to the image picker before closing the overlay. A time outside the
 * allowed hours shows a toast and stays here, and back is swallowed so the screen cannot be
 * skipped.
 */
package com.galdalin.driver2.features.repickup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import butterknife.BindView;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.Strings;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportProps;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.androids.TimePickerCompat;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.ui.Toasts;

import javax.inject.Inject;

public class RePickupTimeController extends AbsDriverController {

    @Inject MainNavigator navigator;

    public RePickupTimeController(Task task, int repickReasonId) {
        // The keys written here must match the ones read in onViewBound, or the task and reason
        // come back null and 0.
        this(new BundleBuilder()
                .putParcelable("Repickup.Task", task)
                .putInt("Repickup.ReasonId", repickReasonId)
                .build());
    }

    public RePickupTimeController(Bundle args) {
        super(args);
    }

    @BindView(R.id.repickup_time_picker) TimePicker timePicker;
    @BindView(R.id.repickup_time_btn_save) Button btnTimePicker;

    @Override protected void onSetupComponent() {
        component().inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.controller_item_repickup_time;
    }

    @Override protected void onViewBound(View view) {
        timePicker.setIs24HourView(true);
        Task task = getArgs().getParcelable("Repickup.Task");
        int reasonId = getArgs().getInt("Repickup.ReasonId");
        // A missing task fails here, before the save listener can capture it.
        Preconditions.checkNotNull(task, "Task must be not null");

        btnTimePicker.setOnClickListener(v -> {
            if (isValidTimePickup()) {
                int hour = TimePickerCompat.getHour(timePicker);
                int minute = TimePickerCompat.getMinute(timePicker);
                // Fields are not zero-padded, so 9:05 becomes "9:5".
                String time = Strings.format("%d:%d", hour, minute);

                navigator.goToImagePicker(new ImagePickerReportProps(task, reasonId,
                        time));
                navigator.removeOverlay();
            } else {
                Toasts.show(R.string.order_proof_repickup_dialog_time);
            }
        });
    }

    private boolean isValidTimePickup() {
        // Only the hour is checked, so 15:59 passes while 16:00 and 8:59 fail.
        return TimePickerCompat.getHour(timePicker) >= 9 && TimePickerCompat.getHour(timePicker) <= 15;
    }

    @Override public boolean handleBack() {
        // prevent jump behind this Controller
        return true;
    }
}

/*
 * Shows a pickup-overtime screen for a task passed in its arguments bundle, with the waiting time
 * from remote config in its message. onSetupComponent fills in the navigator and config manager
 * through the component before the view is bound. The success button opens the task proof screen
 * unless that screen or the image picker is already on top. The failure button opens a pickup
 * report. Both buttons remove this screen.
 */
package com.galdalin.driver2.features.overtime;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdalin.driver.R;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.utils.rx.Transformers;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.common.AbsDriverController;
import com.galdalin.driver2.features.imagepicker.ImagePickerController;
import com.galdalin.driver2.features.orderproof.TaskProofController;
import com.galdalin.driver2.features.report.ReportType;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.utils.BundleBuilder;
import com.galdalin.driver2.utils.common.Preconditions;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;

public class PickupOvertimeController extends AbsDriverController {

    /**
     * Bundle key that holds the task. onFailedClick reads the same key through
     * Task.class.getSimpleName().
     */
    private static final String ARG_TASK = Task.class.getSimpleName();

    /**
     * Package-private so the members injector can assign this field and navigator directly.
     */
    FirebaseConfigManager configManager;
    MainNavigator navigator;

    @BindView(R.id.overtime_text) TextView txtOvertime;

    public PickupOvertimeController(Task taskDetail) {
        this(new BundleBuilder().putParcelable(ARG_TASK, taskDetail).build());
    }

    public PickupOvertimeController(Bundle args) {
        super(args);
    }

    @Override
    protected void onSetupComponent() {
        component().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controller_overtimetime_pickup;
    }

    @Override
    protected void onViewBound(View view) {
        // The text is set for each waiting time emitted. Errors go to ErrorHandler and leave the
        // text as it was.
        configManager.getWaitingTime()
                .compose(Transformers.applyScheduler())
                .subscribe(time -> {
                    txtOvertime.setText(DriverApp.appContext().getString(R.string.order_proof_overtime_message, String.valueOf(time)));
                }, ErrorHandler::handleError);
    }

    @OnClick(R.id.overtime_btn_success) void onSuccessClick() {
        Task task = getArgs().getParcelable(ARG_TASK);
        final boolean isInTaskProof = navigator.checkCurrentTopController(TaskProofController.class);
        final boolean isInImagePicker = navigator.checkCurrentTopController(ImagePickerController.class);
        if (!(isInTaskProof || isInImagePicker)) {
            navigator.goToTaskProof(task);
        }
        popCurrentController();
    }

    @OnClick(R.id.overtime_btn_failed) void onFailedClick() {
        Task task = getArgs().getParcelable(Task.class.getSimpleName());
        Preconditions.checkNotNull(task);
        popCurrentController();
        navigator.showReportController(task, ReportType.PICKUP);
    }

    /**
     * Returning true marks every back press as handled, so back alone does not leave this screen.
     */
    @Override
    public boolean handleBack() {
        return true;
    }
}

/*
 * Declares the per-activity dependency graph, built through DaggerActivityComponent from an
 * AppComponent plus an ActivityModule that wraps one activity and its two routers. Its inject
 * methods fill the injected fields of the listed activities and controllers. Each such object can
 * therefore receive app-wide objects from the AppComponent and activity-bound ones, such as the
 * Context, routers and progress dialog, from the module. Controllers that need a narrower graph
 * get one through controllerComponent(), which can only be called once this component exists. So
 * the order is AppComponent first, then make, then any controller components.
 */
package com.galdalin.driver2.di.components;

import com.bluelinelabs.conductor.Router;
import com.galdalin.driver2.common.AbsDriverAct;
import com.galdalin.driver2.di.modules.ActivityModule;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.changepass.ChangePasswordController;
import com.galdalin.driver2.features.cod.DropCashController;
import com.galdalin.driver2.features.codtransfer.CODTransferStepController;
import com.galdalin.driver2.features.codtransfer.CodTransferController;
import com.galdalin.driver2.features.codtransfer.TransferInstructionController;
import com.galdalin.driver2.features.forgotpass.ForgotPasswordActivity;
import com.galdalin.driver2.features.imagepicker.ImagePickerController;
import com.galdalin.driver2.features.main.SideController;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.onboard.OnboardingActivity;
import com.galdalin.driver2.features.order.OrderFinishController;
import com.galdalin.driver2.features.order.OrderMapController;
import com.galdalin.driver2.features.order.OrderMapDetailController;
import com.galdalin.driver2.features.order.OutstandingCodController;
import com.galdalin.driver2.features.orderproof.TaskProofController;
import com.galdalin.driver2.features.orderproof.TaskProofDataController;
import com.galdalin.driver2.features.orderstart.DrivingDirectionActivity;
import com.galdalin.driver2.features.orderstart.InvalidTimeController;
import com.galdalin.driver2.features.packages.PackageListController;
import com.galdalin.driver2.features.pendingtask.PendingTaskController;
import com.galdalin.driver2.features.referralcode.MyReferralCodeController;
import com.galdalin.driver2.features.referralcode.ReloginReferralController;
import com.galdalin.driver2.features.report.ReportOrderController;
import com.galdalin.driver2.features.report.ReportSuccessController;
import com.galdalin.driver2.features.taskactionchooser.TaskActionChooserController;

/**
 * One graph per activity: make builds a fresh instance with its own ActivityModule, so routers and
 * dialogs from one activity are never handed to another through this component.
 */
public interface ActivityComponent {
    /**
     * Returns a builder for the controller-level graph; the caller must pass a ControllerModule
     * and call build, and the resulting graph can also use what this component provides.
     */
    ControllerComponent.Builder controllerComponent();

    /**
     * Each inject fills the fields of an already created object, matched by the static parameter
     * type, so a controller or activity missing from this list cannot be injected here and must be
     * added as its own overload.
     */
    void inject(LoginActivity loginActivity);
    void inject(ChangePasswordController changePasswordController);
    void inject(DropCashController dropCashController);
    void inject(CODTransferStepController codTransferStepController);
    void inject(CodTransferController codTransferController);
    void inject(TransferInstructionController transferInstructionController);
    void inject(ForgotPasswordActivity forgotPasswordActivity);
    void inject(ImagePickerController imagePickerController);
    void inject(SideController sideController);
    void inject(MainActivity mainActivity);
    void inject(OnboardingActivity onboardingActivity);
    void inject(OrderFinishController orderFinishController);
    void inject(OrderMapController orderMapController);
    void inject(OrderMapDetailController orderMapDetailController);
    void inject(OutstandingCodController outstandingCodController);
    void inject(TaskProofController taskProofController);
    void inject(TaskProofDataController taskProofDataController);
    void inject(DrivingDirectionActivity drivingDirectionActivity);
    void inject(InvalidTimeController invalidTimeController);
    void inject(PackageListController packageListController);
    void inject(PendingTaskController pendingTaskController);
    void inject(MyReferralCodeController myReferralCodeController);
    void inject(ReloginReferralController reloginReferralController);
    void inject(ReportOrderController reportOrderController);
    void inject(ReportSuccessController reportSuccessController);
    void inject(TaskActionChooserController taskActionChooserController);

    /**
     * Keeps the builder wiring in one place so callers need only the app graph, the activity and
     * its routers.
     */
    class Initializer {
        /**
         * The activity becomes the Context and FragmentManager source in ActivityModule, so the
         * component must not outlive it; router and overlayRouter are kept apart as two separate
         * Router bindings.
         */
        public static ActivityComponent make(AppComponent appComponent, AbsDriverAct activity,
                                             Router router, Router overlayRouter) {
            // appComponent supplies the app-wide objects, and a new ActivityModule is created on
            // every call, so calling make twice for one activity yields two independent graphs.
            return DaggerActivityComponent.builder()
                    .appComponent(appComponent)
                    .activityModule(new ActivityModule(activity, router, overlayRouter))
                    .build();
        }
    }
}

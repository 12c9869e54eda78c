/*
 * Opens and closes the app's screens using two Conductor routers: the main router for full-screen
 * steps and an overlay router for dialogs shown above them. Opening methods either replace a
 * router's whole back stack with setRoot or add on top with pushController. Most overlay methods
 * first set popsLastView, which lets the router remove its final controller and leave the overlay
 * empty. Some methods act on a router passed in by the caller instead. The check methods inspect
 * which controller is on top before deciding how to show another.
 */
package com.galdalin.driver2.navigator;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.model.orders.UserOrder;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver2.features.alreadypickedup.AlreadyPickedUpController;
import com.galdalin.driver2.features.changelog.ChangeLogController;
import com.galdalin.driver2.features.cod.CodConfirmationController;
import com.galdalin.driver2.features.history.detail.HistoryDetailController;
import com.galdalin.driver2.features.imagepicker.ImagePickerController;
import com.galdalin.driver2.features.imagepicker.ImagePickerProps;
import com.galdalin.driver2.features.main.MainController;
import com.galdalin.driver2.features.oderdetail.TaskDetailController;
import com.galdalin.driver2.features.order.OfflineModeNoticeController;
import com.galdalin.driver2.features.order.OrderFinishController;
import com.galdalin.driver2.features.order.OutstandingCodController;
import com.galdalin.driver2.features.order.taskreceived.PickupReceivedController;
import com.galdalin.driver2.features.orderproof.OrderProofNumberOfPickupController;
import com.galdalin.driver2.features.orderproof.OrderProofRemarkController;
import com.galdalin.driver2.features.orderproof.TaskProofController;
import com.galdalin.driver2.features.orderstart.InvalidTimeController;
import com.galdalin.driver2.features.orderstart.TaskStartController;
import com.galdalin.driver2.features.overtime.PickupOvertimeController;
import com.galdalin.driver2.features.packages.PackageListController;
import com.galdalin.driver2.features.packages.PackageListProps;
import com.galdalin.driver2.features.pendingtask.PendingTaskController;
import com.galdalin.driver2.features.referralcode.MyReferralCodeController;
import com.galdalin.driver2.features.referralcode.ReloginReferralController;
import com.galdalin.driver2.features.repickup.RePickupTimeController;
import com.galdalin.driver2.features.report.ReportOrderController;
import com.galdalin.driver2.features.report.ReportProps;
import com.galdalin.driver2.features.report.ReportSuccessController;
import com.galdalin.driver2.features.report.ReportType;
import com.galdalin.driver2.features.report.confirmation.ReportConfirmController;
import com.galdalin.driver2.features.report.confirmation.ReportConfirmListener;
import com.galdalin.driver2.features.report.confirmation.ReportConfirmProps;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupController;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupProps;
import com.galdalin.driver2.features.scanner.pickupscan.confirmation.ScanPickupConfirmController;
import com.galdalin.driver2.features.scanner.pickupscan.confirmation.ScanPickupConfirmListener;
import com.galdalin.driver2.features.scanner.pickupscan.confirmation.ScanPickupSuccessController;
import com.galdalin.driver2.features.taskactionchooser.TaskActionChooserController;
import com.galdalin.driver2.utils.conductor.Routes;

import javax.inject.Inject;
import javax.inject.Provider;

public class MainNavigator extends AbsNavigator {

  /**
   * Router stacked above the main one; while it holds no controller, nothing is drawn over the
   * main screens.
   */
  private final Router overlayRouter;

  /**
   * Field-injected after construction, so showMainController works only on an injected instance;
   * being a Provider, it is asked for a controller at call time rather than at injection.
   */
  @Inject
  Provider<MainController> mainControllerLazy;

  public MainNavigator(Router router, Router overlayRouter) {
    super(router);
    this.overlayRouter = overlayRouter;
  }

  public void showMainController() {
    // setRoot clears the main back stack, so no earlier screen remains behind the main screen.
    getRouter().setRoot(Routes.simpleTransaction(mainControllerLazy.get(), new FadeChangeHandler()));
  }

  public void goToPendingTask() {
    getRouter().pushController(Routes.simpleTransaction(new PendingTaskController(), new VerticalChangeHandler()));
  }

  public void showPickupReceivedController() {
    // Lets the overlay router remove this controller even when it is the last one, emptying the
    // overlay.
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new PickupReceivedController(), new FadeChangeHandler()));
  }

  public void showPackageListController(PackageListProps config) {
    overlayRouter.setPopsLastView(true);
    // Pushed rather than set as root, so any overlay already showing stays beneath the package
    // list.
    overlayRouter.pushController(Routes.simpleTransaction(new PackageListController(config), new VerticalChangeHandler()));
  }

  public void showScanPickup(ScanPickupProps props) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.pushController(Routes.simpleTransaction(new ScanPickupController(props), new VerticalChangeHandler()));
  }

  /**
   * The listener must also be a Controller, so a caller's controller can receive the callbacks;
   * the router is chosen by the caller, not taken from this navigator.
   */
  public <T extends Controller & ScanPickupConfirmListener> void showScanPickupSuccess(Router router, T listener) {
    router.setPopsLastView(true);
    router.setRoot(Routes.simpleTransaction(new ScanPickupSuccessController(listener), new FadeChangeHandler()));
  }

  public <T extends Controller & ScanPickupConfirmListener> void showScanPickupConfirmation(Router router, T listener) {
    router.setPopsLastView(true);
    router.setRoot(Routes.simpleTransaction(new ScanPickupConfirmController(listener), new FadeChangeHandler()));
  }

  public void goToTaskStart(Task taskDetail) {
    // Pushed on the main stack, so going back returns to the screen that opened the task start.
    getRouter().pushController(Routes.simpleTransaction(new TaskStartController(taskDetail), new VerticalChangeHandler()));
  }

  public void showInvalidTimeDialog(Task task) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new InvalidTimeController(task), new FadeChangeHandler()));
  }

  public void showTaskActionChooser(Task task) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new TaskActionChooserController(task), new FadeChangeHandler()));
  }

  public void goToTaskProof(Task task) {
    getRouter().pushController(Routes.simpleTransaction(new TaskProofController(task), new HorizontalChangeHandler()));
  }

  public void showNumberOfOrderController(int currentNumberOfPickup, int total, boolean isNumberEmpty) {
    overlayRouter.setPopsLastView(true);
    // Pushed over the current overlay with a fade, so whatever overlay was showing stays beneath
    // this dialog.
    overlayRouter.pushController(
        Routes.simpleTransaction(new OrderProofNumberOfPickupController(currentNumberOfPickup, total, isNumberEmpty), new FadeChangeHandler())
    );
  }

  public void showNoteController(String note) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.pushController(Routes.simpleTransaction(new OrderProofRemarkController(note), new FadeChangeHandler()));
  }

  public void showCodConfirmationController(String codAmount) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.pushController(Routes.simpleTransaction(new CodConfirmationController(codAmount), new FadeChangeHandler()));
  }

  public void goToImagePicker(ImagePickerProps props) {
    getRouter().pushController(Routes.simpleTransaction(new ImagePickerController(props), new HorizontalChangeHandler()));
  }

  public void showPickupOverTime(Task task) {
    RouterTransaction transaction = Routes.simpleTransaction(new PickupOvertimeController(task), new FadeChangeHandler());
    // When the scan pickup screen is on top of the overlay, the overtime notice is pushed over it
    // so scanning is still there once the notice closes; otherwise it replaces the whole overlay
    // stack.
    if(checkOverlayTopController(ScanPickupController.class)) {
      overlayRouter.setPopsLastView(true);
      overlayRouter.pushController(transaction);
    } else {
      overlayRouter.setPopsLastView(true);
      overlayRouter.setRoot(transaction);
    }
  }

  public void showReferralCode(String referralCode) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new MyReferralCodeController(referralCode), new FadeChangeHandler()));
  }

  public void showReLoginReferralCode() {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new ReloginReferralController(), new FadeChangeHandler()));
  }

  /**
   * Uses the caller's child router, so the detail screen lives inside that controller rather than
   * on the main or overlay stack.
   */
  public void pushToOrderDetail(Router childRouter, Task task) {
    childRouter.pushController(Routes.simpleTransaction(new TaskDetailController(task), new VerticalChangeHandler()));
  }

  /**
   * Both this and pushToOrderFinish replace the entire main back stack, so back cannot return to
   * the screens before them.
   */
  public void pushToOutstandingCod() {
    getRouter().setRoot(Routes.simpleTransaction(new OutstandingCodController(), new FadeChangeHandler()));
  }

  public void pushToOrderFinish(Task task) {
    getRouter().setRoot(Routes.simpleTransaction(new OrderFinishController(task), new FadeChangeHandler()));
  }

  public void showOfflineNotice() {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new OfflineModeNoticeController(), new FadeChangeHandler()));
  }

  public void showReportController(Task task, ReportType type) {
    ReportProps config = ReportProps.createTaskReport(task, type);
    // Task reports always go to the overlay router, while showReportPicker sends pick reports to
    // the caller's router.
    showReportController(overlayRouter, config);
  }

  public void showReportPicker(Router childRouter, UserOrder userOrder, Task task) {
    ReportProps config = ReportProps.createPickReport(task, userOrder, ReportType.DONE);
    showReportController(childRouter, config);
  }

  public void showReportController(Router router, ReportProps reportConfig) {
    RouterTransaction transaction = Routes.simpleTransaction(new ReportOrderController(reportConfig), new FadeChangeHandler());
    // Pick reports replace the given router's stack; every other report is pushed on top of what
    // that router already shows.
    if(reportConfig.isPick()) {
      router.setPopsLastView(true);
      router.setRoot(transaction);
    } else {
      router.setPopsLastView(true);
      router.pushController(transaction);
    }
  }

  public void showReportSuccess() {
    // popsLastView is left as last set on the overlay, and setRoot swaps out the report screen
    // together with any overlay below it.
    overlayRouter.setRoot(Routes.simpleTransaction(new ReportSuccessController(), new FadeChangeHandler()));
  }

  public <T extends Controller & ReportConfirmListener> void showReportConfirmation(Router router, ReportConfirmProps confirmProps, T listener) {
    router.setPopsLastView(true);
    router.setRoot(Routes.simpleTransaction(new ReportConfirmController(listener, confirmProps), new FadeChangeHandler()));
  }

  public void showRepickupTime(Task task, int reasonId) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new RePickupTimeController(task, reasonId), new FadeChangeHandler()));
  }

  public void showChangeLog() {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new ChangeLogController(), new FadeChangeHandler()));
  }

  public void showAlreadyPickedUpView(String address) {
    overlayRouter.setPopsLastView(true);
    overlayRouter.setRoot(Routes.simpleTransaction(new AlreadyPickedUpController(address), new FadeChangeHandler()));
  }

  public void goToHistoryDetail(Router childRouter, HistoryOrder historyOrder) {
    childRouter.pushController(Routes.simpleTransaction(new HistoryDetailController(historyOrder), new VerticalChangeHandler()));
  }

  public <T extends Controller> boolean checkCurrentTopController(Class<T> clazz) {
    return checkTopController(getRouter(), clazz);
  }

  public <T extends Controller> boolean checkOverlayTopController(Class<T> clazz) {
    return checkTopController(overlayRouter, clazz);
  }

  /**
   * Compares simple class names, so a subclass of the given class does not match, while same-named
   * classes from different packages do; a null top controller gives false.
   */
  private <T extends Controller> boolean checkTopController(Router router, Class<T> clazz) {
    Controller c = Routes.getTopController(router);
    return c != null && c.getClass().getSimpleName().equals(clazz.getSimpleName());
  }

  public void removeOverlay() {
    // popToRoot leaves only the root, then popping the current controller removes that root too,
    // emptying the overlay.
    overlayRouter.popToRoot();
    overlayRouter.popCurrentController();
  }

  public void popCurrentOverlay() {
    // Removes only the top overlay controller, revealing the one beneath if there is one.
    overlayRouter.popCurrentController();
  }

  public void popCurrent() {
    getRouter().popCurrentController();
  }
}

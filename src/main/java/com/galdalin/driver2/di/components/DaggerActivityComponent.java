/*
 * Wires the activity-level object graph with Dagger. The Builder collects an ActivityModule and an
 * AppComponent, and the constructor turns them into a network of Provider and MembersInjector
 * fields. Each inject method then hands a screen object to its MembersInjector, which fills its
 * fields from those providers. Objects owned by the AppComponent are reached through small Factory
 * wrappers that ask the AppComponent on every get() and reject null. ActivityModule bindings such
 * as the routers, the context and the fragment manager are wrapped in DoubleCheck, so each
 * component keeps one instance of each. controllerComponent() returns a fresh builder for
 * ControllerComponentImpl, an inner subcomponent that reads this component's providers directly
 * and adds bindings of its own.
 */
package com.galdalin.driver2.di.components;

import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.birbit.android.jobqueue.JobManager;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.esafirm.imagepicker.features.camera.CameraModule;
import com.galdalin.driver.data.manager.CodDataManager;
import com.galdalin.driver.data.manager.CodDataManager_Factory;
import com.galdalin.driver.data.manager.ReportDataManager;
import com.galdalin.driver.data.manager.ReportDataManager_Factory;
import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager_Factory;
import com.galdalin.driver.data.manager.orderproof.OrderProofParameterStateManager_Factory;
import com.galdalin.driver.data.manager.orderproof.ProofImageUploader;
import com.galdalin.driver.data.manager.orderproof.SubmitOrderProofUseCase;
import com.galdalin.driver.data.manager.orderproof.SubmitOrderProofUseCase_Factory;
import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.manager.tasks.TaskDataManager_Factory;
import com.galdalin.driver.data.manager.tasks.TaskMapper_Factory;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore_Factory;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore_Factory;
import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore;
import com.galdalin.driver.data.storages.preferences.analytics.AnalyticDataStore_Factory;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver.uikit.anims.StatefulValueAnimator_Factory;
import com.galdalin.driver2.di.modules.ActivityModule;
import com.galdalin.driver2.di.modules.ActivityModule_ProvideCameraModuleFactory;
import com.galdalin.driver2.di.modules.ActivityModule_ProvideContextFactory;
import com.galdalin.driver2.di.modules.ActivityModule_ProvideFragmentManagerFactory;
import com.galdalin.driver2.di.modules.ActivityModule_ProvideOverlayRouterFactory;
import com.galdalin.driver2.di.modules.ActivityModule_ProvidePageHelperFactory;
import com.galdalin.driver2.di.modules.ActivityModule_ProvideProgressDialogFactory;
import com.galdalin.driver2.di.modules.ActivityModule_ProvideRouterFactory;
import com.galdalin.driver2.di.modules.ControllerFactoryModule;
import com.galdalin.driver2.di.modules.ControllerFactoryModule_ProvideControllerFactory;
import com.galdalin.driver2.di.modules.ControllerFactoryModule_ProvideTaskListPagerControllerFactory;
import com.galdalin.driver2.di.modules.ControllerModule;
import com.galdalin.driver2.di.modules.ControllerModule_ProvideControllerFactory;
import com.galdalin.driver2.features.alreadypickedup.AlreadyPickedUpController;
import com.galdalin.driver2.features.alreadypickedup.AlreadyPickedUpController_MembersInjector;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.features.auth.LoginActivity_MembersInjector;
import com.galdalin.driver2.features.auth.LoginPresenter;
import com.galdalin.driver2.features.auth.LoginPresenter_Factory;
import com.galdalin.driver2.features.auth.usecases.CheckUpdateUseCase;
import com.galdalin.driver2.features.auth.usecases.CheckUpdateUseCase_Factory;
import com.galdalin.driver2.features.auth.usecases.LoginUseCase;
import com.galdalin.driver2.features.auth.usecases.LoginUseCase_Factory;
import com.galdalin.driver2.features.changepass.ChangePasswordController;
import com.galdalin.driver2.features.changepass.ChangePasswordController_Factory;
import com.galdalin.driver2.features.changepass.ChangePasswordController_MembersInjector;
import com.galdalin.driver2.features.changepass.ChangePasswordPresenter;
import com.galdalin.driver2.features.changepass.ChangePasswordPresenter_Factory;
import com.galdalin.driver2.features.cod.DropCashController;
import com.galdalin.driver2.features.cod.DropCashController_Factory;
import com.galdalin.driver2.features.cod.DropCashController_MembersInjector;
import com.galdalin.driver2.features.cod.adapter.DropCashRecyclerAdapter;
import com.galdalin.driver2.features.cod.adapter.DropCashRecyclerAdapter_Factory;
import com.galdalin.driver2.features.cod.presenter.DropCashPresenter;
import com.galdalin.driver2.features.cod.presenter.DropCashPresenter_Factory;
import com.galdalin.driver2.features.codtransfer.CODTransferStepController;
import com.galdalin.driver2.features.codtransfer.CODTransferStepController_MembersInjector;
import com.galdalin.driver2.features.codtransfer.CodTransferController;
import com.galdalin.driver2.features.codtransfer.CodTransferController_MembersInjector;
import com.galdalin.driver2.features.codtransfer.TransferInstructionController;
import com.galdalin.driver2.features.codtransfer.TransferInstructionController_MembersInjector;
import com.galdalin.driver2.features.codtransfer.adapter.InstructionListAdapter;
import com.galdalin.driver2.features.codtransfer.adapter.InstructionListAdapter_Factory;
import com.galdalin.driver2.features.codtransfer.adapter.TransferStepListAdapter;
import com.galdalin.driver2.features.codtransfer.adapter.TransferStepListAdapter_Factory;
import com.galdalin.driver2.features.codtransfer.presenter.CodTransferPresenter;
import com.galdalin.driver2.features.codtransfer.presenter.CodTransferPresenter_Factory;
import com.galdalin.driver2.features.config.ConfigController;
import com.galdalin.driver2.features.config.ConfigController_MembersInjector;
import com.galdalin.driver2.features.config.ConfigStore;
import com.galdalin.driver2.features.forgotpass.ForgotPasswordActivity;
import com.galdalin.driver2.features.forgotpass.ForgotPasswordActivity_MembersInjector;
import com.galdalin.driver2.features.forgotpass.presenter.ForgotPasswordPresenter;
import com.galdalin.driver2.features.forgotpass.presenter.ForgotPasswordPresenter_Factory;
import com.galdalin.driver2.features.history.HistoryAdapter;
import com.galdalin.driver2.features.history.HistoryAdapter_Factory;
import com.galdalin.driver2.features.history.HistoryListController;
import com.galdalin.driver2.features.history.HistoryListController_MembersInjector;
import com.galdalin.driver2.features.history.HistoryPagerAdapter;
import com.galdalin.driver2.features.history.HistoryPagerAdapter_Factory;
import com.galdalin.driver2.features.history.HistoryPagerController;
import com.galdalin.driver2.features.history.HistoryPagerController_Factory;
import com.galdalin.driver2.features.history.HistoryPagerController_MembersInjector;
import com.galdalin.driver2.features.history.HistoryPresenter;
import com.galdalin.driver2.features.history.HistoryPresenter_Factory;
import com.galdalin.driver2.features.history.detail.HistoryDetailController;
import com.galdalin.driver2.features.history.detail.HistoryDetailController_MembersInjector;
import com.galdalin.driver2.features.history.detail.HistoryDetailPresenter;
import com.galdalin.driver2.features.history.detail.HistoryDetailPresenter_Factory;
import com.galdalin.driver2.features.imagepicker.ImagePickerController;
import com.galdalin.driver2.features.imagepicker.ImagePickerController_MembersInjector;
import com.galdalin.driver2.features.imagepicker.ImagePickerPresenter;
import com.galdalin.driver2.features.imagepicker.ImagePickerPresenter_Factory;
import com.galdalin.driver2.features.imagepicker.ImagePickerReportHandler_Factory;
import com.galdalin.driver2.features.imagepicker.imagerequest.ImageRequestManager_Factory;
import com.galdalin.driver2.features.imagepicker.usecases.ImagePickerSaveUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.ImagePickerSaveUseCase_Factory;
import com.galdalin.driver2.features.imagepicker.usecases.PickupFirstLegUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.PickupFirstLegUseCase_Factory;
import com.galdalin.driver2.features.imagepicker.usecases.ReportPickupUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.ReportPickupUseCase_Factory;
import com.galdalin.driver2.features.imagepicker.usecases.SendActionChooseDataUseCase;
import com.galdalin.driver2.features.imagepicker.usecases.SendActionChooseDataUseCase_Factory;
import com.galdalin.driver2.features.main.MainController;
import com.galdalin.driver2.features.main.MainController_MembersInjector;
import com.galdalin.driver2.features.main.SideController;
import com.galdalin.driver2.features.main.SideController_MembersInjector;
import com.galdalin.driver2.features.main.SidePresenter;
import com.galdalin.driver2.features.main.SidePresenter_Factory;
import com.galdalin.driver2.features.main.container.MainActivity;
import com.galdalin.driver2.features.main.container.MainActivityPresenter;
import com.galdalin.driver2.features.main.container.MainActivityPresenter_Factory;
import com.galdalin.driver2.features.main.container.MainActivity_MembersInjector;
import com.galdalin.driver2.features.main.usecases.ShowChangelogUseCase;
import com.galdalin.driver2.features.main.usecases.ShowChangelogUseCase_Factory;
import com.galdalin.driver2.features.oderdetail.TaskDetailController;
import com.galdalin.driver2.features.oderdetail.TaskDetailController_MembersInjector;
import com.galdalin.driver2.features.oderdetail.TaskDetailPresenter;
import com.galdalin.driver2.features.oderdetail.TaskDetailPresenter_Factory;
import com.galdalin.driver2.features.onboard.OnboardingActivity;
import com.galdalin.driver2.features.onboard.OnboardingActivity_MembersInjector;
import com.galdalin.driver2.features.onboard.OnboardingPresenter;
import com.galdalin.driver2.features.onboard.OnboardingPresenter_Factory;
import com.galdalin.driver2.features.onboard.usecase.DriverAvailabilityUseCase;
import com.galdalin.driver2.features.onboard.usecase.DriverAvailabilityUseCase_Factory;
import com.galdalin.driver2.features.order.OrderFinishController;
import com.galdalin.driver2.features.order.OrderFinishController_MembersInjector;
import com.galdalin.driver2.features.order.OrderMapController;
import com.galdalin.driver2.features.order.OrderMapController_Factory;
import com.galdalin.driver2.features.order.OrderMapController_MembersInjector;
import com.galdalin.driver2.features.order.OrderMapDetailController;
import com.galdalin.driver2.features.order.OrderMapDetailController_MembersInjector;
import com.galdalin.driver2.features.order.OutstandingCodController;
import com.galdalin.driver2.features.order.OutstandingCodController_Factory;
import com.galdalin.driver2.features.order.OutstandingCodController_MembersInjector;
import com.galdalin.driver2.features.order.adapter.OrderMapAdapter_Factory;
import com.galdalin.driver2.features.order.presenter.OutstandingCodPresenter;
import com.galdalin.driver2.features.order.presenter.OutstandingCodPresenter_Factory;
import com.galdalin.driver2.features.order.presenters.OrderFinishPresenter;
import com.galdalin.driver2.features.order.presenters.OrderFinishPresenter_Factory;
import com.galdalin.driver2.features.order.presenters.OrderMapDetailPresenter;
import com.galdalin.driver2.features.order.presenters.OrderMapDetailPresenter_Factory;
import com.galdalin.driver2.features.order.presenters.OrderMapPresenter;
import com.galdalin.driver2.features.order.presenters.OrderMapPresenter_Factory;
import com.galdalin.driver2.features.order.tasklist.TaskListAdapter;
import com.galdalin.driver2.features.order.tasklist.TaskListAdapter_Factory;
import com.galdalin.driver2.features.order.tasklist.TaskListController;
import com.galdalin.driver2.features.order.tasklist.TaskListController_MembersInjector;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerAdapter;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerAdapter_Factory;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerController;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerController_MembersInjector;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerPresenter;
import com.galdalin.driver2.features.order.tasklist.TaskListPagerPresenter_Factory;
import com.galdalin.driver2.features.order.tasklist.TaskListPresenter;
import com.galdalin.driver2.features.order.tasklist.TaskListPresenter_Factory;
import com.galdalin.driver2.features.order.tasklist.usecases.LoadTaskUseCase;
import com.galdalin.driver2.features.order.tasklist.usecases.LoadTaskUseCase_Factory;
import com.galdalin.driver2.features.order.tasklist.usecases.ShowPickupReceivedUseCase;
import com.galdalin.driver2.features.order.tasklist.usecases.ShowPickupReceivedUseCase_Factory;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory_Factory;
import com.galdalin.driver2.features.orderproof.TaskProofController;
import com.galdalin.driver2.features.orderproof.TaskProofController_MembersInjector;
import com.galdalin.driver2.features.orderproof.TaskProofDataController;
import com.galdalin.driver2.features.orderproof.TaskProofDataController_MembersInjector;
import com.galdalin.driver2.features.orderproof.adapter.RelationAdapter;
import com.galdalin.driver2.features.orderproof.adapter.RelationAdapter_Factory;
import com.galdalin.driver2.features.orderproof.presenter.OrderProofDataPresenter;
import com.galdalin.driver2.features.orderproof.presenter.OrderProofDataPresenter_Factory;
import com.galdalin.driver2.features.orderproof.presenter.TaskProofPresenter;
import com.galdalin.driver2.features.orderproof.presenter.TaskProofPresenter_Factory;
import com.galdalin.driver2.features.orderstart.DrivingDirectionActivity;
import com.galdalin.driver2.features.orderstart.DrivingDirectionActivity_MembersInjector;
import com.galdalin.driver2.features.orderstart.InvalidTimeController;
import com.galdalin.driver2.features.orderstart.InvalidTimeController_MembersInjector;
import com.galdalin.driver2.features.orderstart.InvalidTimePresenter;
import com.galdalin.driver2.features.orderstart.InvalidTimePresenter_Factory;
import com.galdalin.driver2.features.orderstart.TaskStartController;
import com.galdalin.driver2.features.orderstart.TaskStartController_MembersInjector;
import com.galdalin.driver2.features.orderstart.TaskStartPresenter;
import com.galdalin.driver2.features.orderstart.TaskStartPresenter_Factory;
import com.galdalin.driver2.features.orderstart.usecases.ChangeTaskStatusUseCase;
import com.galdalin.driver2.features.orderstart.usecases.ChangeTaskStatusUseCase_Factory;
import com.galdalin.driver2.features.overtime.PickupOvertimeController;
import com.galdalin.driver2.features.overtime.PickupOvertimeController_MembersInjector;
import com.galdalin.driver2.features.packages.PackageListController;
import com.galdalin.driver2.features.packages.PackageListController_MembersInjector;
import com.galdalin.driver2.features.packages.PackageListPresenter;
import com.galdalin.driver2.features.packages.PackageListPresenter_Factory;
import com.galdalin.driver2.features.packages.adapters.PackageListAdapter;
import com.galdalin.driver2.features.packages.adapters.PackageListAdapter_Factory;
import com.galdalin.driver2.features.pendingtask.PendingTaskAdapter;
import com.galdalin.driver2.features.pendingtask.PendingTaskAdapter_Factory;
import com.galdalin.driver2.features.pendingtask.PendingTaskController;
import com.galdalin.driver2.features.pendingtask.PendingTaskController_MembersInjector;
import com.galdalin.driver2.features.pendingtask.PendingTaskPresenter;
import com.galdalin.driver2.features.pendingtask.PendingTaskPresenter_Factory;
import com.galdalin.driver2.features.referralcode.MyReferralCodeController;
import com.galdalin.driver2.features.referralcode.MyReferralCodeController_MembersInjector;
import com.galdalin.driver2.features.referralcode.ReloginReferralController;
import com.galdalin.driver2.features.referralcode.ReloginReferralController_MembersInjector;
import com.galdalin.driver2.features.referralcode.ReloginReferralPresenter;
import com.galdalin.driver2.features.referralcode.ReloginReferralPresenter_Factory;
import com.galdalin.driver2.features.repickup.RePickupTimeController;
import com.galdalin.driver2.features.repickup.RePickupTimeController_MembersInjector;
import com.galdalin.driver2.features.report.ReportOrderController;
import com.galdalin.driver2.features.report.ReportOrderController_MembersInjector;
import com.galdalin.driver2.features.report.ReportOrderPresenter;
import com.galdalin.driver2.features.report.ReportOrderPresenter_Factory;
import com.galdalin.driver2.features.report.ReportSuccessController;
import com.galdalin.driver2.features.report.ReportSuccessController_MembersInjector;
import com.galdalin.driver2.features.report.adapter.ReportListAdapter;
import com.galdalin.driver2.features.report.adapter.ReportListAdapter_Factory;
import com.galdalin.driver2.features.report.usecases.CheckReportUseCase;
import com.galdalin.driver2.features.report.usecases.CheckReportUseCase_Factory;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupController;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupController_MembersInjector;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupPresenter;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupPresenter_Factory;
import com.galdalin.driver2.features.scanner.pickupscan.ScanPickupStateManager_Factory;
import com.galdalin.driver2.features.scanner.scanawb.ScanAwbController;
import com.galdalin.driver2.features.scanner.scanawb.ScanAwbController_MembersInjector;
import com.galdalin.driver2.features.scanner.scanawb.ScannerPagePresenter;
import com.galdalin.driver2.features.scanner.scanawb.ScannerPagePresenter_Factory;
import com.galdalin.driver2.features.taskactionchooser.SaveActionChoseDataUseCase;
import com.galdalin.driver2.features.taskactionchooser.SaveActionChoseDataUseCase_Factory;
import com.galdalin.driver2.features.taskactionchooser.TaskActionChooserController;
import com.galdalin.driver2.features.taskactionchooser.TaskActionChooserController_MembersInjector;
import com.galdalin.driver2.features.taskactionchooser.TaskActionChooserPresenter;
import com.galdalin.driver2.features.taskactionchooser.TaskActionChooserPresenter_Factory;
import com.galdalin.driver2.navigator.MainNavigator;
import com.galdalin.driver2.navigator.MainNavigator_Factory;
import com.galdalin.driver2.navigator.MainNavigator_MembersInjector;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.driver2.utils.androids.AppAlarmManager_Factory;
import com.galdalin.driver2.utils.androids.VibrateManager;
import com.galdalin.driver2.utils.firebase.FeatureToggleFactory_Factory;
import com.galdalin.driver2.utils.firebase.FeatureToggleManager;
import com.galdalin.driver2.utils.firebase.FeatureToggleManager_Factory;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager_Factory;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.images.ReportImageFileManager_Factory;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.maps.GoogleMapsProvider;
import com.galdalin.driver2.utils.maps.GoogleMapsProvider_Factory;
import com.galdalin.driver2.utils.recyclerviews.PageHelper;
import com.galdalin.driver2.utils.rx.TimeGetter;
import com.galdalin.driver2.utils.ui.ExitBlocker_Factory;
import com.galdalin.driver2.utils.ui.ProgressProvider;
import com.galdalin.driver2.utils.ui.ProgressProvider_Factory;
import com.galdalin.driver2.utils.ui.ResolutionProvider;
import com.galdalin.driver2.utils.ui.ResolutionProvider_Factory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. Every field below is assigned once, in initialize or initialize2,
 * and is only read afterwards. An inject call therefore never changes the graph; it only pulls
 * values from providers that already exist. Because each factory stores the provider references it
 * is given at creation, a field must be assigned before the line that passes it to another
 * factory.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * AlarmManager read from the AppComponent on each get(). AppAlarmManager_Factory is its only
   * consumer here.
   */
  private Provider<AlarmManager> alarmManagerProvider;

  private Provider<AnalyticDataStore> analyticDataStoreProvider;

  private Provider<AnalyticQueueStore> analyticQueueStoreProvider;

  /**
   * ApiService obtained from appComponent.apiTwo(). It is the network dependency handed to many
   * presenters, data managers and use cases, both in this component and in
   * ControllerComponentImpl, which reads this field through the outer instance.
   */
  private Provider<ApiService> apiTwoProvider;

  /**
   * Wraps alarmManagerProvider. It is passed to both TaskProofPresenter and ImagePickerPresenter,
   * so both schedule through the same kind of helper.
   */
  private Provider<AppAlarmManager> appAlarmManagerProvider;

  /**
   * Backs inject(CODTransferStepController). It pairs the RxBus with the TransferStepListAdapter
   * provider.
   */
  private MembersInjector<CODTransferStepController> cODTransferStepControllerMembersInjector;

  private MembersInjector<ChangePasswordController> changePasswordControllerMembersInjector;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<CheckReportUseCase> checkReportUseCaseProvider;

  private Provider<CheckUpdateUseCase> checkUpdateUseCaseProvider;

  private Provider<CodDataManager> codDataManagerProvider;

  private MembersInjector<CodTransferController> codTransferControllerMembersInjector;

  private Provider<CodTransferPresenter> codTransferPresenterProvider;

  /**
   * ConfigStore from the AppComponent. Nothing in this outer class consumes it; only
   * ControllerComponentImpl's ConfigController injector reads it.
   */
  private Provider<ConfigStore> configStoreProvider;

  /**
   * Context supplied by the AppComponent, which is not the same binding as provideContextProvider
   * from the ActivityModule. This one feeds ResolutionProvider and the two image file managers,
   * while the list adapters take the activity-module context.
   */
  private Provider<Context> contextProvider;

  /**
   * Returns a brand-new ControllerComponentBuilder on every get(), so controllerComponent() never
   * hands out a builder that was already configured.
   */
  private Provider<ControllerComponent.Builder> controllerComponentProvider;

  /**
   * AppStore from appComponent.driverAppStore(). It is one of the most widely passed providers,
   * reaching login, task, COD, proof, invalid-time and referral code paths.
   */
  private Provider<AppStore> driverAppStoreProvider;

  private Provider<DriverAvailabilityUseCase> driverAvailabilityUseCaseProvider;

  private MembersInjector<DrivingDirectionActivity> drivingDirectionActivityMembersInjector;

  private MembersInjector<DropCashController> dropCashControllerMembersInjector;

  private Provider<DropCashPresenter> dropCashPresenterProvider;

  private Provider<DropCashRecyclerAdapter> dropCashRecyclerAdapterProvider;

  /**
   * Combines FeatureToggleFactory with FirebaseRemoteConfig. Its only consumer is the
   * TaskProofDataController injector.
   */
  private Provider<FeatureToggleManager> featureToggleManagerProvider;

  private Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HistoryAdapter> historyAdapterProvider;

  private MembersInjector<HistoryListController> historyListControllerMembersInjector;

  private Provider<HistoryPresenter> historyPresenterProvider;

  private MembersInjector<ImagePickerController> imagePickerControllerMembersInjector;

  private Provider<ImagePickerPresenter> imagePickerPresenterProvider;

  /**
   * Holds the ImagePickerReportHandler factory. Its only reader is ImagePickerPresenter_Factory,
   * which receives it as the ninth constructor dependency.
   */
  private Provider imagePickerReportHandlerProvider;

  private Provider<ImagePickerSaveUseCase> imagePickerSaveUseCaseProvider;

  private Provider<SingleImageUploader> imageUploaderProvider;

  private Provider<InstructionListAdapter> instructionListAdapterProvider;

  private MembersInjector<InvalidTimeController> invalidTimeControllerMembersInjector;

  private Provider<InvalidTimePresenter> invalidTimePresenterProvider;

  private Provider<JobManager> jobManagerProvider;

  /**
   * JobStatusManager from the AppComponent. It is read only by PendingTaskPresenter_Factory,
   * alongside pendingTaskStoreProvider.
   */
  private Provider<JobStatusManager> jobStatusManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  /**
   * Used by MainNavigator_Factory. After the factory constructs a navigator with the two routers,
   * this injector receives the MainController provider's value on the new navigator.
   */
  private MembersInjector<MainNavigator> mainNavigatorMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new MainNavigator. Every navigator still
   * receives the same two scoped routers. It is passed to more injectors and presenters than any
   * other provider that is local to this component.
   */
  private Provider<MainNavigator> mainNavigatorProvider;

  private MembersInjector<MyReferralCodeController> myReferralCodeControllerMembersInjector;

  private Provider<NetworkListener> networkListenerProvider;

  private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;

  private Provider<OnboardingPresenter> onboardingPresenterProvider;

  private MembersInjector<OrderFinishController> orderFinishControllerMembersInjector;

  private Provider<OrderFinishPresenter> orderFinishPresenterProvider;

  private MembersInjector<OrderMapController> orderMapControllerMembersInjector;

  private MembersInjector<OrderMapDetailController> orderMapDetailControllerMembersInjector;

  private Provider<OrderMapDetailPresenter> orderMapDetailPresenterProvider;

  private Provider<OrderMapPresenter> orderMapPresenterProvider;

  private Provider<OrderProofDataManager> orderProofDataManagerProvider;

  private Provider<OrderProofDataPresenter> orderProofDataPresenterProvider;

  private Provider<OrderProofImageFileManager> orderProofImageFileManagerProvider;

  private Provider<OrderProofUploadImageParameterFactory> orderProofUploadImageParameterFactoryProvider;

  private MembersInjector<OutstandingCodController> outstandingCodControllerMembersInjector;

  /**
   * Built from outstandingCodControllerMembersInjector. A controller obtained through this
   * provider for MainActivity and one passed to inject(OutstandingCodController) are therefore
   * wired identically.
   */
  private Provider<OutstandingCodController> outstandingCodControllerProvider;

  private Provider<OutstandingCodPresenter> outstandingCodPresenterProvider;

  private Provider<PackageListAdapter> packageListAdapterProvider;

  private MembersInjector<PackageListController> packageListControllerMembersInjector;

  private Provider<PackageListPresenter> packageListPresenterProvider;

  private Provider<PendingTaskAdapter> pendingTaskAdapterProvider;

  private MembersInjector<PendingTaskController> pendingTaskControllerMembersInjector;

  private Provider<PendingTaskPresenter> pendingTaskPresenterProvider;

  private Provider<PendingTaskStore> pendingTaskStoreProvider;

  private Provider<PickupFirstLegUseCase> pickupFirstLegUseCaseProvider;

  private MembersInjector<PickupOvertimeController> pickupOvertimeControllerMembersInjector;

  private Provider<Preferences> preferencesProvider;

  /**
   * ProgressProvider built over the unscoped ProgressDialog provider. Activities and many
   * controllers, including those in ControllerComponentImpl, receive it.
   */
  private Provider<ProgressProvider> progressProvider;

  private Provider<ProofImageUploader> proofImageUploaderProvider;

  /**
   * CameraModule from the ActivityModule, with no DoubleCheck. The ImagePickerController injector
   * is its only consumer.
   */
  private Provider<CameraModule> provideCameraModuleProvider;

  /**
   * ActivityModule context wrapped in DoubleCheck, so every adapter created by this component sees
   * the same Context instance.
   */
  private Provider<Context> provideContextProvider;

  /**
   * MainController from ControllerFactoryModule, with no DoubleCheck, so each get() calls the
   * module again. ControllerComponentImpl declares a field with the same name but a Controller
   * type; inside that inner class, the unqualified name means its own field.
   */
  private Provider<MainController> provideControllerProvider;

  /**
   * FragmentManager from the ActivityModule, scoped with DoubleCheck. It is read only by
   * GoogleMapsProvider_Factory in ControllerComponentImpl.
   */
  private Provider<FragmentManager> provideFragmentManagerProvider;

  /**
   * Second Router, scoped per component, that MainNavigator receives next to the main router.
   */
  private Provider<Router> provideOverlayRouterProvider;

  private Provider<PageHelper> providePageHelperProvider;

  private Provider<ProgressDialog> provideProgressDialogProvider;

  /**
   * Main Router, scoped per component. Every MainNavigator this component creates drives this same
   * instance.
   */
  private Provider<Router> provideRouterProvider;

  /**
   * TaskListPagerController from ControllerFactoryModule. The only reader is the MainController
   * injector inside ControllerComponentImpl.
   */
  private Provider<TaskListPagerController> provideTaskListPagerControllerProvider;

  private Provider<RelationAdapter> relationAdapterProvider;

  private MembersInjector<ReloginReferralController> reloginReferralControllerMembersInjector;

  private Provider<ReloginReferralPresenter> reloginReferralPresenterProvider;

  private Provider<ReportDataManager> reportDataManagerProvider;

  private Provider<ReportImageFileManager> reportImageFileManagerProvider;

  private Provider<ReportListAdapter> reportListAdapterProvider;

  private MembersInjector<ReportOrderController> reportOrderControllerMembersInjector;

  private Provider<ReportOrderPresenter> reportOrderPresenterProvider;

  private Provider<ReportPickupUseCase> reportPickupUseCaseProvider;

  private MembersInjector<ReportSuccessController> reportSuccessControllerMembersInjector;

  private Provider<ResolutionProvider> resolutionProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<SaveActionChoseDataUseCase> saveActionChoseDataUseCaseProvider;

  private Provider<SendActionChooseDataUseCase> sendActionChooseDataUseCaseProvider;

  private MembersInjector<SideController> sideControllerMembersInjector;

  private Provider<SidePresenter> sidePresenterProvider;

  private Provider<SubmitOrderProofUseCase> submitOrderProofUseCaseProvider;

  private MembersInjector<TaskActionChooserController> taskActionChooserControllerMembersInjector;

  private Provider<TaskActionChooserPresenter> taskActionChooserPresenterProvider;

  private Provider<TaskDataManager> taskDataManagerProvider;

  private MembersInjector<TaskDetailController> taskDetailControllerMembersInjector;

  private Provider<TaskDetailPresenter> taskDetailPresenterProvider;

  private Provider<TaskListAdapter> taskListAdapterProvider;

  private MembersInjector<TaskListController> taskListControllerMembersInjector;

  private Provider<TaskListPresenter> taskListPresenterProvider;

  private MembersInjector<TaskProofController> taskProofControllerMembersInjector;

  private MembersInjector<TaskProofDataController> taskProofDataControllerMembersInjector;

  private Provider<TaskProofPresenter> taskProofPresenterProvider;

  private Provider<TaskStore> taskStoreProvider;

  private Provider<TimeGetter> timeGetterProvider;

  private MembersInjector<TransferInstructionController> transferInstructionControllerMembersInjector;

  private Provider<TransferStepListAdapter> transferStepListAdapterProvider;

  /**
   * UserStore from the AppComponent. It is passed with apiTwoProvider to many presenters and use
   * cases that call the API on behalf of the user.
   */
  private Provider<UserStore> userStoreProvider;

  /**
   * VibrateManager from the AppComponent. Only ScanPickupPresenter in ControllerComponentImpl
   * consumes it.
   */
  private Provider<VibrateManager> vibrateManagerProvider;

  /**
   * Private, so Builder.build() is the only caller, and it has already checked the required
   * modules. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    // Must run after initialize. It passes provideContextProvider, analyticDataStoreProvider,
    // timeGetterProvider, mainNavigatorProvider, progressProvider, apiTwoProvider,
    // driverAppStoreProvider and firebaseConfigManagerProvider, all set by initialize, into new
    // factories. Reversing the two calls would hand those factories null references.
    initialize2(builder);
  }

  /**
   * The only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the first half of the providers in dependency order. Each create call stores the
   * provider fields it is given, so moving a line above the assignment of one of its inputs would
   * store null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Delegates to the AppComponent instead of caching. The anonymous class copies
    // builder.appComponent into its own final field at this moment, and every get() calls
    // driverAppStore() again. The later wrappers for ApiService, UserStore and the other
    // AppComponent objects follow the same pattern.
    this.driverAppStoreProvider = new Factory<AppStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppStore get() {
        AppStore provided = appComponent.driverAppStore();
        // A null from the AppComponent fails here with a NullPointerException, at the first get()
        // that sees it, rather than surfacing later inside whatever object received the value.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Uses builder.controllerFactoryModule, which build() has already filled with a default
    // instance if it was missing.
    this.provideControllerProvider = ControllerFactoryModule_ProvideControllerFactory.create(builder.controllerFactoryModule);
    // Same delegate-and-null-check wrapper, here for appComponent.apiTwo(). It must precede the
    // presenters below that take the ApiService.
    this.apiTwoProvider = new Factory<ApiService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiService get() {
        ApiService provided = appComponent.apiTwo();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Wrapper for appComponent.userStore(). It is needed by the OutstandingCodPresenter factory
    // two statements later.
    this.userStoreProvider = new Factory<UserStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserStore get() {
        UserStore provided = appComponent.userStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The no-op MembersInjector means this factory just constructs the presenter from the
    // ApiService and UserStore. Nothing is injected into it afterwards.
    this.outstandingCodPresenterProvider = OutstandingCodPresenter_Factory.create(MembersInjectors.<OutstandingCodPresenter>noOp(), apiTwoProvider, userStoreProvider);
    // ProgressDialog binding from the ActivityModule with no DoubleCheck. It must exist before
    // ProgressProvider_Factory captures it on the next line.
    this.provideProgressDialogProvider = ActivityModule_ProvideProgressDialogFactory.create(builder.activityModule);
    this.progressProvider = ProgressProvider_Factory.create(provideProgressDialogProvider);
    // The injector is assigned before the provider that wraps it. OutstandingCodController_Factory
    // stores the injector reference and applies it to each controller it constructs.
    this.outstandingCodControllerMembersInjector = OutstandingCodController_MembersInjector.create(outstandingCodPresenterProvider, progressProvider);
    this.outstandingCodControllerProvider = OutstandingCodController_Factory.create(outstandingCodControllerMembersInjector);
    // NetworkListener wrapper. Its first consumer is MainActivityPresenter; login, task list,
    // order map and task start presenters also receive it.
    this.networkListenerProvider = new Factory<NetworkListener>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public NetworkListener get() {
        NetworkListener provided = appComponent.networkListener();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainActivityPresenterProvider = MainActivityPresenter_Factory.create(MembersInjectors.<MainActivityPresenter>noOp(), networkListenerProvider);
    // Gives each MainNavigator the MainController provider. It must be assigned before
    // mainNavigatorProvider, which stores this injector.
    this.mainNavigatorMembersInjector = MainNavigator_MembersInjector.create(provideControllerProvider);
    // DoubleCheck keeps the first Router returned by the module. For example, two navigators built
    // for two different controllers both receive that same instance.
    this.provideRouterProvider = DoubleCheck.provider(ActivityModule_ProvideRouterFactory.create(builder.activityModule));
    this.provideOverlayRouterProvider = DoubleCheck.provider(ActivityModule_ProvideOverlayRouterFactory.create(builder.activityModule));
    // Combines the injector and the two scoped routers. Each get() constructs and injects a new
    // navigator.
    this.mainNavigatorProvider = MainNavigator_Factory.create(mainNavigatorMembersInjector, provideRouterProvider, provideOverlayRouterProvider);
    // ExitBlocker_Factory.create() takes no dependencies, so it is created inline. The injector
    // receives six providers, including outstandingCodControllerProvider, which was built a few
    // lines earlier for this purpose.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(driverAppStoreProvider, ExitBlocker_Factory.create(), provideControllerProvider, outstandingCodControllerProvider, mainActivityPresenterProvider, mainNavigatorProvider);
    // LocationManager wrapper. It is passed to login, order map, task detail, image picker, report
    // and task status code.
    this.locationManagerProvider = new Factory<LocationManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LocationManager get() {
        LocationManager provided = appComponent.locationManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // CodDataManager combines the API and the AppStore. It is used by LoginPresenter and
    // ImagePickerPresenter.
    this.codDataManagerProvider = CodDataManager_Factory.create(MembersInjectors.<CodDataManager>noOp(), apiTwoProvider, driverAppStoreProvider);
    // FirebaseConfigManager wrapper. It is read by CheckUpdateUseCase, TaskProofPresenter and the
    // PickupOvertimeController injector.
    this.firebaseConfigManagerProvider = new Factory<FirebaseConfigManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FirebaseConfigManager get() {
        FirebaseConfigManager provided = appComponent.firebaseConfigManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.checkUpdateUseCaseProvider = CheckUpdateUseCase_Factory.create(firebaseConfigManagerProvider);
    // RxBus wrapper. It is handed to use cases, presenters and controller injectors throughout
    // this file, so they all read the same bus that the AppComponent exposes.
    this.rxBusProvider = new Factory<RxBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxBus get() {
        RxBus provided = appComponent.rxBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // AppComponent context. It is not scoped here, so each get() asks appComponent.context()
    // again.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        Context provided = appComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ResolutionProvider is built on the AppComponent context. It must exist before
    // LoginUseCase_Factory captures it on the next line.
    this.resolutionProvider = ResolutionProvider_Factory.create(contextProvider);
    this.loginUseCaseProvider = LoginUseCase_Factory.create(apiTwoProvider, locationManagerProvider, driverAppStoreProvider, rxBusProvider, resolutionProvider);
    // LoginPresenter takes seven providers, including loginUseCaseProvider and
    // checkUpdateUseCaseProvider, so both use cases must be assigned above.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), locationManagerProvider, codDataManagerProvider, driverAppStoreProvider, networkListenerProvider, checkUpdateUseCaseProvider, loginUseCaseProvider, rxBusProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider, progressProvider);
    // TaskMapper_Factory.create() has no dependencies and is created inline. TaskStore_Factory
    // later makes its own separate TaskMapper factory.
    this.taskDataManagerProvider = TaskDataManager_Factory.create(apiTwoProvider, driverAppStoreProvider, TaskMapper_Factory.create());
    // Shared by OnboardingPresenter and SidePresenter; both combine it with the ApiService and
    // UserStore.
    this.driverAvailabilityUseCaseProvider = DriverAvailabilityUseCase_Factory.create(apiTwoProvider, userStoreProvider);
    this.onboardingPresenterProvider = OnboardingPresenter_Factory.create(MembersInjectors.<OnboardingPresenter>noOp(), taskDataManagerProvider, driverAvailabilityUseCaseProvider);
    this.onboardingActivityMembersInjector = OnboardingActivity_MembersInjector.create(onboardingPresenterProvider, userStoreProvider);
    // DrivingDirectionActivity only needs the progress helper.
    this.drivingDirectionActivityMembersInjector = DrivingDirectionActivity_MembersInjector.create(progressProvider);
    this.forgotPasswordPresenterProvider = ForgotPasswordPresenter_Factory.create(MembersInjectors.<ForgotPasswordPresenter>noOp(), apiTwoProvider, userStoreProvider);
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create(forgotPasswordPresenterProvider, progressProvider);
    // The activity-module context, scoped with DoubleCheck. It first appears here because
    // TaskListAdapter is the first adapter, and every later adapter reuses the same field.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    this.taskListAdapterProvider = TaskListAdapter_Factory.create(MembersInjectors.<TaskListAdapter>noOp(), provideContextProvider);
    this.taskListPresenterProvider = TaskListPresenter_Factory.create(MembersInjectors.<TaskListPresenter>noOp(), rxBusProvider, driverAppStoreProvider, networkListenerProvider);
    // Also used by ControllerComponentImpl.inject(TaskListController), so a task list controller
    // is wired the same way whichever component injects it.
    this.taskListControllerMembersInjector = TaskListController_MembersInjector.create(taskListAdapterProvider, taskListPresenterProvider, mainNavigatorProvider);
    this.orderMapPresenterProvider = OrderMapPresenter_Factory.create(MembersInjectors.<OrderMapPresenter>noOp(), apiTwoProvider, userStoreProvider, networkListenerProvider, locationManagerProvider);
    // OrderMapAdapter_Factory.create() has no dependencies. This injector is reused by
    // ControllerComponentImpl to build its OrderMapController provider.
    this.orderMapControllerMembersInjector = OrderMapController_MembersInjector.create(locationManagerProvider, OrderMapAdapter_Factory.create(), orderMapPresenterProvider);
    // TimeGetter wrapper. It is passed to task detail, image picker, invalid-time, action chooser
    // and task status code.
    this.timeGetterProvider = new Factory<TimeGetter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TimeGetter get() {
        TimeGetter provided = appComponent.timeGetter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.taskDetailPresenterProvider = TaskDetailPresenter_Factory.create(MembersInjectors.<TaskDetailPresenter>noOp(), locationManagerProvider, mainNavigatorProvider, timeGetterProvider, driverAppStoreProvider);
    // Reused by ControllerComponentImpl.inject(TaskDetailController).
    this.taskDetailControllerMembersInjector = TaskDetailController_MembersInjector.create(taskDetailPresenterProvider, progressProvider);
    this.orderFinishPresenterProvider = OrderFinishPresenter_Factory.create(MembersInjectors.<OrderFinishPresenter>noOp(), taskDataManagerProvider);
    this.orderFinishControllerMembersInjector = OrderFinishController_MembersInjector.create(orderFinishPresenterProvider, mainNavigatorProvider);
    this.orderMapDetailPresenterProvider = OrderMapDetailPresenter_Factory.create(MembersInjectors.<OrderMapDetailPresenter>noOp(), apiTwoProvider, userStoreProvider);
    this.orderMapDetailControllerMembersInjector = OrderMapDetailController_MembersInjector.create(mainNavigatorProvider, locationManagerProvider, orderMapDetailPresenterProvider, progressProvider);
    this.alarmManagerProvider = new Factory<AlarmManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AlarmManager get() {
        AlarmManager provided = appComponent.alarmManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // AppAlarmManager is built on the AlarmManager wrapper assigned just above.
    this.appAlarmManagerProvider = AppAlarmManager_Factory.create(alarmManagerProvider);
    this.taskProofPresenterProvider = TaskProofPresenter_Factory.create(MembersInjectors.<TaskProofPresenter>noOp(), appAlarmManagerProvider, firebaseConfigManagerProvider, driverAppStoreProvider);
    // StatefulValueAnimator_Factory.create() has no dependencies and is created inline for each
    // TaskProofController injection.
    this.taskProofControllerMembersInjector = TaskProofController_MembersInjector.create(mainNavigatorProvider, taskProofPresenterProvider, StatefulValueAnimator_Factory.create(), rxBusProvider);
    this.orderProofDataPresenterProvider = OrderProofDataPresenter_Factory.create(MembersInjectors.<OrderProofDataPresenter>noOp(), rxBusProvider);
    this.relationAdapterProvider = RelationAdapter_Factory.create(MembersInjectors.<RelationAdapter>noOp(), provideContextProvider);
    this.firebaseRemoteConfigProvider = new Factory<FirebaseRemoteConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FirebaseRemoteConfig get() {
        FirebaseRemoteConfig provided = appComponent.firebaseRemoteConfig();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // FeatureToggleFactory_Factory has no dependencies. The manager pairs it with the remote
    // config wrapper assigned just above.
    this.featureToggleManagerProvider = FeatureToggleManager_Factory.create(FeatureToggleFactory_Factory.create(), firebaseRemoteConfigProvider);
    // Seven providers. OrderProofParameterStateManager_Factory.create() has no dependencies and is
    // created inline.
    this.taskProofDataControllerMembersInjector = TaskProofDataController_MembersInjector.create(progressProvider, orderProofDataPresenterProvider, mainNavigatorProvider, relationAdapterProvider, OrderProofParameterStateManager_Factory.create(), featureToggleManagerProvider, rxBusProvider);
    this.reportListAdapterProvider = ReportListAdapter_Factory.create(provideContextProvider);
    // CheckReportUseCase depends only on the AppStore. ReportOrderPresenter receives it as its
    // sole constructor dependency.
    this.checkReportUseCaseProvider = CheckReportUseCase_Factory.create(driverAppStoreProvider);
    this.reportOrderPresenterProvider = ReportOrderPresenter_Factory.create(MembersInjectors.<ReportOrderPresenter>noOp(), checkReportUseCaseProvider);
    // Five providers, including the report list adapter built on the activity-module context.
    this.reportOrderControllerMembersInjector = ReportOrderController_MembersInjector.create(reportListAdapterProvider, reportOrderPresenterProvider, mainNavigatorProvider, progressProvider, rxBusProvider);
    this.reportSuccessControllerMembersInjector = ReportSuccessController_MembersInjector.create(mainNavigatorProvider);
    this.transferStepListAdapterProvider = TransferStepListAdapter_Factory.create(MembersInjectors.<TransferStepListAdapter>noOp(), provideContextProvider);
    // The step list adapter provider must be assigned first, on the line above, because this
    // injector stores it.
    this.cODTransferStepControllerMembersInjector = CODTransferStepController_MembersInjector.create(rxBusProvider, transferStepListAdapterProvider);
    this.packageListAdapterProvider = PackageListAdapter_Factory.create(MembersInjectors.<PackageListAdapter>noOp(), provideContextProvider);
    this.packageListPresenterProvider = PackageListPresenter_Factory.create(MembersInjectors.<PackageListPresenter>noOp(), rxBusProvider);
    // Same pattern as the report screen: adapter, presenter, navigator, progress helper and RxBus.
    this.packageListControllerMembersInjector = PackageListController_MembersInjector.create(packageListAdapterProvider, packageListPresenterProvider, mainNavigatorProvider, progressProvider, rxBusProvider);
    this.sidePresenterProvider = SidePresenter_Factory.create(MembersInjectors.<SidePresenter>noOp(), apiTwoProvider, userStoreProvider, driverAppStoreProvider, driverAvailabilityUseCaseProvider);
    // SidePresenter reuses driverAvailabilityUseCaseProvider from the onboarding setup.
    this.sideControllerMembersInjector = SideController_MembersInjector.create(sidePresenterProvider, mainNavigatorProvider, progressProvider, rxBusProvider);
    this.historyAdapterProvider = HistoryAdapter_Factory.create(MembersInjectors.<HistoryAdapter>noOp(), provideContextProvider);
    // PageHelper comes from the ActivityModule with no DoubleCheck, so each HistoryPresenter built
    // gets whatever the module returns on that call.
    this.providePageHelperProvider = ActivityModule_ProvidePageHelperFactory.create(builder.activityModule);
    this.historyPresenterProvider = HistoryPresenter_Factory.create(MembersInjectors.<HistoryPresenter>noOp(), apiTwoProvider, providePageHelperProvider, userStoreProvider);
    // Reused by ControllerComponentImpl.inject(HistoryListController).
    this.historyListControllerMembersInjector = HistoryListController_MembersInjector.create(historyAdapterProvider, historyPresenterProvider, mainNavigatorProvider, rxBusProvider);
    this.dropCashRecyclerAdapterProvider = DropCashRecyclerAdapter_Factory.create(MembersInjectors.<DropCashRecyclerAdapter>noOp(), provideContextProvider);
    this.dropCashPresenterProvider = DropCashPresenter_Factory.create(MembersInjectors.<DropCashPresenter>noOp(), apiTwoProvider, userStoreProvider);
    // Reused by ControllerComponentImpl, which wraps it in DropCashController_Factory for
    // MainController.
    this.dropCashControllerMembersInjector = DropCashController_MembersInjector.create(dropCashRecyclerAdapterProvider, dropCashPresenterProvider);
    // JobManager wrapper. It is consumed by ImagePickerReportHandler and ImagePickerPresenter.
    this.jobManagerProvider = new Factory<JobManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public JobManager get() {
        JobManager provided = appComponent.jobManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Both image file managers are built on the AppComponent context rather than the activity one.
    // Each get() constructs a fresh manager.
    this.reportImageFileManagerProvider = ReportImageFileManager_Factory.create(MembersInjectors.<ReportImageFileManager>noOp(), contextProvider);
    this.orderProofImageFileManagerProvider = OrderProofImageFileManager_Factory.create(MembersInjectors.<OrderProofImageFileManager>noOp(), contextProvider);
    // Combines the two file managers assigned just above, which is why those must come first.
    this.imagePickerSaveUseCaseProvider = ImagePickerSaveUseCase_Factory.create(reportImageFileManagerProvider, orderProofImageFileManagerProvider);
    // ProofImageUploader wrapper. Its only consumer is OrderProofDataManager.
    this.proofImageUploaderProvider = new Factory<ProofImageUploader>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ProofImageUploader get() {
        ProofImageUploader provided = appComponent.proofImageUploader();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.submitOrderProofUseCaseProvider = SubmitOrderProofUseCase_Factory.create(apiTwoProvider, driverAppStoreProvider);
    // OrderProofDataManager needs submitOrderProofUseCaseProvider, assigned on the line above.
    this.orderProofDataManagerProvider = OrderProofDataManager_Factory.create(MembersInjectors.<OrderProofDataManager>noOp(), proofImageUploaderProvider, driverAppStoreProvider, apiTwoProvider, submitOrderProofUseCaseProvider);
    // TaskStore gets its own TaskMapper factory. Its no-op injector means nothing is injected
    // after construction.
    this.taskStoreProvider = TaskStore_Factory.create(MembersInjectors.<TaskStore>noOp(), TaskMapper_Factory.create());
    this.orderProofUploadImageParameterFactoryProvider = OrderProofUploadImageParameterFactory_Factory.create(orderProofImageFileManagerProvider);
    // Combines the order proof manager, the task store and the parameter factory assigned on the
    // three preceding lines.
    this.pickupFirstLegUseCaseProvider = PickupFirstLegUseCase_Factory.create(orderProofDataManagerProvider, taskStoreProvider, orderProofUploadImageParameterFactoryProvider);
    this.reportDataManagerProvider = ReportDataManager_Factory.create(MembersInjectors.<ReportDataManager>noOp(), apiTwoProvider, userStoreProvider);
    // SingleImageUploader wrapper. ReportPickupUseCase is its only consumer.
    this.imageUploaderProvider = new Factory<SingleImageUploader>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SingleImageUploader get() {
        SingleImageUploader provided = appComponent.imageUploader();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Six providers. This use case must exist before ImagePickerReportHandler_Factory captures it
    // on the next line.
    this.reportPickupUseCaseProvider = ReportPickupUseCase_Factory.create(taskStoreProvider, reportDataManagerProvider, locationManagerProvider, reportImageFileManagerProvider, imageUploaderProvider, rxBusProvider);
    this.imagePickerReportHandlerProvider = ImagePickerReportHandler_Factory.create(reportImageFileManagerProvider, locationManagerProvider, timeGetterProvider, jobManagerProvider, reportPickupUseCaseProvider);
    // Gson wrapper. It is read only by SendActionChooseDataUseCase.
    this.gsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        Gson provided = appComponent.gson();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Preferences wrapper. Its only consumer is AnalyticDataStore.
    this.preferencesProvider = new Factory<Preferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Preferences get() {
        Preferences provided = appComponent.preferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // AnalyticDataStore is also reused in initialize2 by SaveActionChoseDataUseCase, which is one
    // reason initialize must run first.
    this.analyticDataStoreProvider = AnalyticDataStore_Factory.create(preferencesProvider);
    // AnalyticQueueStore has no constructor dependencies, only a no-op injector.
    this.analyticQueueStoreProvider = AnalyticQueueStore_Factory.create(MembersInjectors.<AnalyticQueueStore>noOp());
    this.sendActionChooseDataUseCaseProvider = SendActionChooseDataUseCase_Factory.create(gsonProvider, analyticDataStoreProvider, analyticQueueStoreProvider);
    // Ten dependencies, gathering every image-picker provider built since the JobManager wrapper.
    // Reordering any of those earlier lines below this one would leave this factory holding null.
    this.imagePickerPresenterProvider = ImagePickerPresenter_Factory.create(MembersInjectors.<ImagePickerPresenter>noOp(), jobManagerProvider, codDataManagerProvider, locationManagerProvider, driverAppStoreProvider, timeGetterProvider, appAlarmManagerProvider, imagePickerSaveUseCaseProvider, pickupFirstLegUseCaseProvider, imagePickerReportHandlerProvider, sendActionChooseDataUseCaseProvider);
    this.provideCameraModuleProvider = ActivityModule_ProvideCameraModuleFactory.create(builder.activityModule);
    // ImageRequestManager_Factory has no dependencies. The camera module comes from the unscoped
    // ActivityModule binding on the line above.
    this.imagePickerControllerMembersInjector = ImagePickerController_MembersInjector.create(imagePickerPresenterProvider, mainNavigatorProvider, ImageRequestManager_Factory.create(), provideCameraModuleProvider, progressProvider);
    this.codTransferPresenterProvider = CodTransferPresenter_Factory.create(MembersInjectors.<CodTransferPresenter>noOp(), apiTwoProvider, driverAppStoreProvider);
    this.codTransferControllerMembersInjector = CodTransferController_MembersInjector.create(rxBusProvider, codTransferPresenterProvider, progressProvider);
    this.changePasswordPresenterProvider = ChangePasswordPresenter_Factory.create(MembersInjectors.<ChangePasswordPresenter>noOp(), apiTwoProvider, userStoreProvider);
    // Reused by ControllerComponentImpl through ChangePasswordController_Factory.
    this.changePasswordControllerMembersInjector = ChangePasswordController_MembersInjector.create(changePasswordPresenterProvider, progressProvider);
  }

  /**
   * Second half of the setup, kept separate from initialize. It depends on fields initialize has
   * already assigned, so the constructor calls it second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Uses the scoped activity context assigned in initialize.
    this.instructionListAdapterProvider = InstructionListAdapter_Factory.create(MembersInjectors.<InstructionListAdapter>noOp(), provideContextProvider);
    this.transferInstructionControllerMembersInjector = TransferInstructionController_MembersInjector.create(instructionListAdapterProvider);
    this.pendingTaskAdapterProvider = PendingTaskAdapter_Factory.create(MembersInjectors.<PendingTaskAdapter>noOp(), provideContextProvider);
    // PendingTaskStore wrapper, following the same delegate-and-null-check pattern as the wrappers
    // in initialize.
    this.pendingTaskStoreProvider = new Factory<PendingTaskStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PendingTaskStore get() {
        PendingTaskStore provided = appComponent.pendingTaskStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.jobStatusManagerProvider = new Factory<JobStatusManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public JobStatusManager get() {
        JobStatusManager provided = appComponent.jobStatusManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Combines the two wrappers assigned just above, so both must precede it.
    this.pendingTaskPresenterProvider = PendingTaskPresenter_Factory.create(MembersInjectors.<PendingTaskPresenter>noOp(), pendingTaskStoreProvider, jobStatusManagerProvider);
    this.pendingTaskControllerMembersInjector = PendingTaskController_MembersInjector.create(pendingTaskAdapterProvider, pendingTaskPresenterProvider);
    // Records chosen actions with the AnalyticDataStore from initialize and the TimeGetter.
    this.saveActionChoseDataUseCaseProvider = SaveActionChoseDataUseCase_Factory.create(analyticDataStoreProvider, timeGetterProvider);
    // This presenter receives the navigator provider itself, so it can navigate without going
    // through its controller.
    this.taskActionChooserPresenterProvider = TaskActionChooserPresenter_Factory.create(MembersInjectors.<TaskActionChooserPresenter>noOp(), mainNavigatorProvider, saveActionChoseDataUseCaseProvider);
    this.taskActionChooserControllerMembersInjector = TaskActionChooserController_MembersInjector.create(taskActionChooserPresenterProvider, progressProvider);
    // Reuses TimeGetter, navigator and AppStore providers from initialize.
    this.invalidTimePresenterProvider = InvalidTimePresenter_Factory.create(MembersInjectors.<InvalidTimePresenter>noOp(), timeGetterProvider, mainNavigatorProvider, driverAppStoreProvider);
    this.invalidTimeControllerMembersInjector = InvalidTimeController_MembersInjector.create(invalidTimePresenterProvider);
    // PickupOvertimeController needs only the navigator and the Firebase config manager.
    // ControllerComponentImpl also injects it through this field.
    this.pickupOvertimeControllerMembersInjector = PickupOvertimeController_MembersInjector.create(mainNavigatorProvider, firebaseConfigManagerProvider);
    this.reloginReferralPresenterProvider = ReloginReferralPresenter_Factory.create(MembersInjectors.<ReloginReferralPresenter>noOp(), apiTwoProvider, driverAppStoreProvider);
    this.reloginReferralControllerMembersInjector = ReloginReferralController_MembersInjector.create(mainNavigatorProvider, reloginReferralPresenterProvider, progressProvider);
    this.myReferralCodeControllerMembersInjector = MyReferralCodeController_MembersInjector.create(mainNavigatorProvider);
    // Takes nothing from the builder. Every get() returns a ControllerComponentBuilder whose
    // controllerModule is still null, so build() on it fails until a module is set.
    this.controllerComponentProvider = new Factory<ControllerComponent.Builder>() {
      @Override
      public ControllerComponent.Builder get() {
        return new ControllerComponentBuilder();
      }
    };
    // Captures the ControllerFactoryModule, which is always present because Builder.build() fills
    // in a default.
    this.provideTaskListPagerControllerProvider = ControllerFactoryModule_ProvideTaskListPagerControllerFactory.create(builder.controllerFactoryModule);
    // ConfigStore wrapper, used only by ControllerComponentImpl.
    this.configStoreProvider = new Factory<ConfigStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigStore get() {
        ConfigStore provided = appComponent.configStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // DoubleCheck keeps one FragmentManager per component. Each GoogleMapsProvider built in the
    // subcomponent reads that instance.
    this.provideFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(builder.activityModule));
    // VibrateManager wrapper, used only by ScanPickupPresenter in the subcomponent.
    this.vibrateManagerProvider = new Factory<VibrateManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public VibrateManager get() {
        VibrateManager provided = appComponent.vibrateManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  }

  /**
   * Fills a MainActivity from the six providers given to its injector: AppStore, ExitBlocker,
   * MainController, OutstandingCodController, presenter and navigator.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Supplies the LoginPresenter and progress helper. Each call goes through loginPresenterProvider
   * again, so injecting two activities constructs two presenters.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Supplies the onboarding presenter and the UserStore.
   */
  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    onboardingActivityMembersInjector.injectMembers(onboardingActivity);
  }

  /**
   * Only the progress helper is injected into the driving direction activity.
   */
  @Override
  public void inject(DrivingDirectionActivity drivingDirectionActivity) {
    drivingDirectionActivityMembersInjector.injectMembers(drivingDirectionActivity);
  }

  /**
   * Supplies the forgot-password presenter and progress helper.
   */
  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  /**
   * Uses the same injector that ControllerComponentImpl wraps for its OrderMapController provider.
   */
  @Override
  public void inject(OrderMapController orderMapController) {
    orderMapControllerMembersInjector.injectMembers(orderMapController);
  }

  @Override
  public void inject(OrderFinishController orderFinishController) {
    orderFinishControllerMembersInjector.injectMembers(orderFinishController);
  }

  @Override
  public void inject(OrderMapDetailController orderMapDetailController) {
    orderMapDetailControllerMembersInjector.injectMembers(orderMapDetailController);
  }

  /**
   * Takes a TaskProofController despite the parameter name, and applies the task proof injector.
   */
  @Override
  public void inject(TaskProofController orderProofController) {
    taskProofControllerMembersInjector.injectMembers(orderProofController);
  }

  /**
   * Applies the seven-provider TaskProofDataController injector to the TaskProofDataController
   * passed in.
   */
  @Override
  public void inject(TaskProofDataController orderProofDataController) {
    taskProofDataControllerMembersInjector.injectMembers(orderProofDataController);
  }

  /**
   * Shares its injector with outstandingCodControllerProvider, so a controller created for
   * MainActivity and one injected here get the same kind of presenter and progress helper.
   */
  @Override
  public void inject(OutstandingCodController orderCompleteController) {
    outstandingCodControllerMembersInjector.injectMembers(orderCompleteController);
  }

  @Override
  public void inject(ReportOrderController reportOrderController) {
    reportOrderControllerMembersInjector.injectMembers(reportOrderController);
  }

  @Override
  public void inject(ReportSuccessController reportSuccessController) {
    reportSuccessControllerMembersInjector.injectMembers(reportSuccessController);
  }

  /**
   * Injects the RxBus and the step list adapter.
   */
  @Override
  public void inject(CODTransferStepController codTransferStepController) {
    cODTransferStepControllerMembersInjector.injectMembers(codTransferStepController);
  }

  @Override
  public void inject(PackageListController packageListController) {
    packageListControllerMembersInjector.injectMembers(packageListController);
  }

  @Override
  public void inject(SideController sideController) {
    sideControllerMembersInjector.injectMembers(sideController);
  }

  /**
   * Injects the drop-cash adapter and presenter. The same injector backs the DropCashController
   * that ControllerComponentImpl creates for MainController.
   */
  @Override
  public void inject(DropCashController dropCashCODPageController) {
    dropCashControllerMembersInjector.injectMembers(dropCashCODPageController);
  }

  /**
   * Applies the image picker injector, which pulls the ten-dependency presenter.
   */
  @Override
  public void inject(ImagePickerController imagePickerController) {
    imagePickerControllerMembersInjector.injectMembers(imagePickerController);
  }

  @Override
  public void inject(CodTransferController codTransferController) {
    codTransferControllerMembersInjector.injectMembers(codTransferController);
  }

  @Override
  public void inject(ChangePasswordController changePasswordController) {
    changePasswordControllerMembersInjector.injectMembers(changePasswordController);
  }

  @Override
  public void inject(TransferInstructionController transferInstructionController) {
    transferInstructionControllerMembersInjector.injectMembers(transferInstructionController);
  }

  /**
   * Injects the pending task adapter and presenter.
   */
  @Override
  public void inject(PendingTaskController pendingTaskController) {
    pendingTaskControllerMembersInjector.injectMembers(pendingTaskController);
  }

  /**
   * Injects the action chooser presenter and the progress helper.
   */
  @Override
  public void inject(TaskActionChooserController taskActionChooserController) {
    taskActionChooserControllerMembersInjector.injectMembers(taskActionChooserController);
  }

  @Override
  public void inject(InvalidTimeController invalidTimeController) {
    invalidTimeControllerMembersInjector.injectMembers(invalidTimeController);
  }

  @Override
  public void inject(ReloginReferralController reloginReferralController) {
    reloginReferralControllerMembersInjector.injectMembers(reloginReferralController);
  }

  /**
   * Only the navigator is injected.
   */
  @Override
  public void inject(MyReferralCodeController myReferralCodeController) {
    myReferralCodeControllerMembersInjector.injectMembers(myReferralCodeController);
  }

  /**
   * Each call returns a new builder. The caller must pass a ControllerModule and then call
   * build(); each resulting subcomponent keeps its own scoped Controller but shares this
   * component's providers.
   */
  @Override
  public ControllerComponent.Builder controllerComponent() {
    return controllerComponentProvider.get();
  }

  /**
   * Non-static inner class, so it reads the outer component's fields through
   * DaggerActivityComponent.this. Scoped outer bindings, such as the routers, are therefore shared
   * with every subcomponent built from the same outer component.
   */
  private final class ControllerComponentImpl implements ControllerComponent {
    private MembersInjector<AlreadyPickedUpController> alreadyPickedUpControllerMembersInjector;

    private Provider<ChangePasswordController> changePasswordControllerProvider;

    private Provider<ChangeTaskStatusUseCase> changeTaskStatusUseCaseProvider;

    private MembersInjector<ConfigController> configControllerMembersInjector;

    private Provider<DropCashController> dropCashControllerProvider;

    private Provider<GoogleMapsProvider> googleMapsProvider;

    private MembersInjector<HistoryDetailController> historyDetailControllerMembersInjector;

    private Provider<HistoryDetailPresenter> historyDetailPresenterProvider;

    private Provider<HistoryPagerAdapter> historyPagerAdapterProvider;

    private MembersInjector<HistoryPagerController> historyPagerControllerMembersInjector;

    private Provider<HistoryPagerController> historyPagerControllerProvider;

    private Provider<LoadTaskUseCase> loadTaskUseCaseProvider;

    private MembersInjector<MainController> mainControllerMembersInjector;

    /**
     * Wraps the outer orderMapControllerMembersInjector, so MainController receives map
     * controllers wired exactly like those passed to the outer inject(OrderMapController).
     */
    private Provider<OrderMapController> orderMapControllerProvider;

    /**
     * Controller from ControllerModule, scoped per subcomponent by DoubleCheck. It shares its name
     * with the outer MainController field but is a different binding.
     */
    private Provider<Controller> provideControllerProvider;

    private MembersInjector<RePickupTimeController> rePickupTimeControllerMembersInjector;

    private MembersInjector<ScanAwbController> scanAwbControllerMembersInjector;

    private MembersInjector<ScanPickupController> scanPickupControllerMembersInjector;

    private Provider<ScanPickupPresenter> scanPickupPresenterProvider;

    private Provider<ScannerPagePresenter> scannerPagePresenterProvider;

    private Provider<ShowChangelogUseCase> showChangelogUseCaseProvider;

    private Provider<ShowPickupReceivedUseCase> showPickupReceivedUseCaseProvider;

    private Provider<TaskListPagerAdapter> taskListPagerAdapterProvider;

    private MembersInjector<TaskListPagerController> taskListPagerControllerMembersInjector;

    private Provider<TaskListPagerPresenter> taskListPagerPresenterProvider;

    private MembersInjector<TaskStartController> taskStartControllerMembersInjector;

    private Provider<TaskStartPresenter> taskStartPresenterProvider;

    /**
     * Only ControllerComponentBuilder.build() calls this, after checking that controllerModule is
     * set.
     */
    private ControllerComponentImpl(ControllerComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ControllerComponentBuilder builder) {
      this.orderMapControllerProvider = OrderMapController_Factory.create(DaggerActivityComponent.this.orderMapControllerMembersInjector);
      // A subcomponent's HistoryPagerAdapter and TaskListPagerAdapter instances all receive the
      // one Controller this DoubleCheck keeps. For example, two adapters built from one
      // subcomponent see the same controller.
      this.provideControllerProvider = DoubleCheck.provider(ControllerModule_ProvideControllerFactory.create(builder.controllerModule));
      this.historyPagerAdapterProvider = HistoryPagerAdapter_Factory.create(MembersInjectors.<HistoryPagerAdapter>noOp(), provideControllerProvider);
      this.historyPagerControllerMembersInjector = HistoryPagerController_MembersInjector.create(historyPagerAdapterProvider);
      // The pager controller provider wraps its injector, so each pager controller handed to
      // MainController arrives with its adapter already set.
      this.historyPagerControllerProvider = HistoryPagerController_Factory.create(historyPagerControllerMembersInjector);
      this.changePasswordControllerProvider = ChangePasswordController_Factory.create(DaggerActivityComponent.this.changePasswordControllerMembersInjector);
      this.dropCashControllerProvider = DropCashController_Factory.create(DaggerActivityComponent.this.dropCashControllerMembersInjector);
      // ShowChangelogUseCase depends only on the outer AppStore.
      this.showChangelogUseCaseProvider = ShowChangelogUseCase_Factory.create(DaggerActivityComponent.this.driverAppStoreProvider);
      // Eight providers: TaskListPager from the outer factory module, four controller providers
      // built above, the outer navigator, the changelog use case and the RxBus. All must be
      // assigned before this line.
      this.mainControllerMembersInjector = MainController_MembersInjector.create(DaggerActivityComponent.this.provideTaskListPagerControllerProvider, orderMapControllerProvider, historyPagerControllerProvider, changePasswordControllerProvider, dropCashControllerProvider, DaggerActivityComponent.this.mainNavigatorProvider, showChangelogUseCaseProvider, DaggerActivityComponent.this.rxBusProvider);
      // ConfigController needs only the outer ConfigStore.
      this.configControllerMembersInjector = ConfigController_MembersInjector.create(DaggerActivityComponent.this.configStoreProvider);
      this.taskListPagerAdapterProvider = TaskListPagerAdapter_Factory.create(MembersInjectors.<TaskListPagerAdapter>noOp(), provideControllerProvider);
      this.loadTaskUseCaseProvider = LoadTaskUseCase_Factory.create(DaggerActivityComponent.this.rxBusProvider, DaggerActivityComponent.this.taskDataManagerProvider);
      this.showPickupReceivedUseCaseProvider = ShowPickupReceivedUseCase_Factory.create(DaggerActivityComponent.this.rxBusProvider, DaggerActivityComponent.this.driverAppStoreProvider);
      // TaskListPagerPresenter needs the two use cases assigned on the preceding lines plus the
      // outer navigator.
      this.taskListPagerPresenterProvider = TaskListPagerPresenter_Factory.create(MembersInjectors.<TaskListPagerPresenter>noOp(), DaggerActivityComponent.this.mainNavigatorProvider, loadTaskUseCaseProvider, showPickupReceivedUseCaseProvider);
      this.taskListPagerControllerMembersInjector = TaskListPagerController_MembersInjector.create(DaggerActivityComponent.this.mainNavigatorProvider, taskListPagerAdapterProvider, taskListPagerPresenterProvider, DaggerActivityComponent.this.rxBusProvider);
      // Five outer providers; none comes from this subcomponent.
      this.changeTaskStatusUseCaseProvider = ChangeTaskStatusUseCase_Factory.create(DaggerActivityComponent.this.locationManagerProvider, DaggerActivityComponent.this.timeGetterProvider, DaggerActivityComponent.this.driverAppStoreProvider, DaggerActivityComponent.this.apiTwoProvider, DaggerActivityComponent.this.rxBusProvider);
      // TaskStartPresenter receives the status use case from the line above, along with outer API,
      // location, time, network and navigator providers.
      this.taskStartPresenterProvider = TaskStartPresenter_Factory.create(MembersInjectors.<TaskStartPresenter>noOp(), DaggerActivityComponent.this.apiTwoProvider, DaggerActivityComponent.this.locationManagerProvider, DaggerActivityComponent.this.timeGetterProvider, DaggerActivityComponent.this.networkListenerProvider, DaggerActivityComponent.this.mainNavigatorProvider, changeTaskStatusUseCaseProvider);
      // GoogleMapsProvider is built over the outer scoped FragmentManager. It must exist before
      // the TaskStartController injector captures it on the next line.
      this.googleMapsProvider = GoogleMapsProvider_Factory.create(DaggerActivityComponent.this.provideFragmentManagerProvider);
      this.taskStartControllerMembersInjector = TaskStartController_MembersInjector.create(DaggerActivityComponent.this.mainNavigatorProvider, taskStartPresenterProvider, googleMapsProvider, DaggerActivityComponent.this.progressProvider);
      this.historyDetailPresenterProvider = HistoryDetailPresenter_Factory.create(MembersInjectors.<HistoryDetailPresenter>noOp(), DaggerActivityComponent.this.apiTwoProvider, DaggerActivityComponent.this.userStoreProvider);
      // Supplies navigator, progress helper, the history detail presenter and RxBus.
      this.historyDetailControllerMembersInjector = HistoryDetailController_MembersInjector.create(DaggerActivityComponent.this.mainNavigatorProvider, DaggerActivityComponent.this.progressProvider, historyDetailPresenterProvider, DaggerActivityComponent.this.rxBusProvider);
      this.rePickupTimeControllerMembersInjector = RePickupTimeController_MembersInjector.create(DaggerActivityComponent.this.mainNavigatorProvider);
      this.scannerPagePresenterProvider = ScannerPagePresenter_Factory.create(MembersInjectors.<ScannerPagePresenter>noOp(), DaggerActivityComponent.this.taskDataManagerProvider);
      // ScanAwbController receives only its presenter, which reads tasks through the outer
      // TaskDataManager.
      this.scanAwbControllerMembersInjector = ScanAwbController_MembersInjector.create(scannerPagePresenterProvider);
      // ScanPickupStateManager_Factory has no dependencies and is created inline.
      this.scanPickupPresenterProvider = ScanPickupPresenter_Factory.create(MembersInjectors.<ScanPickupPresenter>noOp(), DaggerActivityComponent.this.mainNavigatorProvider, ScanPickupStateManager_Factory.create(), DaggerActivityComponent.this.vibrateManagerProvider, DaggerActivityComponent.this.rxBusProvider);
      this.scanPickupControllerMembersInjector = ScanPickupController_MembersInjector.create(scanPickupPresenterProvider);
      // AlreadyPickedUpController needs only the outer navigator.
      this.alreadyPickedUpControllerMembersInjector = AlreadyPickedUpController_MembersInjector.create(DaggerActivityComponent.this.mainNavigatorProvider);
    }

    @Override
    public void inject(MainController mainController) {
      // Injects MainController with its child controller providers, so the child screens come from
      // this subcomponent's bindings.
      mainControllerMembersInjector.injectMembers(mainController);
    }

    @Override
    public void inject(ConfigController configController) {
      // Injects the ConfigStore into the ConfigController.
      configControllerMembersInjector.injectMembers(configController);
    }

    @Override
    public void inject(TaskListPagerController taskListPagerController) {
      // Injects the pager adapter bound to this subcomponent's scoped Controller.
      taskListPagerControllerMembersInjector.injectMembers(taskListPagerController);
    }

    /**
     * Delegates to the outer injector, because TaskListController needs no subcomponent binding.
     */
    @Override
    public void inject(TaskListController orderListController) {
      DaggerActivityComponent.this.taskListControllerMembersInjector.injectMembers(orderListController);
    }

    /**
     * Injects the map helper, the presenter and the outer progress helper.
     */
    @Override
    public void inject(TaskStartController taskStartController) {
      taskStartControllerMembersInjector.injectMembers(taskStartController);
    }

    /**
     * Delegates to the outer TaskDetailController injector.
     */
    @Override
    public void inject(TaskDetailController taskDetailController) {
      DaggerActivityComponent.this.taskDetailControllerMembersInjector.injectMembers(taskDetailController);
    }

    /**
     * Delegates to the outer HistoryListController injector.
     */
    @Override
    public void inject(HistoryListController historyListController) {
      DaggerActivityComponent.this.historyListControllerMembersInjector.injectMembers(historyListController);
    }

    /**
     * Injects the history pager adapter bound to this subcomponent's Controller.
     */
    @Override
    public void inject(HistoryPagerController historyListPagerController) {
      historyPagerControllerMembersInjector.injectMembers(historyListPagerController);
    }

    @Override
    public void inject(HistoryDetailController historyDetailController) {
      historyDetailControllerMembersInjector.injectMembers(historyDetailController);
    }

    /**
     * Injects a PickupOvertimeController, whatever the parameter is called, by delegating to the
     * outer injector.
     */
    @Override
    public void inject(PickupOvertimeController oderProofOvertimeController) {
      DaggerActivityComponent.this.pickupOvertimeControllerMembersInjector.injectMembers(oderProofOvertimeController);
    }

    /**
     * Only the outer navigator is injected.
     */
    @Override
    public void inject(RePickupTimeController repickupTimeController) {
      rePickupTimeControllerMembersInjector.injectMembers(repickupTimeController);
    }

    @Override
    public void inject(ScanAwbController scanAwbController) {
      scanAwbControllerMembersInjector.injectMembers(scanAwbController);
    }

    @Override
    public void inject(ScanPickupController scanPickupController) {
      scanPickupControllerMembersInjector.injectMembers(scanPickupController);
    }

    @Override
    public void inject(AlreadyPickedUpController alreadyPickedUpController) {
      alreadyPickedUpControllerMembersInjector.injectMembers(alreadyPickedUpController);
    }
  }

  /**
   * Non-static, so a builder can only exist for one outer component, and the subcomponent it
   * builds reads that component's fields.
   */
  private final class ControllerComponentBuilder implements ControllerComponent.Builder {
    private ControllerModule controllerModule;

    /**
     * Refuses to build without a ControllerModule. Calling build() again returns a new
     * subcomponent with its own scoped Controller.
     */
    @Override
    public ControllerComponent build() {
      // Throws IllegalStateException naming the missing module, for example when build() is called
      // right after controllerComponent() with nothing set.
      if (controllerModule == null) {
        throw new IllegalStateException(ControllerModule.class.getCanonicalName() + " must be set");
      }
      return new ControllerComponentImpl(this);
    }

    @Override
    public ControllerComponentBuilder controllerModule(ControllerModule controllerModule) {
      // A null module is rejected here by Preconditions.checkNotNull, rather than later in
      // build().
      this.controllerModule = Preconditions.checkNotNull(controllerModule);
      return this;
    }
  }

  /**
   * Collects the two required inputs. ControllerFactoryModule has no setter here, so the component
   * always uses one that build() creates.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private ControllerFactoryModule controllerFactoryModule;

    private Builder() {
    }

    /**
     * Fills in the default factory module first, then requires the other two. For example, a
     * builder given only an ActivityModule throws IllegalStateException naming AppComponent.
     */
    public ActivityComponent build() {
      // Set on the builder itself, so a second build() on the same builder reuses this instance
      // instead of creating another.
      if (controllerFactoryModule == null) {
        this.controllerFactoryModule = new ControllerFactoryModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a separate component. Two components built from one builder share modules
      // and AppComponent but keep separate DoubleCheck caches, so each holds its own routers,
      // context and fragment manager.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected immediately through Preconditions.checkNotNull. The setter returns the
      // builder so the calls can be chained.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Stored reference is what every AppComponent wrapper copies at construction. Replacing it
      // after build() does not affect an existing component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds and holds the application's object graph for AppComponent. A caller gets a Builder from
 * builder(), must give it an AppModule, and calls build(); build() fills in default modules and
 * the constructor runs initialize() once. initialize() creates javax.inject Provider objects in
 * dependency order, each taking the providers it depends on. Providers wrapped in DoubleCheck keep
 * one instance per component, while the others run their factory again on every get(). The
 * accessor methods read from these providers, and the inject methods hand MembersInjector fields
 * to services, receivers and jobs that are created outside this graph.
 */
package com.galdalin.driver2.di.components;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.galdalin.driver.data.manager.ReportDataManager;
import com.galdalin.driver.data.manager.ReportDataManager_Factory;
import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager;
import com.galdalin.driver.data.manager.orderproof.OrderProofDataManager_Factory;
import com.galdalin.driver.data.manager.orderproof.ProofImageUploader;
import com.galdalin.driver.data.manager.orderproof.SubmitOrderProofUseCase;
import com.galdalin.driver.data.manager.orderproof.SubmitOrderProofUseCase_Factory;
import com.galdalin.driver.data.manager.tasks.TaskDataManager;
import com.galdalin.driver.data.manager.tasks.TaskDataManager_Factory;
import com.galdalin.driver.data.manager.tasks.TaskMapper_Factory;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.AppStore_Factory;
import com.galdalin.driver.data.storages.AppStore_MembersInjector;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueueStore_Factory;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore_Factory;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore_Factory;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore_Factory;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore_Factory;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore_Factory;
import com.galdalin.driver.data.storages.preferences.PickupTimeStore;
import com.galdalin.driver.data.storages.preferences.PickupTimeStore_Factory;
import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.storages.preferences.UserStore_Factory;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore_Factory;
import com.galdalin.driver.data.uploader.MultiImageUploader;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.di.modules.AnalyticModule;
import com.galdalin.driver2.di.modules.AnalyticModule_ProvideLoggerFactory;
import com.galdalin.driver2.di.modules.AnalyticModule_ProvideTrackerManagerFactory;
import com.galdalin.driver2.di.modules.AppModule;
import com.galdalin.driver2.di.modules.AppModule_ProvideContextFactory;
import com.galdalin.driver2.di.modules.AppModule_ProvideFirebaseRemoteConfigFactory;
import com.galdalin.driver2.di.modules.AppModule_ProvideLocationManagerFactory;
import com.galdalin.driver2.di.modules.AppModule_ProvideNetworkListenerFactory;
import com.galdalin.driver2.di.modules.AppModule_ProvidePreferencesFactory;
import com.galdalin.driver2.di.modules.AppModule_ProvideRefWatcherFactory;
import com.galdalin.driver2.di.modules.AppModule_ProvideRxBusFactory;
import com.galdalin.driver2.di.modules.AppModule_ReactiveLocationProviderFactory;
import com.galdalin.driver2.di.modules.ContextServiceModule;
import com.galdalin.driver2.di.modules.ContextServiceModule_ProvideAlarmManagerFactory;
import com.galdalin.driver2.di.modules.ContextServiceModule_ProvideConnectivityManagerFactory;
import com.galdalin.driver2.di.modules.ContextServiceModule_ProvideNotificationManagerFactory;
import com.galdalin.driver2.di.modules.ContextServiceModule_ProvideVibrateManagerFactory;
import com.galdalin.driver2.di.modules.ErrorHandlerModule;
import com.galdalin.driver2.di.modules.ErrorHandlerModule_ProvideErrorHandlersFactory;
import com.galdalin.driver2.di.modules.ImageUploaderModule;
import com.galdalin.driver2.di.modules.ImageUploaderModule_ProvideImageUploaderFactory;
import com.galdalin.driver2.di.modules.ImageUploaderModule_ProvideMultiImageUploaderFactory;
import com.galdalin.driver2.di.modules.ImageUploaderModule_ProvideProofImageUploaderFactory;
import com.galdalin.driver2.di.modules.JobManagerModule;
import com.galdalin.driver2.di.modules.JobManagerModule_GetJobManagerFactory;
import com.galdalin.driver2.di.modules.JobManagerModule_ProvideJobDependencyInjectorFactory;
import com.galdalin.driver2.di.modules.JobManagerModule_ProvideJobLoggerFactory;
import com.galdalin.driver2.di.modules.JobManagerModule_ProvideJobStatusManagerFactory;
import com.galdalin.driver2.di.modules.NetworkModule;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideApiFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideEndpointFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideGsonFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.galdalin.driver2.features.config.ConfigStore;
import com.galdalin.driver2.features.config.ConfigStore_Factory;
import com.galdalin.driver2.features.gcm.DriverDeviceIdUpdater;
import com.galdalin.driver2.features.gcm.DriverDeviceIdUpdater_Factory;
import com.galdalin.driver2.features.gcm.DriverRegistrationService;
import com.galdalin.driver2.features.gcm.DriverRegistrationService_MembersInjector;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory;
import com.galdalin.driver2.features.orderproof.OrderProofUploadImageParameterFactory_Factory;
import com.galdalin.driver2.features.reminder.TaskReminderReceiver;
import com.galdalin.driver2.features.reminder.TaskReminderReceiver_MembersInjector;
import com.galdalin.driver2.features.reminder.TaskReminderScheduler;
import com.galdalin.driver2.features.reminder.TaskReminderSchedulerService;
import com.galdalin.driver2.features.reminder.TaskReminderSchedulerService_MembersInjector;
import com.galdalin.driver2.features.reminder.TaskReminderScheduler_Factory;
import com.galdalin.driver2.features.reminder.TaskReminderUseCase;
import com.galdalin.driver2.features.reminder.TaskReminderUseCase_Factory;
import com.galdalin.driver2.services.SyncPendingTaskService;
import com.galdalin.driver2.services.SyncPendingTaskService_MembersInjector;
import com.galdalin.driver2.services.driverlocation.SetDriverLocationService;
import com.galdalin.driver2.services.driverlocation.SetDriverLocationService_MembersInjector;
import com.galdalin.driver2.services.driverlocation.SetDriverLocationUseCase;
import com.galdalin.driver2.services.driverlocation.SetDriverLocationUseCase_Factory;
import com.galdalin.driver2.services.jobs.AnalyticSenderJob;
import com.galdalin.driver2.services.jobs.AnalyticSenderJob_MembersInjector;
import com.galdalin.driver2.services.jobs.JobCompleteNotifier;
import com.galdalin.driver2.services.jobs.JobCompleteNotifier_Factory;
import com.galdalin.driver2.services.jobs.OrderProofJob;
import com.galdalin.driver2.services.jobs.OrderProofJob_MembersInjector;
import com.galdalin.driver2.services.jobs.ReportBulkJob;
import com.galdalin.driver2.services.jobs.ReportBulkJob_MembersInjector;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.analytics.ErrorReporter_Factory;
import com.galdalin.driver2.utils.analytics.FabricHelper;
import com.galdalin.driver2.utils.analytics.FabricHelper_Factory;
import com.galdalin.driver2.utils.analytics.TrackerManager;
import com.galdalin.driver2.utils.analytics.answer.AnswerTrackingAdapter;
import com.galdalin.driver2.utils.analytics.answer.AnswerTrackingAdapter_Factory;
import com.galdalin.driver2.utils.analytics.answer.AnswerTrackingMapper_Factory;
import com.galdalin.driver2.utils.androids.AppAlarmManager;
import com.galdalin.driver2.utils.androids.AppAlarmManager_Factory;
import com.galdalin.driver2.utils.androids.HandlerProvider_Factory;
import com.galdalin.driver2.utils.androids.VibrateManager;
import com.galdalin.driver2.utils.errors.ErrorHandlerDependency;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler;
import com.galdalin.driver2.utils.errors.parts.LocationErrorHandler_Factory;
import com.galdalin.driver2.utils.errors.parts.SessionErrorHandler;
import com.galdalin.driver2.utils.errors.parts.SessionErrorHandler_Factory;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager_Factory;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager;
import com.galdalin.driver2.utils.images.OrderProofImageFileManager_Factory;
import com.galdalin.driver2.utils.images.ReportImageFileManager;
import com.galdalin.driver2.utils.images.ReportImageFileManager_Factory;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;
import com.galdalin.driver2.utils.rx.TimeGetter_Factory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.orhanobut.tracklytics.TracklyticsLogger;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Retrofit;

/**
 * Can only be created through builder(), because the constructor is private. Every provider and
 * injector field is assigned once, in initialize(), and nothing shown here reassigns it, so one
 * component instance serves the same cached objects for its whole life.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so every consumer gets the same Context. The system-service providers,
   * image uploaders, file managers, TimeGetter and the job manager all read it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not cached. Each alarmManager() call, and each AppAlarmManager built, makes the
   * ContextServiceModule method run again.
   */
  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<VibrateManager> provideVibrateManagerProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * Cached. The location error handler, SyncPendingTaskService, OrderProofJob and ReportBulkJob
   * are all handed this one provider, so they receive the same RxBus object.
   */
  private Provider<RxBus> provideRxBusProvider;

  private Provider<LocationErrorHandler> locationErrorHandlerProvider;

  /**
   * The single cached Preferences behind UserStore, PendingTransferStore, PickupTimeStore,
   * ActiveTaskStore, PickupReceivedStore and ConfigStore.
   */
  private Provider<Preferences> providePreferencesProvider;

  /**
   * Cached, so FabricHelper, the tracker, TaskReminderUseCase, ReportDataManager,
   * AnalyticSenderJob and AppStore share one UserStore.
   */
  private Provider<UserStore> userStoreProvider;

  private Provider<PendingTaskStore> pendingTaskStoreProvider;

  private Provider<PendingTransferStore> pendingTransferStoreProvider;

  private Provider<TaskStore> taskStoreProvider;

  private Provider<PickupTimeStore> pickupTimeStoreProvider;

  private Provider<ActiveTaskStore> activeTaskStoreProvider;

  private Provider<PickupReceivedStore> pickupReceivedStoreProvider;

  private Provider<TaskMetaDataStore> taskMetaDataStoreProvider;

  /**
   * Not used by any inject method here. It is passed to AppStore_Factory together with the nine
   * store providers that fill AppStore's members.
   */
  private MembersInjector<AppStore> appStoreMembersInjector;

  /**
   * Cached, so the session error handler, API-backed use cases and data managers, and
   * driverAppStore() all see one AppStore.
   */
  private Provider<AppStore> appStoreProvider;

  private Provider<SessionErrorHandler> sessionErrorHandlerProvider;

  /**
   * Cached combination of the location and session error handlers. Repeated
   * errorHandlerDependency() calls return the object built on the first call.
   */
  private Provider<ErrorHandlerDependency> provideErrorHandlersProvider;

  private Provider<FabricHelper> fabricHelperProvider;

  private Provider<AnswerTrackingAdapter> answerTrackingAdapterProvider;

  private Provider<TracklyticsLogger> provideLoggerProvider;

  private Provider<TrackerManager> provideTrackerManagerProvider;

  private Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ConfigStore> configStoreProvider;

  /**
   * The endpoint String is computed once from ConfigStore on its first get() and then cached.
   * Values stored in ConfigStore after that don't change what this provider returns.
   */
  private Provider<String> provideEndpointProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached ApiService built on the cached Retrofit. Every network-using use case, data manager and
   * job here shares it.
   */
  private Provider<ApiService> provideApiProvider;

  private Provider<SetDriverLocationUseCase> setDriverLocationUseCaseProvider;

  private MembersInjector<SetDriverLocationService> setDriverLocationServiceMembersInjector;

  private Provider<CustomLogger> provideJobLoggerProvider;

  private Provider<DependencyInjector> provideJobDependencyInjectorProvider;

  /**
   * The cached status manager given to the job manager. jobStatusManager() returns the same
   * object.
   */
  private Provider<JobStatusManager> provideJobStatusManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<JobCompleteNotifier> jobCompleteNotifierProvider;

  /**
   * Cached JobManager, built from the context, job logger, dependency injector, status manager and
   * completion notifier providers.
   */
  private Provider<JobManager> getJobManagerProvider;

  private MembersInjector<SyncPendingTaskService> syncPendingTaskServiceMembersInjector;

  private Provider<DriverDeviceIdUpdater> driverDeviceIdUpdaterProvider;

  private MembersInjector<DriverRegistrationService> driverRegistrationServiceMembersInjector;

  private Provider<AppAlarmManager> appAlarmManagerProvider;

  private Provider<TaskReminderScheduler> taskReminderSchedulerProvider;

  private MembersInjector<TaskReminderSchedulerService>
      taskReminderSchedulerServiceMembersInjector;

  private Provider<TaskDataManager> taskDataManagerProvider;

  private Provider<TaskReminderUseCase> taskReminderUseCaseProvider;

  private MembersInjector<TaskReminderReceiver> taskReminderReceiverMembersInjector;

  private Provider<SingleImageUploader> provideImageUploaderProvider;

  private Provider<MultiImageUploader> provideMultiImageUploaderProvider;

  /**
   * Not cached, although both uploaders it is built from are. Each get() runs the module method
   * again with the same single and multi uploader.
   */
  private Provider<ProofImageUploader> provideProofImageUploaderProvider;

  private Provider<SubmitOrderProofUseCase> submitOrderProofUseCaseProvider;

  private Provider<OrderProofDataManager> orderProofDataManagerProvider;

  private Provider<OrderProofImageFileManager> orderProofImageFileManagerProvider;

  private Provider<OrderProofUploadImageParameterFactory>
      orderProofUploadImageParameterFactoryProvider;

  private MembersInjector<OrderProofJob> orderProofJobMembersInjector;

  private Provider<ReportImageFileManager> reportImageFileManagerProvider;

  private Provider<ReportDataManager> reportDataManagerProvider;

  private MembersInjector<ReportBulkJob> reportBulkJobMembersInjector;

  /**
   * Not cached. Each AnalyticSenderJob injection gets whatever a fresh factory call returns.
   */
  private Provider<AnalyticQueueStore> analyticQueueStoreProvider;

  private MembersInjector<AnalyticSenderJob> analyticSenderJobMembersInjector;

  private Provider<NetworkListener> provideNetworkListenerProvider;

  private Provider<TimeGetter> timeGetterProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  /**
   * Cached, and built on the same Gson that Retrofit uses, together with the cached
   * FirebaseRemoteConfig.
   */
  private Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private Provider<RefWatcher> provideRefWatcherProvider;

  /**
   * The assert is checked only when the JVM runs with assertions enabled. Without it, a null
   * builder fails with a NullPointerException at the first builder field read in initialize().
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder. appModule(...) must be called on it before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create(...) call reads the provider fields as they stand at that moment,
   * so a provider must be assigned before a later line passes it on. For example, appStoreProvider
   * is set before sessionErrorHandlerProvider, which is set before provideErrorHandlersProvider.
   * Moving a line above its dependency would pass null into the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Cached first because every ContextServiceModule factory below, and several managers, take
    // this provider.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The three system-service providers here, and the notification one later, are left unwrapped,
    // so each get() calls the module with the cached context.
    this.provideAlarmManagerProvider = ContextServiceModule_ProvideAlarmManagerFactory.create(builder.contextServiceModule, provideContextProvider);

    this.provideVibrateManagerProvider = ContextServiceModule_ProvideVibrateManagerFactory.create(builder.contextServiceModule, provideContextProvider);

    this.provideConnectivityManagerProvider = ContextServiceModule_ProvideConnectivityManagerFactory.create(builder.contextServiceModule, provideContextProvider);

    this.provideRxBusProvider = DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

    // A new LocationErrorHandler per get(), each holding the shared RxBus.
    this.locationErrorHandlerProvider = LocationErrorHandler_Factory.create(provideRxBusProvider);

    // The Preferences must exist before the stores on the following lines, which all take this
    // provider.
    this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(builder.appModule));

    this.userStoreProvider = DoubleCheck.provider(UserStore_Factory.create(providePreferencesProvider));

    // noOp() means no field injection runs on the PendingTaskStore. DoubleCheck keeps one store,
    // which the job notifier and ReportBulkJob also get.
    this.pendingTaskStoreProvider = DoubleCheck.provider(PendingTaskStore_Factory.create(MembersInjectors.<PendingTaskStore>noOp()));

    this.pendingTransferStoreProvider = PendingTransferStore_Factory.create(providePreferencesProvider);

    // Not cached. Each get() builds a TaskStore with a TaskMapper from its own TaskMapper_Factory;
    // TaskDataManager later gets a separate factory instance.
    this.taskStoreProvider = TaskStore_Factory.create(MembersInjectors.<TaskStore>noOp(), TaskMapper_Factory.create());

    this.pickupTimeStoreProvider = PickupTimeStore_Factory.create(providePreferencesProvider);

    this.activeTaskStoreProvider = ActiveTaskStore_Factory.create(providePreferencesProvider);

    this.pickupReceivedStoreProvider = PickupReceivedStore_Factory.create(providePreferencesProvider);

    // Like the pending task store, this is cached with no member injection. AppStore and
    // ReportBulkJob share the one instance.
    this.taskMetaDataStoreProvider = DoubleCheck.provider(TaskMetaDataStore_Factory.create(MembersInjectors.<TaskMetaDataStore>noOp()));

    // Needs all nine store providers already assigned above. Cached ones give AppStore shared
    // instances; uncached ones such as PendingTransferStore and TaskStore give it whatever their
    // factory builds at injection time.
    this.appStoreMembersInjector = AppStore_MembersInjector.create(userStoreProvider, pendingTaskStoreProvider, pendingTransferStoreProvider, taskStoreProvider, providePreferencesProvider, pickupTimeStoreProvider, activeTaskStoreProvider, pickupReceivedStoreProvider, taskMetaDataStoreProvider);

    // The cache means AppStore and its member injection happen once, on its first get().
    this.appStoreProvider = DoubleCheck.provider(AppStore_Factory.create(appStoreMembersInjector));

    // The session handler depends on AppStore, so this line must follow appStoreProvider.
    this.sessionErrorHandlerProvider = SessionErrorHandler_Factory.create(appStoreProvider);

    // Combines the two handler providers through ErrorHandlerModule and caches the result.
    this.provideErrorHandlersProvider = DoubleCheck.provider(ErrorHandlerModule_ProvideErrorHandlersFactory.create(builder.errorHandlerModule, locationErrorHandlerProvider, sessionErrorHandlerProvider));

    // ErrorReporter_Factory.create() takes no dependencies. The helper itself is cached and reads
    // the shared UserStore.
    this.fabricHelperProvider = DoubleCheck.provider(FabricHelper_Factory.create(userStoreProvider, ErrorReporter_Factory.create()));

    // Not cached. A fresh adapter with a fresh mapper factory is built each time the tracker
    // provider asks for one.
    this.answerTrackingAdapterProvider = AnswerTrackingAdapter_Factory.create(AnswerTrackingMapper_Factory.create());

    this.provideLoggerProvider = AnalyticModule_ProvideLoggerFactory.create(builder.analyticModule);

    // The tracker combines the answer adapter, the logger and UserStore. Only this outer provider
    // is cached.
    this.provideTrackerManagerProvider = DoubleCheck.provider(AnalyticModule_ProvideTrackerManagerFactory.create(builder.analyticModule, answerTrackingAdapterProvider, provideLoggerProvider, userStoreProvider));

    this.reactiveLocationProvider = DoubleCheck.provider(AppModule_ReactiveLocationProviderFactory.create(builder.appModule));

    // LocationManager is cached and built over the single cached ReactiveLocationProvider.
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule, reactiveLocationProvider));

    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));

    // Not cached. Within initialize() it feeds only the endpoint provider.
    this.configStoreProvider = ConfigStore_Factory.create(providePreferencesProvider);

    this.provideEndpointProvider = DoubleCheck.provider(NetworkModule_ProvideEndpointFactory.create(builder.networkModule, configStoreProvider));

    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    // All three inputs are cached, so a single Retrofit instance uses one client, endpoint and
    // Gson.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider, provideEndpointProvider, provideGsonProvider));

    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(builder.networkModule, provideRetrofitProvider));

    // Not cached. Each get() builds a new use case over the shared LocationManager, ApiService and
    // AppStore, with a HandlerProvider from a fresh factory.
    this.setDriverLocationUseCaseProvider = SetDriverLocationUseCase_Factory.create(provideLocationManagerProvider, provideApiProvider, appStoreProvider, HandlerProvider_Factory.create());

    // SetDriverLocationService receives a new use case each time inject(...) is called for it.
    this.setDriverLocationServiceMembersInjector = SetDriverLocationService_MembersInjector.create(setDriverLocationUseCaseProvider);

    this.provideJobLoggerProvider = DoubleCheck.provider(JobManagerModule_ProvideJobLoggerFactory.create(builder.jobManagerModule));

    // The job queue's DependencyInjector is cached and handed to the job manager below.
    this.provideJobDependencyInjectorProvider = DoubleCheck.provider(JobManagerModule_ProvideJobDependencyInjectorFactory.create(builder.jobManagerModule));

    this.provideJobStatusManagerProvider = DoubleCheck.provider(JobManagerModule_ProvideJobStatusManagerFactory.create(builder.jobManagerModule));

    this.provideNotificationManagerProvider = ContextServiceModule_ProvideNotificationManagerFactory.create(builder.contextServiceModule, provideContextProvider);

    // Not cached. It combines the NotificationManager with the shared PendingTaskStore, and no
    // field injection runs on it.
    this.jobCompleteNotifierProvider = JobCompleteNotifier_Factory.create(MembersInjectors.<JobCompleteNotifier>noOp(), provideNotificationManagerProvider, pendingTaskStoreProvider);

    // Every input provider must already be assigned, so this comes after the logger, injector,
    // status manager and notifier lines.
    this.getJobManagerProvider = DoubleCheck.provider(JobManagerModule_GetJobManagerFactory.create(builder.jobManagerModule, provideContextProvider, provideJobLoggerProvider, provideJobDependencyInjectorProvider, provideJobStatusManagerProvider, jobCompleteNotifierProvider));

    // The sync service gets the shared RxBus and the cached JobManager.
    this.syncPendingTaskServiceMembersInjector = SyncPendingTaskService_MembersInjector.create(provideRxBusProvider, getJobManagerProvider);

    this.driverDeviceIdUpdaterProvider = DriverDeviceIdUpdater_Factory.create(provideApiProvider, appStoreProvider);

    this.driverRegistrationServiceMembersInjector = DriverRegistrationService_MembersInjector.create(driverDeviceIdUpdaterProvider);

    // Alarm scheduling chain: AlarmManager to AppAlarmManager to TaskReminderScheduler. None of
    // these are cached.
    this.appAlarmManagerProvider = AppAlarmManager_Factory.create(provideAlarmManagerProvider);

    this.taskReminderSchedulerProvider = TaskReminderScheduler_Factory.create(appAlarmManagerProvider);

    this.taskReminderSchedulerServiceMembersInjector = TaskReminderSchedulerService_MembersInjector.create(taskReminderSchedulerProvider);

    // Uses another TaskMapper_Factory.create(), separate from the one given to TaskStore.
    this.taskDataManagerProvider = TaskDataManager_Factory.create(provideApiProvider, appStoreProvider, TaskMapper_Factory.create());

    // The reminder use case pairs task data with a NotificationManager and UserStore.
    // TaskReminderReceiver gets a new one on each injection.
    this.taskReminderUseCaseProvider = TaskReminderUseCase_Factory.create(taskDataManagerProvider, provideNotificationManagerProvider, userStoreProvider);

    this.taskReminderReceiverMembersInjector = TaskReminderReceiver_MembersInjector.create(taskReminderUseCaseProvider);

    // The single-image uploader is cached and built from the context. The multi uploader below
    // wraps this same instance.
    this.provideImageUploaderProvider = DoubleCheck.provider(ImageUploaderModule_ProvideImageUploaderFactory.create(builder.imageUploaderModule, provideContextProvider));

    this.provideMultiImageUploaderProvider = DoubleCheck.provider(ImageUploaderModule_ProvideMultiImageUploaderFactory.create(builder.imageUploaderModule, provideImageUploaderProvider));

    // The proof uploader takes both cached uploaders but is itself rebuilt on each get().
    this.provideProofImageUploaderProvider = ImageUploaderModule_ProvideProofImageUploaderFactory.create(builder.imageUploaderModule, provideImageUploaderProvider, provideMultiImageUploaderProvider);

    this.submitOrderProofUseCaseProvider = SubmitOrderProofUseCase_Factory.create(provideApiProvider, appStoreProvider);

    // Both OrderProofDataManager and its SubmitOrderProofUseCase get the shared ApiService and
    // AppStore, and the manager also gets the proof uploader.
    this.orderProofDataManagerProvider = OrderProofDataManager_Factory.create(MembersInjectors.<OrderProofDataManager>noOp(), provideProofImageUploaderProvider, appStoreProvider, provideApiProvider, submitOrderProofUseCaseProvider);

    this.orderProofImageFileManagerProvider = OrderProofImageFileManager_Factory.create(MembersInjectors.<OrderProofImageFileManager>noOp(), provideContextProvider);

    // The parameter factory takes an uncached OrderProofImageFileManager, so each one gets its own
    // file manager.
    this.orderProofUploadImageParameterFactoryProvider = OrderProofUploadImageParameterFactory_Factory.create(orderProofImageFileManagerProvider);

    // OrderProofJob receives four dependencies. Its data manager and parameter factory are new per
    // injection, while RxBus is shared.
    this.orderProofJobMembersInjector = OrderProofJob_MembersInjector.create(provideNotificationManagerProvider, orderProofDataManagerProvider, orderProofUploadImageParameterFactoryProvider, provideRxBusProvider);

    this.reportImageFileManagerProvider = ReportImageFileManager_Factory.create(MembersInjectors.<ReportImageFileManager>noOp(), provideContextProvider);

    this.reportDataManagerProvider = ReportDataManager_Factory.create(MembersInjectors.<ReportDataManager>noOp(), provideApiProvider, userStoreProvider);

    // ReportBulkJob's seven dependencies mix shared objects (uploader, stores, RxBus) with
    // per-injection ones (file manager, data manager, NotificationManager).
    this.reportBulkJobMembersInjector = ReportBulkJob_MembersInjector.create(provideImageUploaderProvider, reportImageFileManagerProvider, reportDataManagerProvider, provideNotificationManagerProvider, pendingTaskStoreProvider, taskMetaDataStoreProvider, provideRxBusProvider);

    this.analyticQueueStoreProvider = AnalyticQueueStore_Factory.create(MembersInjectors.<AnalyticQueueStore>noOp());

    // The sender job serializes with the same cached Gson that Retrofit uses.
    this.analyticSenderJobMembersInjector = AnalyticSenderJob_MembersInjector.create(provideApiProvider, provideGsonProvider, analyticQueueStoreProvider, userStoreProvider);

    this.provideNetworkListenerProvider = DoubleCheck.provider(AppModule_ProvideNetworkListenerFactory.create(builder.appModule));

    // TimeGetter is cached and depends only on the context.
    this.timeGetterProvider = DoubleCheck.provider(TimeGetter_Factory.create(provideContextProvider));

    this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideFirebaseRemoteConfigFactory.create(builder.appModule));

    // Both inputs are cached, so firebaseConfigManager() and firebaseRemoteConfig() refer to one
    // remote config object.
    this.firebaseConfigManagerProvider = DoubleCheck.provider(FirebaseConfigManager_Factory.create(provideGsonProvider, provideFirebaseRemoteConfigProvider));

    this.provideRefWatcherProvider = DoubleCheck.provider(AppModule_ProvideRefWatcherFactory.create(builder.appModule));
  }

  /**
   * Runs the ContextServiceModule method on every call, because this provider is not cached.
   */
  @Override
  public AlarmManager alarmManager() {
    return provideAlarmManagerProvider.get();
  }

  @Override
  public VibrateManager vibrateManager() {
    return provideVibrateManagerProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return provideConnectivityManagerProvider.get();
  }

  /**
   * The first call builds the combined handlers. Later calls return that same object.
   */
  @Override
  public ErrorHandlerDependency errorHandlerDependency() {
    return provideErrorHandlersProvider.get();
  }

  @Override
  public FabricHelper fabric() {
    return fabricHelperProvider.get();
  }

  /**
   * Returns the cached TrackerManager. Its first call builds the answer adapter and logger it
   * wraps.
   */
  @Override
  public TrackerManager tracker() {
    return provideTrackerManagerProvider.get();
  }

  /**
   * Each inject method fills the fields of an object created elsewhere. Values are taken from the
   * providers at call time, so cached types are shared across injections and uncached ones are new
   * for each.
   */
  @Override
  public void inject(SetDriverLocationService setDriverLocationService) {
    setDriverLocationServiceMembersInjector.injectMembers(setDriverLocationService);
  }

  @Override
  public void inject(SyncPendingTaskService syncPendingTaskService) {
    syncPendingTaskServiceMembersInjector.injectMembers(syncPendingTaskService);
  }

  @Override
  public void inject(DriverRegistrationService driverRegistrationService) {
    driverRegistrationServiceMembersInjector.injectMembers(driverRegistrationService);
  }

  @Override
  public void inject(TaskReminderSchedulerService reminderSchedulerService) {
    taskReminderSchedulerServiceMembersInjector.injectMembers(reminderSchedulerService);
  }

  @Override
  public void inject(TaskReminderReceiver taskReminderReceiver) {
    taskReminderReceiverMembersInjector.injectMembers(taskReminderReceiver);
  }

  /**
   * Each OrderProofJob injection builds a fresh data manager and parameter factory.
   */
  @Override
  public void inject(OrderProofJob orderProofJob) {
    orderProofJobMembersInjector.injectMembers(orderProofJob);
  }

  @Override
  public void inject(ReportBulkJob reportBulkJob) {
    reportBulkJobMembersInjector.injectMembers(reportBulkJob);
  }

  /**
   * Gives the job the shared API and Gson, a freshly built AnalyticQueueStore and the shared
   * UserStore.
   */
  @Override
  public void inject(AnalyticSenderJob analyticSenderJob) {
    analyticSenderJobMembersInjector.injectMembers(analyticSenderJob);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return provideLocationManagerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  /**
   * The first call builds the JobManager through JobManagerModule with all five providers. Later
   * calls return that same manager.
   */
  @Override
  public JobManager jobManager() {
    return getJobManagerProvider.get();
  }

  @Override
  public NotificationManager notificationManager() {
    return provideNotificationManagerProvider.get();
  }

  @Override
  public NetworkListener networkListener() {
    return provideNetworkListenerProvider.get();
  }

  @Override
  public TimeGetter timeGetter() {
    return timeGetterProvider.get();
  }

  /**
   * The same cached instance that was passed to the JobManager.
   */
  @Override
  public JobStatusManager jobStatusManager() {
    return provideJobStatusManagerProvider.get();
  }

  @Override
  public FirebaseConfigManager firebaseConfigManager() {
    return firebaseConfigManagerProvider.get();
  }

  @Override
  public FirebaseRemoteConfig firebaseRemoteConfig() {
    return provideFirebaseRemoteConfigProvider.get();
  }

  @Override
  public SingleImageUploader imageUploader() {
    return provideImageUploaderProvider.get();
  }

  /**
   * Not cached, so each call runs the module method again over the same two uploaders.
   */
  @Override
  public ProofImageUploader proofImageUploader() {
    return provideProofImageUploaderProvider.get();
  }

  @Override
  public RefWatcher refWatcher() {
    return provideRefWatcherProvider.get();
  }

  /**
   * The cached ApiService shared by every network-using class wired here.
   */
  @Override
  public ApiService apiTwo() {
    return provideApiProvider.get();
  }

  @Override
  public Preferences preferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public AppStore driverAppStore() {
    return appStoreProvider.get();
  }

  @Override
  public UserStore userStore() {
    return userStoreProvider.get();
  }

  @Override
  public PendingTaskStore pendingTaskStore() {
    return pendingTaskStoreProvider.get();
  }

  /**
   * Builds a new ConfigStore on every call over the cached Preferences instead of using
   * configStoreProvider. Two calls give two distinct objects that read the same Preferences.
   */
  @Override
  public ConfigStore configStore() {
    return new ConfigStore(providePreferencesProvider.get());
  }

  /**
   * Collects the seven modules. Only appModule has a setter here, so the other six are always
   * default-constructed in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private AnalyticModule analyticModule;

    private ContextServiceModule contextServiceModule;

    private ErrorHandlerModule errorHandlerModule;

    private NetworkModule networkModule;

    private JobManagerModule jobManagerModule;

    private ImageUploaderModule imageUploaderModule;

    private Builder() {
    }

    /**
     * Example: builder().build() with no appModule throws IllegalStateException with a message
     * naming AppModule's canonical name. Calling build() twice on one Builder gives two components
     * that share module objects but have separate DoubleCheck caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Missing optional modules are default-constructed and stored on the Builder, so a second
      // build() reuses them.
      if (contextServiceModule == null) {
        this.contextServiceModule = new ContextServiceModule();
      }
      if (errorHandlerModule == null) {
        this.errorHandlerModule = new ErrorHandlerModule();
      }
      if (analyticModule == null) {
        this.analyticModule = new AnalyticModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (jobManagerModule == null) {
        this.jobManagerModule = new JobManagerModule();
      }
      if (imageUploaderModule == null) {
        this.imageUploaderModule = new ImageUploaderModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null right away with a NullPointerException, instead of
     * failing later in build(). Calling it again replaces the stored module, and it returns this
     * so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

  }
}

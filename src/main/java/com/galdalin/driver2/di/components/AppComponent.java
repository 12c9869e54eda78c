/*
 * Defines the app-wide dependency graph, built once from the Application and a RefWatcher through
 * AppModule. Its getter methods are the only app-level objects that a dependent graph such as
 * ActivityComponent can use, and the three part interfaces it extends add analytics,
 * system-service and error-handler getters to that set. Its inject methods fill fields in
 * services, a broadcast receiver and background jobs, which are not reached through an activity
 * graph.
 */
package com.galdalin.driver2.di.components;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.galdalin.driver.data.manager.orderproof.ProofImageUploader;
import com.galdalin.driver.data.network.ApiService;
import com.galdalin.driver.data.storages.AppStore;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.di.components.parts.AnalyticComponent;
import com.galdalin.driver2.di.components.parts.ContextServiceComponent;
import com.galdalin.driver2.di.components.parts.ErrorHandlerComponent;
import com.galdalin.driver2.di.modules.AppModule;
import com.galdalin.driver2.features.config.ConfigStore;
import com.galdalin.driver2.features.gcm.DriverRegistrationService;
import com.galdalin.driver2.features.reminder.TaskReminderReceiver;
import com.galdalin.driver2.features.reminder.TaskReminderSchedulerService;
import com.galdalin.driver2.services.SyncPendingTaskService;
import com.galdalin.driver2.services.driverlocation.SetDriverLocationService;
import com.galdalin.driver2.services.jobs.AnalyticSenderJob;
import com.galdalin.driver2.services.jobs.OrderProofJob;
import com.galdalin.driver2.services.jobs.ReportBulkJob;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;
import com.galdalin.driver2.utils.location.LocationManager;
import com.galdalin.driver2.utils.rx.TimeGetter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.leakcanary.RefWatcher;

public interface AppComponent
        extends
        AnalyticComponent,
        ContextServiceComponent,
        ErrorHandlerComponent {

    /**
     * Returns the RefWatcher given to make; RefWatcherControllerDelegate calls this after each
     * controller's postDestroy to have the controller watched for leaks.
     */
    RefWatcher refWatcher();
    /**
     * The Application passed to make, since AppModule.provideContext returns the Context it was
     * built with; safe to hold for the app's lifetime, unlike an activity context.
     */
    Context context();

    /**
     * Members injection for Android-created objects such as services, receivers and jobs, which
     * are built by the system or the job queue and so cannot use constructor injection.
     */
    void inject(DriverRegistrationService app);

    void inject(TaskReminderReceiver receiver);
    void inject(TaskReminderSchedulerService service);
    void inject(SyncPendingTaskService pendingTaskService);
    void inject(SetDriverLocationService setDriverLocationService);
    void inject(AnalyticSenderJob job);
    void inject(OrderProofJob job);
    void inject(ReportBulkJob reportBulkJob);

    /**
     * Provision getters: anything a dependent component needs from this graph must be listed here,
     * or that component cannot see it even if a module here provides it.
     */
    Preferences preferences();
    UserStore userStore();
    TimeGetter timeGetter();

    RxBus rxBus();
    Gson gson();

    AppStore driverAppStore();
    PendingTaskStore pendingTaskStore();
    ProofImageUploader proofImageUploader();
    SingleImageUploader imageUploader();

    JobManager jobManager();
    JobStatusManager jobStatusManager();

    ConfigStore configStore();

    LocationManager locationManager();
    NetworkListener networkListener();

    FirebaseRemoteConfig firebaseRemoteConfig();
    FirebaseConfigManager firebaseConfigManager();

    NotificationManager notificationManager();

    ApiService apiTwo();

    class Initializer {
        /**
         * The Application is passed to AppModule as its Context, and the same RefWatcher is later
         * returned by refWatcher().
         */
        public static AppComponent make(Application app, RefWatcher refWatcher) {
            return DaggerAppComponent.builder()
                    .appModule(new AppModule(app, refWatcher))
                    .build();
        }
    }
}

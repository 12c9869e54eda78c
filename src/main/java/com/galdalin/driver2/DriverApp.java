/*
 * Sets up the application process, except for LeakCanary's analysis process. It builds the
 * dependency component once, then uses it to initialize storage, crash reporting, network-driven
 * time sync and analytics, and finally starts two background services. The component sits in a
 * static field so the static accessors can reach it from anywhere. Those accessors depend on setup
 * having already run.
 */
package com.galdalin.driver2;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.galdalin.driver.data.storages.databases.DriverDatabase;
import com.galdalin.driver2.di.components.AppComponent;
import com.galdalin.driver2.features.reminder.TaskReminderSchedulerService;
import com.galdalin.driver2.services.driverlocation.SetDriverLocationService;
import com.galdalin.driver2.utils.NetworkListener;
import com.galdalin.driver2.utils.analytics.FabricHelper;
import com.galdalin.driver2.utils.analytics.TrackerManager;
import com.galdalin.driver2.utils.errors.ErrorHandler;
import com.galdalin.driver2.utils.rx.TimeGetter;
import com.squareup.leakcanary.LeakCanary;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public class DriverApp extends MultiDexApplication {

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary's analyzer runs in its own process, which skips all app setup.
        if (!LeakCanary.isInAnalyzerProcess(this))
            setupApplication();
    }

    private void setupApplication() {
        // The component must come first, because every later step reads its objects through
        // component().
        setupComponent();
        setupDatabase();
        setupFabric();
        setupFont();
        setupTimber();
        setupStetho();
        setupTimeGetter();
        setupAnalytic();
        runServices();
    }

    private void runServices() {
        SetDriverLocationService.start(this);
        TaskReminderSchedulerService.start(this);
    }

    private void setupTimber() {
    }

    private void setupFabric() {
        FabricHelper fabric = component().fabric();
        fabric.setup(this);
        fabric.initIdentifier();
    }

    private void setupFont() {
    }

    private void setupStetho() {
    }

    private void setupDatabase() {
        DriverDatabase.init(this);
        component().driverAppStore().initAppStore();
    }

    private void setupComponent() {
        // If the static field already holds a component, it is reused rather than rebuilt.
        if (appComponent == null)
            appComponent = AppComponent.Initializer.make(this, LeakCanary.install(this));
    }

    private void setupAnalytic() {
        tracker().attachIdentity();
        tracker().setEnableDebugger(false);
    }

    private void setupTimeGetter() {
        TimeGetter timeGetter = component().timeGetter();
        NetworkListener networkListener = component().networkListener();
        // If the status flips connected, disconnected, connected within one second, debounce
        // passes only the final value. The filter then lets through only true, so timeGetter.init
        // runs once per settled connection.
        networkListener.getNetworkStatusObservable()
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .filter(isConnected -> isConnected)
                .forEach(aBoolean -> timeGetter.init(), ErrorHandler::handleError);
    }

    public static Context appContext() {
        return appComponent.context();
    }

    public static TrackerManager tracker() {
        return appComponent.tracker();
    }

    public static AppComponent component() {
        return appComponent;
    }
}

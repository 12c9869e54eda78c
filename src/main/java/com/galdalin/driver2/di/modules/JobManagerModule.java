/*
 * Dagger module that builds the app's job queue: it supplies a status manager, a logger and an
 * injector that fills dependencies of three job types through the app component, then combines
 * them with a Context and a completion notifier into a configured JobManager. The configuration
 * takes the injector and logger, and the manager registers the status manager and notifier as
 * callbacks before it is returned.
 */
package com.galdalin.driver2.di.modules;

import android.content.Context;
import android.os.Build;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.services.jobs.AnalyticSenderJob;
import com.galdalin.driver2.services.jobs.DriverGcmJobService;
import com.galdalin.driver2.services.jobs.DriverJobService;
import com.galdalin.driver2.services.jobs.JobCompleteNotifier;
import com.galdalin.driver2.services.jobs.JobLogger;
import com.galdalin.driver2.services.jobs.OrderProofJob;
import com.galdalin.driver2.services.jobs.ReportBulkJob;
import com.galdalin.driver2.services.jobs.status.JobStatusManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.Module;
import dagger.Provides;

/**
 * JobManage instance creator
 */
@Module
public class JobManagerModule {

    @Provides
    JobStatusManager provideJobStatusManager() {
        return new JobStatusManager();
    }

    @Provides
    CustomLogger provideJobLogger() {
        // JobLogger is handed out under the library's CustomLogger type, which is the type
        // getJobManager asks for.
        return new JobLogger();
    }


    /**
     * Job dependency injector
     */
    @Provides
    DependencyInjector provideJobDependencyInjector() {
        // The injector is called by the job library with each job it handles; jobs of any other
        // type pass through with nothing injected.
        return job -> {
            // These are separate if checks, not else-if, so a job matching more than one type
            // would be injected once per matching type.
            if (job instanceof OrderProofJob) {
                DriverApp.component().inject((OrderProofJob) job);
            }
            if (job instanceof ReportBulkJob) {
                DriverApp.component().inject((ReportBulkJob) job);
            }
            if(job instanceof AnalyticSenderJob){
                DriverApp.component().inject((AnalyticSenderJob) job);
            }
        };
    }

    /**
     * create job manager instance. dependencies will be injected by itself from {@link #provideJobDependencyInjector()}
     */
    @Provides
    JobManager getJobManager(Context context,
                             CustomLogger customLogger,
                             DependencyInjector injector,
                             JobStatusManager statusManager,
                             JobCompleteNotifier completeNotifier) {

        //create configuration
        Configuration.Builder customConfigurationBuilder = new Configuration.Builder(context)
                .injector(injector)
                .customLogger(customLogger)
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120);//wait 2 minute

        //load api compat service scheduler
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the framework job scheduler is used, bound to DriverJobService.
            customConfigurationBuilder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(
                    context, DriverJobService.class), true);
        } else {
            // Below API 21 a scheduler is set only when Google Play services report SUCCESS; any
            // other status leaves the configuration without a scheduler.
            int enableGcm = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);
            if (enableGcm == ConnectionResult.SUCCESS) {
                customConfigurationBuilder.scheduler(GcmJobSchedulerService.createSchedulerFor(
                        context, DriverGcmJobService.class), true);
            }

        }

        //create job manager and register all status callback
        JobManager jobManager = new JobManager(customConfigurationBuilder.build());
        // Both callbacks are attached before the manager leaves this method, status manager first
        // then the notifier.
        jobManager.addCallback(statusManager);
        jobManager.addCallback(completeNotifier);
        return jobManager;
    }
}

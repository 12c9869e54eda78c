/*
 * Fills the seven transient dependencies of a ReportBulkJob from providers given at construction.
 * A job must be injected before the queue calls onAdded or onRun, because those methods use the
 * store, uploader, file manager, data manager, notification manager and bus directly. This applies
 * to new jobs and to jobs restored from persistence, since none of these fields is serialized. The
 * constructor keeps the providers, and create is a static factory with the same order of
 * arguments. injectMembers asks each provider for one value and assigns it to the matching field.
 */
package com.galdalin.driver2.services.jobs;

import android.app.NotificationManager;

import com.galdalin.driver.data.manager.ReportDataManager;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.uploader.SingleImageUploader;
import com.galdalin.driver.data.utils.rx.RxBus;
import com.galdalin.driver2.utils.images.ReportImageFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportBulkJob_MembersInjector implements MembersInjector<ReportBulkJob> {
  /**
   * The field order here differs from the declaration order in ReportBulkJob; arguments to the
   * constructor and create follow this order, not the job's.
   */
  private final Provider<SingleImageUploader> imageUploaderProvider;
  private final Provider<ReportImageFileManager> imageFileManagerProvider;
  private final Provider<ReportDataManager> reportManagerProvider;
  private final Provider<NotificationManager> managerProvider;
  private final Provider<PendingTaskStore> storeProvider;
  private final Provider<TaskMetaDataStore> taskMetaDataStoreProvider;
  private final Provider<RxBus> busProvider;

  public ReportBulkJob_MembersInjector(
      Provider<SingleImageUploader> imageUploaderProvider,
      Provider<ReportImageFileManager> imageFileManagerProvider,
      Provider<ReportDataManager> reportManagerProvider,
      Provider<NotificationManager> managerProvider,
      Provider<PendingTaskStore> storeProvider,
      Provider<TaskMetaDataStore> taskMetaDataStoreProvider,
      Provider<RxBus> busProvider) {
    // Asserts are checked only when assertions are enabled at runtime; otherwise a null provider
    // passes silently and fails on first injection.
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
    assert imageFileManagerProvider != null;
    this.imageFileManagerProvider = imageFileManagerProvider;
    assert reportManagerProvider != null;
    this.reportManagerProvider = reportManagerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert taskMetaDataStoreProvider != null;
    this.taskMetaDataStoreProvider = taskMetaDataStoreProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ReportBulkJob> create(
      Provider<SingleImageUploader> imageUploaderProvider,
      Provider<ReportImageFileManager> imageFileManagerProvider,
      Provider<ReportDataManager> reportManagerProvider,
      Provider<NotificationManager> managerProvider,
      Provider<PendingTaskStore> storeProvider,
      Provider<TaskMetaDataStore> taskMetaDataStoreProvider,
      Provider<RxBus> busProvider) {
    // The arguments are passed through in the same positional order as the constructor's
    // parameters, so reordering one without the other would inject the wrong types only if they
    // matched, and otherwise fails to build.
    return new ReportBulkJob_MembersInjector(
        imageUploaderProvider,
        imageFileManagerProvider,
        reportManagerProvider,
        managerProvider,
        storeProvider,
        taskMetaDataStoreProvider,
        busProvider);
  }

  @Override
  public void injectMembers(ReportBulkJob instance) {
    // A null job is rejected before any provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per job; sharing between jobs depends on how the provider is
    // scoped.
    instance.imageUploader = imageUploaderProvider.get();
    instance.imageFileManager = imageFileManagerProvider.get();
    instance.reportManager = reportManagerProvider.get();
    instance.manager = managerProvider.get();
    // The store must be present before onAdded, which inserts the pending task into it as soon as
    // the queue accepts the job.
    instance.store = storeProvider.get();
    instance.taskMetaDataStore = taskMetaDataStoreProvider.get();
    instance.bus = busProvider.get();
  }
}

/*
 * Fills an AppStore's @Inject fields from providers and then starts it. Eager stores are pulled
 * from their providers during injection. The five lazy ones are wrapped with DoubleCheck.lazy, so
 * each is fetched on its first get() and reused afterwards. The constructor and create() only keep
 * the providers; nothing is fetched until injectMembers runs.
 */
package com.galdalin.driver.data.storages;

import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver.data.storages.preferences.PickupTimeStore;
import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppStore_MembersInjector implements MembersInjector<AppStore> {
  private final Provider<UserStore> userStoreProvider;
  private final Provider<PendingTaskStore> pendingTaskStoreProvider;
  private final Provider<PendingTransferStore> pendingTransferStoreProvider;
  private final Provider<TaskStore> taskStoreProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<PickupTimeStore> pickupTimeStoreLazyProvider;
  private final Provider<ActiveTaskStore> activeTaskStoreLazyProvider;
  private final Provider<PickupReceivedStore> pickupCountStoreLazyProvider;
  private final Provider<TaskMetaDataStore> taskMetaDataStoreLazyProvider;

  public AppStore_MembersInjector(
      Provider<UserStore> userStoreProvider,
      Provider<PendingTaskStore> pendingTaskStoreProvider,
      Provider<PendingTransferStore> pendingTransferStoreProvider,
      Provider<TaskStore> taskStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PickupTimeStore> pickupTimeStoreLazyProvider,
      Provider<ActiveTaskStore> activeTaskStoreLazyProvider,
      Provider<PickupReceivedStore> pickupCountStoreLazyProvider,
      Provider<TaskMetaDataStore> taskMetaDataStoreLazyProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is kept
    // and fails on use, during injection for eager fields or on the first get() for lazy ones.
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert pendingTaskStoreProvider != null;
    this.pendingTaskStoreProvider = pendingTaskStoreProvider;
    assert pendingTransferStoreProvider != null;
    this.pendingTransferStoreProvider = pendingTransferStoreProvider;
    assert taskStoreProvider != null;
    this.taskStoreProvider = taskStoreProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert pickupTimeStoreLazyProvider != null;
    this.pickupTimeStoreLazyProvider = pickupTimeStoreLazyProvider;
    assert activeTaskStoreLazyProvider != null;
    this.activeTaskStoreLazyProvider = activeTaskStoreLazyProvider;
    assert pickupCountStoreLazyProvider != null;
    this.pickupCountStoreLazyProvider = pickupCountStoreLazyProvider;
    assert taskMetaDataStoreLazyProvider != null;
    this.taskMetaDataStoreLazyProvider = taskMetaDataStoreLazyProvider;
  }

  public static MembersInjector<AppStore> create(
      Provider<UserStore> userStoreProvider,
      Provider<PendingTaskStore> pendingTaskStoreProvider,
      Provider<PendingTransferStore> pendingTransferStoreProvider,
      Provider<TaskStore> taskStoreProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PickupTimeStore> pickupTimeStoreLazyProvider,
      Provider<ActiveTaskStore> activeTaskStoreLazyProvider,
      Provider<PickupReceivedStore> pickupCountStoreLazyProvider,
      Provider<TaskMetaDataStore> taskMetaDataStoreLazyProvider) {
    return new AppStore_MembersInjector(
        userStoreProvider,
        pendingTaskStoreProvider,
        pendingTransferStoreProvider,
        taskStoreProvider,
        preferencesProvider,
        pickupTimeStoreLazyProvider,
        activeTaskStoreLazyProvider,
        pickupCountStoreLazyProvider,
        taskMetaDataStoreLazyProvider);
  }

  @Override
  public void injectMembers(AppStore instance) {
    // A null instance is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters at the end: every field, preferences included, must be assigned before
    // initAppStore, which reads the schema version and may clear every store.
    instance.userStore = userStoreProvider.get();
    instance.pendingTaskStore = pendingTaskStoreProvider.get();
    // The wrapper calls the provider on the first get() only and caches the result, so the store
    // is created once per AppStore instance.
    instance.pendingTransferStore = DoubleCheck.lazy(pendingTransferStoreProvider);
    instance.taskStore = taskStoreProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.pickupTimeStoreLazy = DoubleCheck.lazy(pickupTimeStoreLazyProvider);
    instance.activeTaskStoreLazy = DoubleCheck.lazy(activeTaskStoreLazyProvider);
    instance.pickupCountStoreLazy = DoubleCheck.lazy(pickupCountStoreLazyProvider);
    instance.taskMetaDataStoreLazy = DoubleCheck.lazy(taskMetaDataStoreLazyProvider);
    // Running the schema check here means each AppStore passed through this injector has done its
    // one-off wipe before anyone uses it; if the wipe runs, it also instantiates the lazy stores.
    instance.initAppStore();
  }
}

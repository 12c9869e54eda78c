/*
 * Central access point to the app's persisted state: it holds the per-feature stores plus a
 * key/value Preferences, hands the stores out through getters, and wipes them together in one
 * Completable. Stores behind dagger.Lazy are only created on their first get(), so a getter or
 * clear() is what instantiates them. initAppStore may call clear(), so it must run after every
 * field is set; the injector calls it as its last step. Schema version, build version, token and
 * last location are Preferences entries under fixed keys.
 */
package com.galdalin.driver.data.storages;

import com.galdalin.driver.data.model.location.DriverLocation;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTaskStore;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaDataStore;
import com.galdalin.driver.data.storages.databases.tasks.TaskStore;
import com.galdalin.driver.data.storages.preferences.PendingTransferStore;
import com.galdalin.driver.data.storages.preferences.PickupReceivedStore;
import com.galdalin.driver.data.storages.preferences.PickupTimeStore;
import com.galdalin.driver.data.storages.preferences.Preferences;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver.data.storages.preferences.activetask.ActiveTaskStore;

import javax.inject.Inject;

import rx.Completable;

public class AppStore {
  @Inject UserStore userStore;
  @Inject PendingTaskStore pendingTaskStore;
  @Inject dagger.Lazy<PendingTransferStore> pendingTransferStore;

  @Inject TaskStore taskStore;

  @Inject Preferences preferences;
  @Inject dagger.Lazy<PickupTimeStore> pickupTimeStoreLazy;
  @Inject dagger.Lazy<ActiveTaskStore> activeTaskStoreLazy;
  @Inject dagger.Lazy<PickupReceivedStore> pickupCountStoreLazy;
  @Inject dagger.Lazy<TaskMetaDataStore> taskMetaDataStoreLazy;

  @Inject public AppStore() {}

  /**
   * Runs a one-off wipe when the stored schema version is below 3. With nothing stored the getter
   * falls back to 2, so a first run clears and writes 3, and later runs read 3 and skip.
   * subscribe() with no scheduler runs the action on the calling thread, so the wipe finishes
   * before the version is written; because clear() swallows errors, the version is written even if
   * a store failed to clear.
   */
  public void initAppStore() {
    if (getSchemaVersion() < 3) {
      clear().subscribe();
      setSchemaVersion(3);
    }
  }

  //region Account and PickupRequest state
  public Completable clear() {
    // The stores are cleared in this order inside one action; if one throws, the ones after it are
    // skipped and onErrorComplete turns the error into normal completion.
    return Completable.fromAction(() -> {
      userStore.clear();
      pendingTaskStore.clear();
      taskStore.clear();
      // get() here creates the lazy store if nothing has used it yet.
      activeTaskStoreLazy.get().clear();
      pickupTimeStoreLazy.get().clear();
      pickupCountStoreLazy.get().clear();
      pendingTransferStore.get().clear();
    }).onErrorComplete(); //Prevent the application from crashing
  }

  private static final String KEY_SCHEMA_VERSION = "Preferences.SchemaVersion";

  private void setSchemaVersion(int version) {
    preferences.put(KEY_SCHEMA_VERSION, version);
  }

  private int getSchemaVersion() {
    // 2 is the fallback for a missing entry and sits below the threshold in initAppStore, so a
    // store with no recorded version is treated as old.
    return preferences.get(KEY_SCHEMA_VERSION, 2);
  }

  //endregion

  //region Build Version
  private static final String KEY_BUILD_VERSION = "Preferences.BuildVersion";

  public void setBuildVersion(int version) {
    preferences.put(KEY_BUILD_VERSION, version);
  }

  public int getBuildVersion() {
    return preferences.get(KEY_BUILD_VERSION, -1);
  }

  //endregion

  //region GCM Token

  private static final String KEY_GCM_TOKEN = "Preferences.GCMToken";

  public void setGcmToken(String token) {
    preferences.put(KEY_GCM_TOKEN, token);
  }

  public String getGcmToken() {
    return preferences.get(KEY_GCM_TOKEN, "");
  }

  //endregion


  //region Last Known Location
  private static final String KEY_LAST_LOCATION = "Preferences.LastLocation";

  public void setLastLocation(DriverLocation driverLocation) {
    preferences.put(KEY_LAST_LOCATION, driverLocation);
  }

  //endregion

  public UserStore getUserStore() {
    return userStore;
  }

  public PendingTaskStore getPendingTaskStore() {
    return pendingTaskStore;
  }

  public PendingTransferStore getPendingTransferStore() {
    // Each lazy getter returns the same instance on every call, created on the first one.
    return pendingTransferStore.get();
  }

  public TaskStore getTaskStore() {
    return taskStore;
  }

  public PickupTimeStore getPickupTimeStore() {
    return pickupTimeStoreLazy.get();
  }

  public PickupReceivedStore getPickupReceivedStore() {
    return pickupCountStoreLazy.get();
  }

  public ActiveTaskStore getActiveTaskStore() {
    return activeTaskStoreLazy.get();
  }

  public TaskMetaDataStore getTaskMetaDataStore() {
    return taskMetaDataStoreLazy.get();
  }
}

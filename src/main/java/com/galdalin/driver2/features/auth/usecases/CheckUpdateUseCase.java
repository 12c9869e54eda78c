/*
 * Compares the remotely configured app version with the running one and reports whether an update
 * exists, whether it is mandatory and where to get it.
 */
package com.galdalin.driver2.features.auth.usecases;

import com.galdalin.driver2.utils.firebase.FirebaseConfigManager;

import rx.Single;

public class CheckUpdateUseCase {

  private final FirebaseConfigManager configManager;

  public CheckUpdateUseCase(FirebaseConfigManager configManager) {this.configManager = configManager;}

  public Single<UpdateInfo> execute(int currentVersion) {

    // isUpdate uses a strict comparison: remote 42 against current 40 gives true, but equal
    // versions give false. toSingle makes the result fail if the config source emits no status or
    // more than one.
    return configManager.getUpdateStatus()
        .map(status -> new UpdateInfo(
            status.getVersion() > currentVersion,
            status.isMandatory(),
            status.getStoreUrl()
        )).toSingle();
  }

  public static class UpdateInfo {

    private final boolean isUpdate;
    private final boolean isMandatory;
    private final String storeUrl;

    public UpdateInfo(boolean isUpdate, boolean isMandatory, String storeUrl) {
      this.isUpdate = isUpdate;
      this.isMandatory = isMandatory;
      this.storeUrl = storeUrl;
    }

    public boolean isUpdate() {
      return isUpdate;
    }

    public boolean isMandatory() {
      return isMandatory;
    }

    public String getStoreUrl() {
      return storeUrl;
    }
  }
}

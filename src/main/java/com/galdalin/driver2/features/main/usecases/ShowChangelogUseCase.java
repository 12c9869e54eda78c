package com.galdalin.driver2.features.main.usecases;

import com.galdalin.driver.data.storages.AppStore;

/**
 * UseCase handling if the changelog should be shown to the user
 */
public class ShowChangelogUseCase {

    private final AppStore appStore;

    public ShowChangelogUseCase(AppStore appStore) {
        this.appStore = appStore;
    }

    /**
     * The current version is stored on every call, so this returns true at most once per upgrade;
     * a stored -1 counts as a first run and returns true.
     */
    public boolean shouldShowChangelog(int currentVersion) {
        int storedVersion = appStore.getBuildVersion();
        appStore.setBuildVersion(currentVersion);
        return storedVersion == -1 || storedVersion < currentVersion;
    }

}

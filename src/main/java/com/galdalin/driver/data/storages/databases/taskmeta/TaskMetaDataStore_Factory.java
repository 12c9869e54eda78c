/*
 * Dagger factory for TaskMetaDataStore that builds the store with its no-argument constructor and
 * then runs the supplied members injector on it. Each get call returns a new injected instance.
 */
package com.galdalin.driver.data.storages.databases.taskmeta;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskMetaDataStore_Factory
        implements Factory<TaskMetaDataStore> {

    private final MembersInjector<TaskMetaDataStore> taskMetaDataStoreMembersInjector;

    public TaskMetaDataStore_Factory(
            MembersInjector<TaskMetaDataStore> taskMetaDataStoreMembersInjector) {
        // The assert runs only when Java assertions are enabled; otherwise a null injector is
        // accepted and stored here.
        assert taskMetaDataStoreMembersInjector != null;
        this.taskMetaDataStoreMembersInjector = taskMetaDataStoreMembersInjector;

    }

    @Override
    public TaskMetaDataStore get() {
        return MembersInjectors.injectMembers(
                taskMetaDataStoreMembersInjector, new TaskMetaDataStore()
        );
    }

    /**
     * Only wraps the injector; no store is created until get is called.
     */
    public static Factory<TaskMetaDataStore> create(
            MembersInjector<TaskMetaDataStore> taskMetaDataStoreMembersInjector) {
        return new TaskMetaDataStore_Factory(taskMetaDataStoreMembersInjector);
    }


}

/*
 * Registers the four table models of DriverDatabase with a DatabaseHolder and gives DBFlow this
 * database's settings. The constructor maps each model class to this definition. It then adds the
 * class to models, keys it by table name in modelTableNames and pairs it with its table adapter in
 * modelAdapters. The overrides set version 3 and the name "DriverDatabase" and turn off foreign
 * keys, in-memory storage, backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.galdalin.driver.data.storages.databases.DriverDatabase;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueue;
import com.galdalin.driver.data.storages.databases.analytics.AnalyticQueue_Table;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask;
import com.galdalin.driver.data.storages.databases.pendingtasks.PendingTask_Table;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaData;
import com.galdalin.driver.data.storages.databases.taskmeta.TaskMetaData_Table;
import com.galdalin.driver.data.storages.databases.tasks.LocalTask;
import com.galdalin.driver.data.storages.databases.tasks.LocalTask_Table;

/**
 * This is generated code. Please do not modify
 */
public final class DriverDatabaseDriverDatabase_Database extends DatabaseDefinition {
  public DriverDatabaseDriverDatabase_Database(DatabaseHolder holder) {
    Class<LocalTask> localTask = LocalTask.class;
    // This lets the holder find the database definition from a model class.
    holder.putDatabaseForTable(localTask, this);
    Class<TaskMetaData> taskMetaData = TaskMetaData.class;
    holder.putDatabaseForTable(taskMetaData, this);
    Class<PendingTask> pendingTask = PendingTask.class;
    holder.putDatabaseForTable(pendingTask, this);
    Class<AnalyticQueue> analyticQueue = AnalyticQueue.class;
    holder.putDatabaseForTable(analyticQueue, this);
    // Each model is entered in all three collections, so it can be found by class, by table-name
    // string and through its adapter.
    models.add(LocalTask.class);
    modelTableNames.put("LocalTask", LocalTask.class);
    // The adapter is given both the holder and this definition.
    modelAdapters.put(LocalTask.class, new LocalTask_Table(holder, this));
    models.add(TaskMetaData.class);
    modelTableNames.put("TaskMetaData", TaskMetaData.class);
    modelAdapters.put(TaskMetaData.class, new TaskMetaData_Table(holder, this));
    models.add(PendingTask.class);
    modelTableNames.put("PendingTask", PendingTask.class);
    modelAdapters.put(PendingTask.class, new PendingTask_Table(holder, this));
    models.add(AnalyticQueue.class);
    modelTableNames.put("AnalyticQueue", AnalyticQueue.class);
    modelAdapters.put(AnalyticQueue.class, new AnalyticQueue_Table(holder, this));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DriverDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // With this false, foreign-key enforcement is not switched on for the database.
    return false;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // SQLite compares this number with the version stored on the device to decide whether an
    // upgrade has to run.
    return 3;
  }

  @Override
  public final String getDatabaseName() {
    return "DriverDatabase";
  }
}

/*
 * DBFlow table row for one queued analytics entry: an auto-assigned id, the payload string and its
 * type. The fields are package-private so the table adapter in this package reads and writes them
 * directly.
 */
package com.galdalin.driver.data.storages.databases.analytics;

import com.galdalin.driver.data.storages.databases.DriverDatabase;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = DriverDatabase.class, allFields = true)
public class AnalyticQueue extends BaseModel {
  /**
   * Stays 0 until the row is saved and the adapter copies back the id the database assigned.
   */
  @PrimaryKey(autoincrement = true) long queueId;
  String analyticData;
  AnalyticType analyticType;

  /**
   * The no-arg constructor is what the adapter's newInstance uses when loading rows.
   */
  public AnalyticQueue() {

  }

  public AnalyticQueue(String analyticData, AnalyticType analyticType) {
    this.analyticData = analyticData;
    this.analyticType = analyticType;
  }

  public long getQueueId() {
    return queueId;
  }

  public String getAnalyticData() {
    return analyticData;
  }

  public AnalyticType getAnalyticType() {
    return analyticType;
  }
}

/*
 * Injectable store bound to the AnalyticQueue table, reusing the generic query, save and delete
 * methods.
 */
package com.galdalin.driver.data.storages.databases.analytics;

import com.galdalin.driver.data.storages.commons.AbsDatabaseStore;

import javax.inject.Inject;

public class AnalyticQueueStore extends AbsDatabaseStore<AnalyticQueue> {
  @Inject public AnalyticQueueStore() {
    super(AnalyticQueue.class);
  }
}

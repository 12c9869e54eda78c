/*
 * Declares the app's DBFlow database with its name and schema version, and wraps FlowManager setup
 * and lookup. init must run with a Context before any table is queried or getDatabase is called.
 */
package com.galdalin.driver.data.storages.databases;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

@Database(name = DriverDatabase.NAME, version = DriverDatabase.VERSION) public class DriverDatabase {
  static final String NAME = "DriverDatabase";
  static final int VERSION = 3;

  public static void init(Context context) {
    FlowManager.init(new FlowConfig.Builder(context).build());
  }

  public static DatabaseDefinition getDatabase() {
    return FlowManager.getDatabase(DriverDatabase.class);
  }
}

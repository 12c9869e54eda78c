/*
 * Converts AnalyticType to and from its constant name; unlike the table adapter's loader, valueOf
 * here throws for an unknown or null name.
 */
package com.galdalin.driver.data.storages.databases.analytics;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class AnalyticTypeConverter extends TypeConverter<String, AnalyticType> {
  @Override public String getDBValue(AnalyticType model) {
    return model.name();
  }

  @Override public AnalyticType getModelValue(String data) {
    return AnalyticType.valueOf(data);
  }
}

/*
 * Converts a model field to and from JSON text with the shared Gson instance, so the column holds
 * the object's serialized form.
 */
package com.galdalin.driver.data.storages.databases;

import com.galdalin.driver.data.GsonInstance;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class GsonTypeConverter<S, T> extends TypeConverter<String, T> {
  private final Gson gson = GsonInstance.getInstance().getGson();
  private Class<T> clazz;

  public GsonTypeConverter(Class<T> clazz) {
    this.clazz = clazz;
  }

  @Override public String getDBValue(T model) {
    return gson.toJson(model);
  }

  /**
   * Parses against the raw Class given to the constructor, so generic type arguments of T are not
   * restored.
   */
  @Override public T getModelValue(String data) {
    return gson.fromJson(data, clazz);
  }
}

/*
 * Generic DBFlow store for one table class: the protected helpers start select, count and delete
 * queries on that class, and the public methods run them.
 */
package com.galdalin.driver.data.storages.commons;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class AbsDatabaseStore<T extends BaseModel> {
  private Class<T> clazz;

  public AbsDatabaseStore(Class<T> clazz) {
    this.clazz = clazz;
  }

  protected From<T> selectCount() {
    return SQLite.selectCountOf().from(clazz);
  }

  protected From<T> select() {
    return SQLite.select().from(clazz);
  }

  protected From<T> delete() {
    return SQLite.delete().from(clazz);
  }

  public List<T> all() {
    return select().queryList();
  }

  /**
   * Saves through DBFlow's async path, so the method returns before the row is written.
   */
  public void insert(T task) {
    task.async().save();
  }

  public void delete(T task) {
    task.async().delete();
  }

  public long count() {
    return selectCount().count();
  }

  /**
   * true queues the delete and returns at once; false runs it on the calling thread.
   */
  public void deleteAll(boolean async) {
    if (async) {
      delete().async().execute();
    } else {
      delete().executeUpdateDelete();
    }
  }
}

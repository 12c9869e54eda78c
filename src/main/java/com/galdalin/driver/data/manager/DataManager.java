package com.galdalin.driver.data.manager;

/**
 * Data Manager for abstracting the source of the data. The data may come from anywhere which
 * caller of the {@link DataManager} doesn't need to worry about. The data can be retrieved from
 * perhaps an API Server, a Local Database, a SharedPreferences instance, a file, or even in memory.
 * Whatever the source of the data, {@link DataManager} is the source of truth.
 */
public abstract class DataManager {
}

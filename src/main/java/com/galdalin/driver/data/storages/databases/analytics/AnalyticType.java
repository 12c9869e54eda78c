/*
 * Kinds of queued analytics entry; rows store the constant's name, so renaming a constant makes
 * old rows load with a null type.
 */
package com.galdalin.driver.data.storages.databases.analytics;

public enum AnalyticType {
  ACTION_CHOOSE_TIME,
}

/*
 * Pending work kinds, stored by name(), so a renamed constant loads back as null.
 */
package com.galdalin.driver.data.storages.databases.pendingtasks;

public enum PendingTaskType {
    REPORT, UPLOAD
}

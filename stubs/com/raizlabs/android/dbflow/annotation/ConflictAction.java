// Stand-in for DBFlow's ConflictAction: what SQLite does when a row with the same key exists.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    /**
     * Only REPLACE here; DBFlow also has NONE, ROLLBACK, ABORT, FAIL and IGNORE.
     */
    REPLACE
}

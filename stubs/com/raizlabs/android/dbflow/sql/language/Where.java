// Stand-in for DBFlow's Where: a From with conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Where<T> extends From<T> {

    Where(String verb, Class<T> table) {
        super(verb, table);
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }
}

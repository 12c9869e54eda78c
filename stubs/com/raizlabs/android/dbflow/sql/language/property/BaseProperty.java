// Stand-in for DBFlow's BaseProperty: a named column that builds equality conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty implements IProperty {
    final Class<?> table;
    final String columnName;

    BaseProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    Condition is(Object value) {
        return new Condition(QueryBuilder.quoteIfNeeded(columnName), value);
    }
}

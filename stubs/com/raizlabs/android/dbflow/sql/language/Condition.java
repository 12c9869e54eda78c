// Stand-in for DBFlow's Condition: column = ?, with the value bound as a parameter (booleans as
// 1/0, enums by name); a null value matches NULL.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Condition implements SQLCondition {
    private final String column;
    private final Object value;

    public Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override public void appendTo(StringBuilder sql, List<String> args) {
        if (value == null) {
            sql.append(column).append(" IS NULL");
            return;
        }
        // DBFlow inlines the escaped value into the SQL; here it is bound.
        sql.append(column).append("=?");
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else if (value instanceof Enum) {
            args.add(((Enum) value).name());
        } else {
            args.add(String.valueOf(value));
        }
    }
}

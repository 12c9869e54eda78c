// Stand-in for DBFlow's SQLite: starts the select, count and delete queries the stores run.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    public static Query select() {
        return new Query("SELECT *");
    }

    public static Query selectCountOf() {
        return new Query("SELECT COUNT(*)");
    }

    public static Query delete() {
        return new Query("DELETE");
    }

    public static final class Query {
        private final String verb;

        private Query(String verb) {
            this.verb = verb;
        }

        public <T> From<T> from(Class<T> table) {
            return new From<>(verb, table);
        }
    }
}

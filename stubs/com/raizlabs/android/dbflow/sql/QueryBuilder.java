// Stand-in for DBFlow's QueryBuilder: only the column-name quoting the generated tables call.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Wraps a name in backticks unless it already is, e.g. taskId gives `taskId`.
     */
    public static String quoteIfNeeded(String name) {
        // A null name throws here; DBFlow returns it unchanged.
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}

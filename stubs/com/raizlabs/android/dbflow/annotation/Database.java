// Stand-in for DBFlow's @Database: names a database and its schema version.
package com.raizlabs.android.dbflow.annotation;

public @interface Database {
    String name();

    int version();
}

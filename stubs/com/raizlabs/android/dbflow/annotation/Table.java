// Stand-in for DBFlow's @Table: marks a model stored in a table of the given database.
package com.raizlabs.android.dbflow.annotation;

public @interface Table {
    Class<?> database();

    boolean allFields() default false;
}

// Stand-in for Tracklytics' Attribute: names a tracked value (a parameter's argument, or a method's result).
package com.orhanobut.tracklytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface Attribute {

    /**
     * Attribute key
     */
    String value();
}

/*
 * create returns a dynamic proxy for the interface with a single handler. That handler answers
 * equals, hashCode and toString with identity-based results and a readable name, and every other
 * method returns defaultValue of its declared return type.
 */
package com.galdalin.driver2.utils;

import java.lang.reflect.Proxy;

/**
 * Builds an implementation of an interface whose every method does nothing and returns the
 * type's default value (0, false, null).
 */
public class NullObject {

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> cls) {
        // Proxy.newProxyInstance accepts only interfaces; passing a class throws
        // IllegalArgumentException.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "toString":
                                return "NullObject(" + cls.getName() + ")";
                        }
                    }
                    return defaultValue(method.getReturnType());
                });
    }

    private static Object defaultValue(Class<?> type) {
        // Reference types and void both give null, so a method that returns a String or a List
        // returns null, not an empty value.
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        // Only double can reach here, since every other primitive was tested above.
        return 0d;
    }
}

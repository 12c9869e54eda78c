/*
 * Static list helpers that take an RxJava Func1 or Func2 predicate for matching, searching,
 * filtering and building lists; lookups return the first match, or null when none is found.
 */
package com.galdalin.driver.data.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;
import rx.functions.Func2;

@SuppressWarnings("WeakerAccess")
public class CollectionUtil {

    /**
     * Treats a null list like an empty one.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when getIn finds an item matching second; a null items list throws a
     * NullPointerException in the loop.
     */
    public static <T, S> boolean contains(List<T> items, S second, Func2<T, S, Boolean> isContain) {
        T t = getIn(items, second, isContain);
        return t != null;
    }

    /**
     * Scans items in order and returns the first one for which isContain(item, second) is true, or
     * null if none matches.
     */
    public static <T, S> T getIn(List<T> items, S second, Func2<T, S, Boolean> isContain) {
        T out = null;
        for (T item : items) {
            if (isContain.call(item, second)) {
                out = item;
                break;
            }
        }
        return out;
    }

    /**
     * Checks each item in order against every element of secondItems and returns the first item
     * with any match, so an empty secondItems always gives null.
     */
    public static <T, S> T getInList(List<T> items, List<S> secondItems, Func2<T, S, Boolean> isContain) {
        T out = null;
        for (T item : items) {
            boolean contains = false;
            for (S secondItem : secondItems) {
                if (isContain.call(item, secondItem)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                out = item;
                break;
            }
        }
        return out;
    }

    // true if any element of items matches any element of second
    public static <T, S> boolean containAny(List<T> items, List<S> second, Func2<T, S, Boolean> isContain) {
        T t = getInList(items, second, isContain);
        return t != null;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list; use firstOrNull when the list may be
     * empty or null.
     */
    public static <T> T first(List<T> items) {
        return items.get(0);
    }

    public static <T> T firstOrNull(List<T> items) {
        return isEmpty(items) ? null : first(items);
    }

    /**
     * Removes only the first element the filter accepts, and does so after the loop so the scan
     * never runs over a shifted list.
     */
    public static <T> void removeIf(List<T> items, Func1<T, Boolean> filter) {
        int removeIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (filter.call(items.get(i))) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            items.remove(removeIndex);
        }
    }

    /**
     * True for an empty list; stops at the first element the filter rejects.
     */
    public static <T> boolean all(List<T> items, Func1<T, Boolean> filter) {
        boolean all = true;
        for (T item : items) {
            if (!filter.call(item)) {
                all = false;
                break;
            }
        }
        return all;
    }

    @SafeVarargs
    public static <T> List<T> newArrayList(T... items) {
        List<T> list = new ArrayList<>(items.length);
        Collections.addAll(list, items);
        return list;
    }

    /**
     * Pairs each element with its zero-based position, so [a, b] becomes [(0, a), (1, b)].
     */
    public static <T> List<Pair<Integer, T>> makeIndexed(List<T> obj) {
        List<Pair<Integer, T>> indexedItmes = new ArrayList<>(obj.size());
        for (int i = 0; i < obj.size(); i++) {
            indexedItmes.add(Pair.create(i, obj.get(i)));
        }
        return indexedItmes;
    }
}

/*
 * Emptiness checks that treat a null collection or array as empty, so callers need no separate
 * null test.
 */
package com.ralsarex.framework.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }
}

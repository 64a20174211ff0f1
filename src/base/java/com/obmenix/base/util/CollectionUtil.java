/*
 * One check that treats a null collection and an empty one alike.
 */
package com.obmenix.base.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

/*
 * Unboxes a nullable Boolean for use in conditions, without a separate null check.
 */
package com.obmenix.base.util;

public class BooleanUtil {

    // A null value counts as false.
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}

/*
 * Static checks that treat null as empty, plus content comparison, null defaulting and joining.
 */
package com.obmenix.base.util;

import java.util.Collection;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // trim drops leading and trailing characters up to space, so " \t" counts as blank but "a
        // " does not.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Compares characters, not types, so a String and a StringBuilder with the same text are
        // equal; two nulls are also equal.
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }

    public static String defaultString(String text) {
        return text == null ? "" : text;
    }

    public static String join(Collection<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // An empty collection gives ""; a null part is appended as "null".
        for (String part : parts) {
            if (!first) builder.append(separator);
            builder.append(part);
            first = false;
        }
        return builder.toString();
    }
}

/*
 * Holds static text helpers and cannot be instantiated.
 */
package fr.talviren.library.commun.utils;

import java.util.List;

/**
 * Text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The items one after the other, with the separator between two items. */
    public static String join(List<String> items, char separator) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            // The separator goes before every item except the first: ["a","b","c"] with ',' gives
            // "a,b,c", and an empty list gives an empty string.
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}

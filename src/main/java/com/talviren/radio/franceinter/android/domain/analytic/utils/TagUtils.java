/*
 * Produces URL-style slugs from free text and wraps tags in square brackets for a publisher.
 */
package com.talviren.radio.franceinter.android.domain.analytic.utils;

import com.talviren.radio.franceinter.android.domain.utils.TextUtils;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class TagUtils {

    private static final String SLUGIFY_DEFAULT_SEPARATOR = "-";

    public static String slugify(String s) {
        return slugify(s, SLUGIFY_DEFAULT_SEPARATOR);
    }

    public static String slugify(String s, String separator) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // convert « Rien n’est joué entre la France et la Belgique » to « rien-n-est-joue-entre-la-france-et-la-belgique »
        String slug = s;
        // NFD splits each accented letter into a base letter plus a combining mark, so stripping
        // the marks turns "é" into "e". Lowercasing follows French locale rules.
        slug = Normalizer.normalize(slug.toLowerCase(Locale.FRANCE), Normalizer.Form.NFD)// normalize string
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")// removing all combining diacritical marks
                .replaceAll(" ", separator)// space to separator replacement
                .replaceAll(Pattern.quote("\\t"), "")// removing literal "\t", "\n" and "\r" sequences
                .replaceAll(Pattern.quote("\\n"), "")
                .replaceAll(Pattern.quote("\\r"), "")
                .replaceAll("[^\\p{Alnum}]", separator);// replace all non-alphanumeric

        // The separator is treated as a regular expression here. Runs of separators split into
        // empty pieces, for example "a--b" gives "a", "" and "b".
        String[] split = slug.split(separator);

        StringBuilder sb = new StringBuilder();
        boolean joined = false;
        for (int i = 0; i < split.length; i++) {
            final String split_i = split[i];

            // Empty pieces are skipped and the separator goes only between kept pieces. So "a--b"
            // becomes "a-b", and leading or trailing separators disappear.
            if (!TextUtils.isEmpty(split_i)) {

                if (joined) {
                    sb.append(separator);
                }

                sb.append(split_i);
                joined = true;
            }
        }

        return sb.toString();
    }

    public static String formatTagForPublisher(String s) {
        // Null passes through as null, while any other string, even an empty one, is bracketed, so
        // "" becomes "[]".
        if (s == null) {
            return null;
        }
        return "[" + s + "]";
    }
}

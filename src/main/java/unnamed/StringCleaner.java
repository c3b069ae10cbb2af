/*
 * Turns labels into tag-safe keys in two steps. normalize strips accents and lowers the case, then
 * clean turns the rest into underscores. For example, "Élan Vital !" becomes "elan vital !", then
 * "elan_vital_", then "elan_vital".
 */
package unnamed;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Makes labels safe for tags and identifiers: accents removed, lower case, every run of other
 * characters than letters and digits turned into one "_".
 */
public final class StringCleaner {

    private StringCleaner() {
    }

    /** Accents removed, then lower case; null stays null. */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        // NFD splits an accented letter into its base letter plus a combining mark, and the next
        // line deletes the marks, so é becomes e.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        // A fixed locale keeps the result the same whatever the device's locale is.
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.FRENCH);
    }

    /** Normalized, with runs of other characters than a-z and 0-9 as one "_", none at the ends. */
    public static String clean(String text) {
        if (text == null) {
            // Unlike normalize, null gives an empty string here, so callers always get a non-null
            // result.
            return "";
        }
        String cleaned = normalize(text).replaceAll("[^a-z0-9]+", "_");
        // Drops underscores left at the ends by a leading or trailing symbol or space; a label of
        // only symbols gives "".
        return cleaned.replaceAll("^_+|_+$", "");
    }
}

/*
 * Checks a two-letter code and stores it in lower case, the form that BitUtils turns into two
 * 6-bit letters.
 */
package com.lanrovo.cmp.consent.consentUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The two-letter language of a consent (ISO 639-1), stored in the consent string as two 6-bit
 * letters (a = 0 ... z = 25).
 */
public class Language {
    private static final String DEFAULT_LANGUAGE = "en";

    private final String language;

    public Language(@NonNull String language) throws IllegalArgumentException {
        // Locale.ROOT keeps the lowering independent of the device locale, so 'I' always becomes
        // 'i'.
        String lower = language.toLowerCase(Locale.ROOT);
        // The range checks reject letters outside a to z, such as accented ones, that isLetter
        // accepts.
        if (lower.length() != 2 || !Character.isLetter(lower.charAt(0)) || !Character.isLetter(lower.charAt(1))
                || lower.charAt(0) < 'a' || lower.charAt(0) > 'z' || lower.charAt(1) < 'a' || lower.charAt(1) > 'z') {
            throw new IllegalArgumentException("Not a two-letter language code: " + language);
        }
        this.language = lower;
    }

    public static Language getDefaultLanguage() {
        // Builds a new instance on every call.
        return new Language(DEFAULT_LANGUAGE);
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return language;
    }
}

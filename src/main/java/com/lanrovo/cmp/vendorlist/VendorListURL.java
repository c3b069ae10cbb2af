/*
 * Builds the vendor list file addresses from a fixed base, an optional version folder and the
 * language of a Locale. The no-version constructor leaves the version part empty, so both getters
 * point at the base folder. The other constructor puts "v-<version>/" in front of the file name.
 */
package com.lanrovo.cmp.vendorlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Addresses of the vendor list: the latest or a given version, and its translation for the app's
 * language (none for English, the list's own language).
 */
public class VendorListURL {
    private static final String BASE = "https://cmp.consentcloud.example/";

    private final String mVersionPart;
    private final String mLanguage;

    public VendorListURL(@NonNull Locale locale) {
        this.mVersionPart = "";
        // Lower-cased with Locale.ROOT. A Locale without a language gives "", for which
        // getLocalizedURL returns null.
        this.mLanguage = locale.getLanguage().toLowerCase(Locale.ROOT);
    }

    public VendorListURL(int vendorListVersion, @NonNull Locale locale) {
        this.mVersionPart = "v-" + vendorListVersion + "/";
        this.mLanguage = locale.getLanguage().toLowerCase(Locale.ROOT);
    }

    @NonNull
    public String getURL() {
        return BASE + mVersionPart + "vendorlist.json";
    }

    @Nullable
    public String getLocalizedURL() {
        if (mLanguage.isEmpty() || mLanguage.equals("en")) {
            return null;
        }
        // Example: version 48 with Locale.FRENCH gives the base, then "v-48/purposes-fr.json".
        return BASE + mVersionPart + "purposes-" + mLanguage + ".json";
    }
}

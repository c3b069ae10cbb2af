/*
 * Holds one consent as plain fields and turns its allowed purpose and vendor id lists into
 * fixed-length strings of '1' and '0', which ConsentEncoder writes into the consent string. The
 * strings are positional: id n decides character n - 1.
 */
package com.lanrovo.cmp.consent.consentUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A user's consent as the consent string (IAB TCF v1 layout) holds it: purposes and vendors
 * allowed, with the dates and ids of the tool that recorded it.
 */
public class Consent {
    /** The purposes field of the consent string is 24 bits wide. */
    public static final int PURPOSES_BITS = 24;

    private final int version;
    private final Date created;
    private final Date lastUpdated;
    private final int consentScreen;
    private final Language language;
    private final int cmpId;
    private final int cmpVersion;
    private final int vendorListVersion;
    /**
     * The lists are the caller's own objects, not copies, so later changes to them show here and
     * in the parsed strings.
     */
    private final List<Integer> allowedPurposes;
    private final List<Integer> allowedVendors;
    /**
     * Sets the length of the vendor bit field, so allowed ids above it are left out of
     * parsedVendorConsents.
     */
    private final int maxVendorId;

    public Consent(int version, @NonNull Date created, @NonNull Date lastUpdated, int consentScreen,
                   @NonNull Language language, int cmpId, int cmpVersion, int vendorListVersion,
                   List<Integer> allowedPurposes, List<Integer> allowedVendors, int maxVendorId) {
        this.version = version;
        this.created = created;
        this.lastUpdated = lastUpdated;
        this.consentScreen = consentScreen;
        this.language = language;
        this.cmpId = cmpId;
        this.cmpVersion = cmpVersion;
        this.vendorListVersion = vendorListVersion;
        // A null list becomes an empty one, so the parsed strings are then all '0' instead of the
        // call throwing.
        this.allowedPurposes = allowedPurposes != null ? allowedPurposes : new ArrayList<Integer>();
        this.allowedVendors = allowedVendors != null ? allowedVendors : new ArrayList<Integer>();
        this.maxVendorId = maxVendorId;
    }

    public int getVersion() { return version; }

    public Date getCreated() { return created; }

    public Date getLastUpdated() { return lastUpdated; }

    public int getConsentScreen() { return consentScreen; }

    public Language getLanguage() { return language; }

    public int getCmpId() { return cmpId; }

    public int getCmpVersion() { return cmpVersion; }

    public int getVendorListVersion() { return vendorListVersion; }

    public List<Integer> getAllowedPurposes() { return allowedPurposes; }

    public List<Integer> getAllowedVendors() { return allowedVendors; }

    public int getMaxVendorId() { return maxVendorId; }

    /** '1' or '0' for purposes 1 to 24, in order (the IABConsent_ParsedPurposeConsents value). */
    public String parsedPurposeConsents() {
        // The result is always 24 characters: allowed [1, 3] gives "101" followed by 21 '0's.
        return parsed(allowedPurposes, PURPOSES_BITS);
    }

    /** '1' or '0' for vendors 1 to maxVendorId, in order (the IABConsent_ParsedVendorConsents value). */
    public String parsedVendorConsents() {
        return parsed(allowedVendors, maxVendorId);
    }

    private static String parsed(List<Integer> allowed, int size) {
        // Math.max keeps a negative size from reaching the capacity, where it would throw; with a
        // size of 0 or below the loop never runs and the result is empty.
        StringBuilder builder = new StringBuilder(Math.max(size, 0));
        for (int i = 1; i <= size; i++) {
            // contains scans the whole list for each id, so the cost grows with size times list
            // length; ids in the list that are 0, negative or above size are ignored.
            builder.append(allowed.contains(i) ? '1' : '0');
        }
        return builder.toString();
    }
}

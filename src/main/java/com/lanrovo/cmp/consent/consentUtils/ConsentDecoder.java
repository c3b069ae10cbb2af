/*
 * Turns an encoded consent string into a Consent object by decoding it to a string of '0'/'1'
 * characters and reading fixed-width fields in order through BitsBuffer, which consumes bits from
 * the front. The header takes 173 bits (6+36+36+12+12+6+12+12+24+16+1), and the final bit picks
 * one of two vendor encodings, each read by its own helper from the same buffer. Every malformed
 * or cut-off case yields null rather than an exception.
 */
package com.lanrovo.cmp.consent.consentUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;

public class ConsentDecoder {

    public static Consent decodeConsent(@NonNull String consent) throws IllegalArgumentException {
        String bits = BaseConverter.base46BitDecode(consent);

        // The bit string is rejected up front, so the fixed-width reads below only ever see a
        // checked string.
        if (!BitUtils.isValidBitsString(bits)) {
            return null;
        }

        BitsBuffer buffer = new BitsBuffer(bits);

        // decoding version
        Long version = BitUtils.bitsToLong(buffer.pop(6));
        // Version is checked at once, while the other fields are checked together after all header
        // reads, so a short string still drains the buffer before null is returned.
        if (version == null) return null;

        // decoding creation and last updated timestamps
        Date created = BitUtils.bitsToDate(buffer.pop(36));
        Date lastUpdated = BitUtils.bitsToDate(buffer.pop(36));

        // decoding cmpId and cmpVersion
        Long cmpId = BitUtils.bitsToLong(buffer.pop(12));
        Long cmpVersion = BitUtils.bitsToLong(buffer.pop(12));

        // decoding consentScreen
        Long consentScreen = BitUtils.bitsToLong(buffer.pop(6));

        // decoding consent language
        Language language = BitUtils.bitsToLanguage(buffer.pop(12));

        Long vendorListVersion = BitUtils.bitsToLong(buffer.pop(12));

        // decoding allowed purposes
        ArrayList<Integer> allowedPurposes = consentArray(buffer.pop(24));

        // decoding allowed vendors
        Long maxVendorId = BitUtils.bitsToLong(buffer.pop(16));
        // This single bit chooses how the vendor section that follows is laid out: "0" means a
        // bitfield, "1" means a list of ranges.
        String vendorsMask = buffer.pop(1);

        if (created == null ||
                lastUpdated == null ||
                cmpId == null ||
                cmpVersion == null ||
                consentScreen == null ||
                language == null ||
                vendorListVersion == null ||
                allowedPurposes == null ||
                maxVendorId == null ||
                vendorsMask == null || vendorsMask.length() != 1) {
            return null;
        }

        ArrayList<Integer> allowedVendors;
        // Both branches read the rest of the buffer, and maxVendorId fixes how many bits or which
        // ids they cover.
        switch (vendorsMask) {
            case "0":
                allowedVendors = allowedVendorsFromBitfield(buffer, maxVendorId.intValue());
                break;
            case "1":
                allowedVendors = allowedVendorsFromRange(buffer, maxVendorId.intValue());
                break;
            default:
                return null;
        }

        if (allowedVendors == null) {
            return null;
        }

        return new Consent(
                version.intValue(),
                created,
                lastUpdated,
                consentScreen.intValue(),
                language,
                cmpId.intValue(),
                cmpVersion.intValue(),
                vendorListVersion.intValue(),
                allowedPurposes,
                allowedVendors,
                maxVendorId.intValue());
    }

    /**
     * Maps each '1' to its 1-based position, so "0101" gives [2, 4]; an empty string gives an
     * empty list.
     */
    private static ArrayList<Integer> consentArray(@NonNull String consentString) {
        ArrayList<Integer> allowed = new ArrayList<>();

        int i = 1;
        for (char c : consentString.toCharArray()) {
            if (c == '1') {
                allowed.add(i);
            }
            i += 1;
        }

        return allowed;
    }

    /**
     * Reads exactly size bits, one per vendor id from 1 to size; a shorter read means the string
     * was cut off, so null is returned.
     */
    private static ArrayList<Integer> allowedVendorsFromBitfield(@NonNull BitsBuffer buffer, int size) {
        String bits = buffer.pop(size);
        if (bits.length() != size) {
            return null;
        }

        return consentArray(bits);
    }

    /**
     * Reads a default flag and a 12-bit entry count, then that many entries, each holding one
     * 16-bit id or an inclusive 16-bit start/end pair.
     */
    private static ArrayList<Integer> allowedVendorsFromRange(@NonNull BitsBuffer buffer, int size) {
        Boolean defaultConsent = BitUtils.bitsToBool(buffer.pop(1));
        Long numEntries = BitUtils.bitsToLong(buffer.pop(12));

        if (defaultConsent == null || numEntries == null) {
            return null;
        }

        ArrayList<Integer> allowed = new ArrayList<>();

        // Any entry cut short ends the whole decode with null, not a partial list.
        for (int i = 0; i < numEntries; i++) {
            String singleOrEntries = buffer.pop(1);
            if (singleOrEntries.length() != 1) {
                return null;
            }

            switch (singleOrEntries) {
                case "0":
                    Long lonely = BitUtils.bitsToLong(buffer.pop(16));
                    if (lonely == null) return null;
                    allowed.add(lonely.intValue());
                    break;
                case "1":
                    Long entryStart = BitUtils.bitsToLong(buffer.pop(16));
                    Long entryEnd = BitUtils.bitsToLong(buffer.pop(16));
                    if (entryStart == null || entryEnd == null) return null;
                    // Adds every id from start to end inclusive, so start 2 and end 4 add 2, 3 and
                    // 4, while an end below the start adds none.
                    for (int j = entryStart.intValue(); j <= entryEnd.intValue(); j++) {
                        allowed.add(j);
                    }
                    break;
                default:
                    return null;
            }
        }

        if (defaultConsent) {
            // if default consent is true then we handle the inverse list
            ArrayList<Integer> newAllowed = new ArrayList<>();

            // With default true, size 5 and listed ids [2, 3], this loop keeps [1, 4, 5]: the
            // listed ids become the exceptions.
            for (int j = 1; j <= size; j++) {
                if (!allowed.contains(j)) {
                    newAllowed.add(j);
                }
            }

            allowed = newAllowed;
        }

        return allowed;
    }

    /**
     * Holds the bits not yet read; each pop shortens it, so the order of pop calls must match the
     * field order exactly.
     */
    private static class BitsBuffer {
        @NonNull
        private String buffer;

        public BitsBuffer(@NonNull String bits) {
            buffer = bits;
        }

        /**
         * Removes and returns the first count characters; if fewer remain, empties the buffer and
         * returns an empty string, so a cut-off field counts as missing and decoding gives null.
         */
        public String pop(int count) {
            if (count > buffer.length()) {
                buffer = "";
                return "";
            }
            String part = buffer.substring(0, count);
            buffer = buffer.substring(count);
            return part;
        }
    }
}

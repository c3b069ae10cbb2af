/*
 * Wraps the IAB library's decoded TC string behind this package's own type. decode is the only way
 * to create one. The getters pass the library's values straight through, except the creation time,
 * which becomes a java.util.Date.
 */
package com.lanrovo.cmp.utils.tcf;

import com.iabtcf.utils.IntIterable;
import com.iabtcf.v2.PublisherRestriction;
import com.lanrovo.cmp.exceptions.TCStringDecodeException;

import java.util.Date;
import java.util.List;

/**
 * A decoded IAB TCF v2 consent string. Decoding hands on to the IAB's decoder
 * (com.iabtcf:iabtcf-decoder); the dates are given as {@link Date}.
 */
public class TCString {

    private final com.iabtcf.decoder.TCString mDecoded;

    private TCString(com.iabtcf.decoder.TCString decoded) {
        mDecoded = decoded;
    }

    public static TCString decode(String tcString) throws TCStringDecodeException {
        try {
            return new TCString(com.iabtcf.decoder.TCString.decode(tcString));
        } catch (RuntimeException e) {
            // Any RuntimeException from the library, such as one thrown for a malformed string,
            // becomes a checked TCStringDecodeException. The exception names the string and keeps
            // the original cause.
            throw new TCStringDecodeException("Cannot decode TC string: " + tcString, e);
        }
    }

    public Date getCreated() {
        // Returns a new Date on every call, keeping the millisecond value of the library's
        // Instant.
        return new Date(mDecoded.getCreated().toEpochMilli());
    }

    public IntIterable getPurposesConsent() {
        return mDecoded.getPurposesConsent();
    }

    public IntIterable getPurposesLITransparency() {
        return mDecoded.getPurposesLITransparency();
    }

    public IntIterable getSpecialFeatureOptIns() {
        return mDecoded.getSpecialFeatureOptIns();
    }

    public IntIterable getVendorConsent() {
        return mDecoded.getVendorConsent();
    }

    public IntIterable getVendorLegitimateInterest() {
        return mDecoded.getVendorLegitimateInterest();
    }

    public List<PublisherRestriction> getPublisherRestrictions() {
        return mDecoded.getPublisherRestrictions();
    }
}

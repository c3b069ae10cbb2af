/*
 * Appends each field of the consent as a fixed-width run of bits, then packs the whole run into
 * web-safe base64 through BaseConverter. The fields before the vendor bits take 173 bits, so with
 * maxVendorId 3 the total is 176 bits, or 22 bytes.
 */
package com.lanrovo.cmp.consent.consentUtils;

import androidx.annotation.NonNull;

/**
 * Writes a {@link Consent} as a consent string, in the layout {@link ConsentDecoder} reads:
 * version, dates, tool ids, screen, language, vendor list version, purposes, then the allowed
 * vendors as a bit field.
 */
public class ConsentEncoder {

    public static String encodeConsent(@NonNull Consent consent) {
        StringBuilder bits = new StringBuilder();
        // A value that is too wide for its field, or negative, makes longToBits throw
        // IllegalArgumentException, so no string is returned.
        bits.append(BitUtils.longToBits(consent.getVersion(), 6));
        bits.append(BitUtils.dateToBits(consent.getCreated()));
        bits.append(BitUtils.dateToBits(consent.getLastUpdated()));
        bits.append(BitUtils.longToBits(consent.getCmpId(), 12));
        bits.append(BitUtils.longToBits(consent.getCmpVersion(), 12));
        bits.append(BitUtils.longToBits(consent.getConsentScreen(), 6));
        bits.append(BitUtils.languageToBits(consent.getLanguage()));
        bits.append(BitUtils.longToBits(consent.getVendorListVersion(), 12));
        bits.append(consent.parsedPurposeConsents());
        bits.append(BitUtils.longToBits(consent.getMaxVendorId(), 16));
        // Encoding type 0: one bit per vendor id from 1 to maxVendorId.
        bits.append('0');
        bits.append(consent.parsedVendorConsents());
        return BaseConverter.bitsToBase64(bits.toString());
    }
}

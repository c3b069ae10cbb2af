/*
 * Builds, stores and reads back consent records through a shared CacheManager. A new Consent keeps
 * the creation date of the stored one, stamps the current time as the update, and fills in
 * language, vendor list version and highest vendor id from the device locale and the cache. The
 * save methods write the consent data in a fixed order and end with saveAllConfigVendors, and the
 * read methods hand back null or an empty list whenever the stored data cannot be decoded.
 */
package com.lanrovo.cmp.consent.consentUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanrovo.cmp.models.Purpose;
import com.lanrovo.cmp.models.Vendor;
import com.lanrovo.cmp.utils.CacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConsentHandler {

    private CacheManager mCache;
    /**
     * Shared instance; only the context passed to the first getInstance call is used to reach the
     * cache.
     */
    private static ConsentHandler sConversions;

    private ConsentHandler(Context context) {
        this.mCache = CacheManager.getInstance(context);
    }

    public static ConsentHandler getInstance(Context context) {
        if (sConversions == null) {
            sConversions = new ConsentHandler(context);
        }

        return sConversions;
    }

    public Consent getCurrentConsent(int consentScreen, List<Integer> allowedPurposes,
                                     List<Integer> allowedVendors) {
        Consent previousConsent = null;
        try {
            // Decoding failures are swallowed, so a missing or invalid stored string simply counts
            // as no previous consent.
            previousConsent = ConsentDecoder.decodeConsent(mCache.getConsentString());
        } catch (Exception ignored) {
        }
        // Keeps the first creation date across re-saves, while the update date below is always
        // now.
        Date createdDate = previousConsent != null ? previousConsent.getCreated() : new Date();

        Language language = null;
        String localeString = Locale.getDefault().getLanguage();
        try {
            // If the locale's language code is rejected by Language, the default language is used
            // instead.
            language = new Language(localeString);
        } catch (IllegalArgumentException e) {
            language = Language.getDefaultLanguage();
        }

        int vendorListVersion;
        try {
            vendorListVersion = mCache.getVendorListVersion();
        } catch (Exception ignored) {
            vendorListVersion = 0;
        }

        // Version, cmpId and cmpVersion are fixed values here, not read from the cache.
        return new Consent(1,
                createdDate,
                new Date(),
                consentScreen,
                language,
                44,
                30,
                vendorListVersion,
                allowedPurposes,
                allowedVendors,
                geCurrentMaxVendorId());
    }

    public void saveCurrentConsent(int consentScreen, List<Integer> consent,
                                   List<Integer> allowedVendors, List<Integer> authorisedFakeVendors, List<Integer> madvertisePurposesConsent) {

        // The main consent is saved first, then the vendor list under authorisedFakeVendors, then
        // the optional separate madvertise consent, and saveAllConfigVendors always runs last.
        Consent cmpConsent = getCurrentConsent(consentScreen, consent, allowedVendors);
        mCache.saveConsent(cmpConsent);
        mCache.saveAuthorisedFakeVendors(authorisedFakeVendors);
        if (madvertisePurposesConsent != null) {
            Consent madvertiseConsent = getCurrentConsent(consentScreen, madvertisePurposesConsent, allowedVendors);
            mCache.saveMadvertiseConsent(madvertiseConsent);
        }
        mCache.saveAllConfigVendors();
    }

    /**
     * Same as saveCurrentConsent but leaves the main stored consent untouched.
     */
    public void saveAdvertiseConsentConsent(int consentScreen,
                                            List<Integer> allowedVendors, List<Integer> authorisedFakeVendors, List<Integer> madvertisePurposesConsent) {
        mCache.saveAuthorisedFakeVendors(authorisedFakeVendors);
        if (madvertisePurposesConsent != null) {
            Consent madvertiseConsent = getCurrentConsent(consentScreen, madvertisePurposesConsent, allowedVendors);
            mCache.saveMadvertiseConsent(madvertiseConsent);
        }
        mCache.saveAllConfigVendors();
    }

    /**
     * Returns null when the stored string is missing, invalid or throws while decoding.
     */
    public Consent getPreviousConsent() {
        try {
            return ConsentDecoder.decodeConsent(mCache.getConsentString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists ids of cached purposes that the given consent does not allow; if the cache read
     * throws, an empty list is returned.
     */
    public ArrayList<Integer> getPreviouslyDisabledPurposes(@NonNull Consent consent) {
        ArrayList<Integer> disabledPurposesIds = new ArrayList<>();
        try {
            List<Purpose> purposes = mCache.getAllPurposes();

            for (Purpose p : purposes) {
                if (!consent.getAllowedPurposes().contains(p.getId())) {
                    disabledPurposesIds.add(p.getId());
                }
            }
        } catch (Exception ignored) {
        }

        return disabledPurposesIds;
    }

    /**
     * Scans cached vendors for the highest id; it stays 0 when no vendors are cached or reading
     * them fails.
     */
    private int geCurrentMaxVendorId() {
        int max = 0;

        List<Vendor> vendors;
        try {
            vendors = mCache.getAllVendors();
        } catch (Exception e) {
            vendors = new ArrayList<>();
        }

        for (Vendor v : vendors) {
            if (max < v.getId()) {
                max = v.getId();
            }
        }

        return max;
    }

    /**
     * Drops the cache reference and the shared instance, so the next getInstance call builds a
     * fresh handler.
     */
    public void resetManager() {
        this.mCache = null;
        sConversions = null;
    }
}

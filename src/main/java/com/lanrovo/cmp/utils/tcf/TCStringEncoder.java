/*
 * Wraps the IAB library's TC string builder so callers pass java.util.Date values and IntIterables
 * and get the encoded string back. Each setter forwards to the one library Builder that this
 * wrapper holds and returns this, so calls chain. encode then asks that same Builder for the
 * string. Instances come only from newBuilder, and each gets a fresh Builder of its own.
 */
package com.lanrovo.cmp.utils.tcf;

import com.iabtcf.encoder.PublisherRestrictionEntry;
import com.iabtcf.utils.IntIterable;

import java.util.Date;

/**
 * Builds an IAB TCF v2 consent string. Encoding hands on to the IAB's encoder
 * (com.iabtcf:iabtcf-encoder); the dates are taken as {@link Date}.
 */
public class TCStringEncoder {

    /**
     * Created together with the wrapper and never replaced; every value set on the wrapper ends up
     * in this Builder.
     */
    private final com.iabtcf.encoder.TCStringEncoder.Builder mBuilder = com.iabtcf.encoder.TCStringEncoder.newBuilder();

    /**
     * Private so that newBuilder is the only way to get an instance.
     */
    private TCStringEncoder() {
    }

    public static TCStringEncoder newBuilder() {
        return new TCStringEncoder();
    }

    public TCStringEncoder version(int version) {
        mBuilder.version(version);
        return this;
    }

    public TCStringEncoder cmpVersion(int cmpVersion) {
        mBuilder.cmpVersion(cmpVersion);
        return this;
    }

    public TCStringEncoder tcfPolicyVersion(int tcfPolicyVersion) {
        mBuilder.tcfPolicyVersion(tcfPolicyVersion);
        return this;
    }

    public TCStringEncoder cmpId(int cmpId) {
        mBuilder.cmpId(cmpId);
        return this;
    }

    public TCStringEncoder lastUpdated(Date lastUpdated) {
        // Date.toInstant keeps the millisecond value. A null Date throws NullPointerException
        // here, before the library is reached.
        mBuilder.lastUpdated(lastUpdated.toInstant());
        return this;
    }

    public TCStringEncoder created(Date created) {
        // Uses the same Date-to-Instant conversion as lastUpdated.
        mBuilder.created(created.toInstant());
        return this;
    }

    public TCStringEncoder consentScreen(int consentScreen) {
        mBuilder.consentScreen(consentScreen);
        return this;
    }

    public TCStringEncoder consentLanguage(String consentLanguage) {
        mBuilder.consentLanguage(consentLanguage);
        return this;
    }

    public TCStringEncoder vendorListVersion(int vendorListVersion) {
        mBuilder.vendorListVersion(vendorListVersion);
        return this;
    }

    public TCStringEncoder publisherCC(String publisherCC) {
        mBuilder.publisherCC(publisherCC);
        return this;
    }

    public TCStringEncoder isServiceSpecific(boolean isServiceSpecific) {
        mBuilder.isServiceSpecific(isServiceSpecific);
        return this;
    }

    public TCStringEncoder useNonStandardStacks(boolean useNonStandardStacks) {
        mBuilder.useNonStandardStacks(useNonStandardStacks);
        return this;
    }

    public TCStringEncoder purposeOneTreatment(boolean purposeOneTreatment) {
        mBuilder.purposeOneTreatment(purposeOneTreatment);
        return this;
    }

    /**
     * Accepts any IntIterable, for example a BitSetIntIterable built from the consent tool's
     * vendors.
     */
    public TCStringEncoder addVendorConsent(IntIterable vendors) {
        mBuilder.addVendorConsent(vendors);
        return this;
    }

    public TCStringEncoder addPurposesConsent(IntIterable purposes) {
        mBuilder.addPurposesConsent(purposes);
        return this;
    }

    public TCStringEncoder addPurposesLITransparency(IntIterable purposes) {
        mBuilder.addPurposesLITransparency(purposes);
        return this;
    }

    public TCStringEncoder addVendorLegitimateInterest(IntIterable vendors) {
        mBuilder.addVendorLegitimateInterest(vendors);
        return this;
    }

    public TCStringEncoder addSpecialFeatureOptIns(IntIterable features) {
        mBuilder.addSpecialFeatureOptIns(features);
        return this;
    }

    public TCStringEncoder addPublisherRestrictionEntry(PublisherRestrictionEntry entry) {
        mBuilder.addPublisherRestrictionEntry(entry);
        return this;
    }

    public String encode() {
        // Builds the string from every value set so far. A failure inside the library is not
        // caught here and reaches the caller.
        return mBuilder.encode();
    }
}

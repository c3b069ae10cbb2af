/*
 * Builds and decodes IAB TCF v2 consent strings. TCFEncoded configures a TCStringEncoder builder
 * with fixed header values and with bit sets derived from the consented vendor, purpose,
 * legitimate-interest and special-feature lists. It then adds publisher restrictions for the
 * managed and external purpose lists, rewriting the matching restrictions in CacheManager,
 * persists the keys and the encoded string, and returns that string. TCFDecoded parses a string
 * back into a TCString. Below Android N (API 24), encoding returns an empty string and decoding
 * returns null.
 */
package com.lanrovo.cmp.manager

import android.os.Build

import androidx.annotation.RequiresApi

import com.lanrovo.cmp.exceptions.TCStringDecodeException
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.SpecialFeature
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.GlobalUtils
import com.lanrovo.cmp.consent.consentUtils.Language
import com.lanrovo.cmp.utils.tcf.TCString
import com.lanrovo.cmp.utils.tcf.TCStringEncoder
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.from
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.fromPurpose
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.fromPurposeExternal
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.fromSpecialFeatures
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.fromVendors
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.fromVendorsEx
import com.lanrovo.cmp.utils.tcf.helper.BitSetIntIterable.fromVendorsFake
import com.iabtcf.encoder.PublisherRestrictionEntry
import com.iabtcf.v2.RestrictionType

import java.util.Date
import java.util.Locale

object TCFManager {

    internal fun TCFEncoded(cacheManager: CacheManager,
                   consentScreen: Int,
                   publisherCC: String,
                   vendorListVersion: Int,

                   listIABPurpose: List<Purpose>,
                   listIABVendors: List<Vendor>,
                   listSpecialFeatures: List<SpecialFeature>,
                   listMFPurposes: List<PurposeExternal>?,

                   listLGPurposes: List<Purpose>?,
                   listLGVendors: ArrayList<Vendor>?,
                   listFakeVendors: List<VendorFake>,

                   stateCmp: Int,
                   listPurposeMNG: ArrayList<PurposeExternal>?,
                   tCFString: TCString?): String {

        // Returns before touching the cache, so below Android N no restriction or TCF keys are
        // cleared or saved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return ""
        }

        // The header fields are fixed; only the screen, language, vendor list version, country
        // code and consent bit sets vary between calls. The created date is kept from the existing
        // string once a CMP state is set.
        val tcfStringBuilder = TCStringEncoder.newBuilder()
            .version(2)
            .cmpVersion(55)
            .tcfPolicyVersion(2)
            .cmpId(44)
            .lastUpdated(Date())
            .consentScreen(consentScreen)
            .consentLanguage(Language(Locale.getDefault().language).toString())
            .vendorListVersion(vendorListVersion)
            .publisherCC(publisherCC) //country code (ex: gb / be / ger)
            .isServiceSpecific(true)
            .useNonStandardStacks(false)
            .purposeOneTreatment(false)
            .addVendorConsent(fromVendors(listIABVendors))
            .addPurposesConsent(fromPurpose(listIABPurpose))
            .addPurposesLITransparency(fromPurpose(listLGPurposes))
            .addVendorLegitimateInterest(fromVendors(listLGVendors))
            .addSpecialFeatureOptIns(fromSpecialFeatures(listSpecialFeatures))
            .created(getInstant(cacheManager, tCFString))

        // Managed-purpose restrictions in the cache are cleared first, so only the entries
        // re-added in the loop below remain.
        cacheManager.cleanAllPublisherRestrictionsMNG()

        //update restraints for mng vendor
        if ((listPurposeMNG?.size ?: 0) > 0) {

            for (loop in 0..(listPurposeMNG!!.size - 1)) {

                // For each managed purpose, the IAB vendor bit set for its id takes precedence.
                // The fake-vendor set is used only when the IAB set is empty, and a purpose that
                // matches neither gets no restriction entry.
                if (!fromVendorsEx(listIABVendors,listPurposeMNG!![loop].id).isEmpty) {

                    tcfStringBuilder.addPublisherRestrictionEntry(
                        PublisherRestrictionEntry.newBuilder()
                            .addVendor(fromVendorsEx(listIABVendors,listPurposeMNG!![loop].id))
                            .restrictionType(RestrictionType.REQUIRE_CONSENT)
                            .purposeId(listPurposeMNG[loop].id)
                            .build())

                    // The same vendor bit set is stored in the cache, keyed by the purpose id as a
                    // string.
                    cacheManager.savePublisherRestrictions(listPurposeMNG[loop].id.toString(), fromVendorsEx(listIABVendors,listPurposeMNG[loop].id))

                } else if (!fromVendorsFake(listFakeVendors,listPurposeMNG[loop].id).isEmpty) {

                    tcfStringBuilder.addPublisherRestrictionEntry(
                        PublisherRestrictionEntry.newBuilder()
                            .addVendor(fromVendorsFake(listFakeVendors,listPurposeMNG[loop].id))
                            .restrictionType(RestrictionType.REQUIRE_CONSENT)
                            .purposeId(listPurposeMNG[loop].id)
                            .build())

                    cacheManager.savePublisherRestrictions(listPurposeMNG[loop].id.toString(), fromVendorsFake(listFakeVendors,listPurposeMNG[loop].id))

                }

            }

        }

        // External-purpose restrictions are likewise cleared before they are rebuilt.
        cacheManager.cleanAllPublisherRestrictionsMF()

        //update restraints for mf vendor
        if ((listMFPurposes?.size ?: 0) > 0) {

            for (loop in 0..(listMFPurposes!!.size - 1)) {

                // Only purposes with an id above 3 get a require-consent restriction, and always
                // for vendor id 1; for example, ids 2 and 5 produce one entry, for purpose 5.
                if (listMFPurposes[loop].id > 3) {

                    tcfStringBuilder.addPublisherRestrictionEntry(
                            PublisherRestrictionEntry.newBuilder()
                                    .addVendor(from(intArrayOf(1)))
                                    .restrictionType(RestrictionType.REQUIRE_CONSENT)
                                    .purposeId(listMFPurposes[loop].id)
                                    .build())

                    cacheManager.savePublisherRestrictionsMF(listMFPurposes[loop].id.toString())

                }

            }

        }

        // Persists the publisher country, the consent and legitimate-interest bit sets, the
        // encoded string and the state. This runs after all restriction entries have been added,
        // so the stored string includes them.
        cacheManager.saveTCFKeys(

            publisherCC,

            fromVendors(listIABVendors),
            fromPurpose(listIABPurpose),
            fromSpecialFeatures(listSpecialFeatures),

            fromVendors(listLGVendors),
            fromPurposeExternal(listMFPurposes),

            tcfStringBuilder.encode(),

            fromPurpose(listLGPurposes),

            stateCmp,listMFPurposes)

        // Any exception from encoding or logging is swallowed here.
        try {

            GlobalUtils.printLog("TCF = ${tcfStringBuilder.encode()}")

        } catch (e: Exception) {
        }

        return tcfStringBuilder.encode()

    }

    /**
     * Uses the current time when the cached CMP state is 0. Otherwise it reuses the decoded
     * string's creation date, falling back to the current time when there is none.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun getInstant(cacheManager: CacheManager, tcfData: TCString?): Date {

        return if (cacheManager.getStateCmp() == 0) {

            Date()

        } else {

            tcfData?.created ?: Date()

        }

    }

    fun TCFDecoded(tcfString: String?): TCString? {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null
        }

        // A string that fails with TCStringDecodeException yields null, as does any call below
        // Android N; other exceptions propagate to the caller.
        return try {
            TCString.decode(tcfString)
        } catch (e: TCStringDecodeException) {
            null
        }

    }

}

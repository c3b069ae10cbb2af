/*
 * Finds consent-tool models in lists by their id and splits purpose and vendor lists for the
 * screens. The contains functions that take a model return a Boolean built on the matching
 * position function. Those that take a String id return the index itself. The split functions
 * always return a new ArrayList and never null.
 */
package com.lanrovo.cmp.utils

import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.SpecialFeature
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake

/**
 * List helpers of the consent tool. Items are matched by id; positions are -1 when absent.
 */
object SimpleUtils {

    fun containsPurpose(list: List<Purpose>, purpose: Purpose): Boolean = getPosPurpose(list, purpose) != -1

    fun getPosPurpose(list: List<Purpose>, purpose: Purpose): Int = list.indexOfFirst { it.id == purpose.id }

    /**
     * Returns an index, not a Boolean. The id is compared as text, so "7" matches id 7, but "07"
     * or " 7" does not.
     */
    fun containsPurposes(list: List<Purpose>, id: String): Int = list.indexOfFirst { it.id.toString() == id }

    fun containsPurposeExternal(list: List<PurposeExternal>, purpose: PurposeExternal): Boolean =
        getPosPurposeExternal(list, purpose) != -1

    fun getPosPurposeExternal(list: List<PurposeExternal>, purpose: PurposeExternal): Int =
        list.indexOfFirst { it.id == purpose.id }

    fun containsSpecialFeature(list: List<SpecialFeature>, feature: SpecialFeature): Boolean =
        getPosSpecialFeature(list, feature) != -1

    fun getPosSpecialFeature(list: List<SpecialFeature>, feature: SpecialFeature): Int =
        list.indexOfFirst { it.id == feature.id }

    /**
     * Uses the same text match as containsPurposes, on special features.
     */
    fun containsFeatures(list: List<SpecialFeature>, id: String): Int = list.indexOfFirst { it.id.toString() == id }

    /**
     * Uses the same text match as containsPurposes, on vendors.
     */
    fun containsVendor(list: List<Vendor>, id: String): Int = list.indexOfFirst { it.id.toString() == id }

    /**
     * This is an extension on List<Vendor>. The plain containsVendorPos below takes a VendorFake
     * list instead.
     */
    fun List<Vendor>.containsVendor(vendor: Vendor): Boolean = containsVendorPos(vendor) != -1

    fun List<Vendor>.containsVendorPos(vendor: Vendor): Int = indexOfFirst { it.id == vendor.id }

    fun containsVendorPos(list: List<VendorFake>, vendor: VendorFake): Int = list.indexOfFirst { it.id == vendor.id }

    fun containsVendorWithID(list: List<Vendor>, id: Int): Boolean = list.any { it.id == id }

    fun containsFakeVendor(list: List<VendorFake>, vendor: VendorFake): Boolean = containsVendorPos(list, vendor) != -1

    fun containsGoogleATP(list: List<GoogleATP>, googleATP: GoogleATP): Boolean = containsGoogleATPPos(list, googleATP) != -1

    fun containsGoogleATPPos(list: List<GoogleATP>, googleATP: GoogleATP): Int = list.indexOfFirst { it.id == googleATP.id }

    /**
     * The purposes that at least one vendor declares under legitimate interest.
     */
    fun getListPurposeLG(purposes: List<Purpose>?, vendors: List<Vendor>?): ArrayList<Purpose> {
        // Example: vendors with legitimate-interest ids [2, 7] and [7] give {2, 7}, so of purposes
        // 1 to 10 only 2 and 7 come back, in the purposes' own order. A null list on either side
        // gives an empty result.
        val legIntIds = vendors.orEmpty().flatMap { it.legIntPurposeIds }.toSet()
        return ArrayList(purposes.orEmpty().filter { it.id in legIntIds })
    }

    /**
     * The vendors that declare at least one purpose under legitimate interest.
     */
    fun getListVendorsLG(vendors: List<Vendor>?): ArrayList<Vendor> =
        ArrayList(vendors.orEmpty().filter { it.legIntPurposeIds.isNotEmpty() })

    /**
     * The publisher's own purposes (MNG): the external purposes 1 and 2.
     */
    fun getListMNGPurposes(purposes: List<PurposeExternal>): ArrayList<PurposeExternal> =
        ArrayList(purposes.filter { it.id <= 2 })

    /**
     * The other external purposes (MF): those from 3 on.
     */
    fun getListMFPurposes(purposes: List<PurposeExternal>): ArrayList<PurposeExternal> =
        ArrayList(purposes.filter { it.id > 2 })
}

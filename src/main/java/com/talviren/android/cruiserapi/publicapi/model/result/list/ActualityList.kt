/*
 * Reads the resource of each data item and offers it as an Actuality, using the list's included
 * section for every item. The links argument may be omitted and then defaults to null.
 */
package com.talviren.android.cruiserapi.publicapi.model.result.list

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDataItem
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserIncluded
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserLinks

/**
 * List of news items (articles, diffusions, shows, events) built from data items, each tied to
 * the shared included section on access; an item of any other type reads as null.
 */
class ActualityList(
    list: List<CruiserDataItem>,
    included: CruiserIncluded?,
    links: CruiserLinks? = null
) : AbstractResultList<Actuality>(list, included, links) {

    override fun get(i: Int): Actuality? {
        val resource = data[i].resource
        // Included is set on any non-null resource before the type check, even one that is then
        // returned as null.
        resource?.setIncluded(included)
        return resource as? Actuality
    }
}

/*
 * Reads actualities from the public Cruiser api for ActualityDatastore callers, either as a first
 * filtered page or by following a page link. Each call returns the api result directly. Any
 * CruiserException is logged and rethrown as DataException, so callers handle a single data-layer
 * exception type.
 */
package com.talviren.radio.franceinter.android.data.actuality

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.android.cruiserapi.publicapi.model.request.ReqSort
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

class CruiserActualityDatastore @Inject constructor(
    private val cruiser: PublicCruiser
) : ActualityDatastore {

    override fun getActualitiesFilterByThemes(
        flux_radio_component_filter7: Int?,
        created_time_gte: Long,
        anyRelations: List<String>
    ): AbstractResultList<Actuality> {
        try {
            // Results are sorted newest first by creation time and include the show, its producer
            // and the manifestation. The station id is fixed, while the two filters and
            // anyRelations are passed on unchanged.
            return cruiser.api.getActualitiesByStation(
                "1",
                flux_radio_component_filter7,
                created_time_gte,
                anyRelations,
                ReqSort.CREATED_TIME_DESC,
                ReqInclude.SHOW,
                ReqInclude.SHOW_PRODUCER,
                ReqInclude.MANIFESTATION)
        } catch (e: CruiserException) {
            Log.w(LOG_TAG, "Error when getting actualities by themes from cruiser.", e)
            throw DataException(cause = e)
        }
    }

    override fun getActualitiesNextPage(link: String): AbstractResultList<Actuality> {
        try {
            // The link is passed through as is, such as one taken from a previous result's links.
            return cruiser.api.getActualitiesByLink(link)
        } catch (e: CruiserException) {
            Log.w(LOG_TAG, "Error when getting actualities by themes from cruiser.", e)
            throw DataException()
        }
    }

    companion object {
        private const val LOG_TAG = "CruiserActualityData"
    }

}

/*
 * Fetches shows from the Cruiser public API through PublicCruiser and returns the API's Show
 * models unchanged. The list calls always query the station held in STATION_ID and request
 * producer and author as includes. getShow instead uses the caller's station id and also includes
 * podcast and theme. Only CruiserException is caught: it is logged and rethrown as DataException,
 * while other runtime errors reach callers as thrown.
 */
package com.talviren.radio.franceinter.android.data.show

import android.util.Log

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException

import javax.inject.Inject

class CruiserShowDatastore @Inject constructor(
    private val cruiser: PublicCruiser
) : ShowDatastore {

    companion object {
        private const val LOG_TAG = "CruiserShowDatastore"

        /**
         * Both list calls use this fixed station, and getShow never uses it.
         */
        private const val STATION_ID = "1"
    }

    @Throws(DataException::class)
    override fun getAllShow(
        offset: Int,
        limit: Int
    ): List<Show> {
        return try {
            cruiser.api.getShowsByStation(
                STATION_ID, offset, limit,
                true, null, null,
                ReqInclude.PRODUCER, ReqInclude.AUTHOR
            )
        } catch (ex: CruiserException) {
            Log.w(LOG_TAG, "Error when getting all show from cruiser.", ex)
            throw DataException(
                cause = ex
            )
        }
    }

    /**
     * stationId may be null and is forwarded as is, together with the fields from
     * QueryFields.get() and four includes.
     */
    @Throws(DataException::class)
    override fun getShow(showId: String, stationId: String?): Show {
        return try {
            cruiser.api.getShow(
                showId, stationId, QueryFields.get(), ReqInclude.PRODUCER,
                ReqInclude.AUTHOR, ReqInclude.PODCAST, ReqInclude.THEME
            )
        } catch (ex: CruiserException) {
            Log.w(LOG_TAG, "Error when getting one show from cruiser.", ex)
            throw DataException(
                cause = ex
            )
        }
    }

    @Throws(DataException::class)
    override fun getShows(
        showIds: List<String>,
        offset: Int,
        limit: Int
    ): List<Show> {
        return try {
            // showIds goes to the API together with offset and limit, so paging and id filtering
            // happen on the API side.
            cruiser.api.getShowsByStationAndShowIds(
                STATION_ID, showIds, offset, limit,
                ReqInclude.PRODUCER, ReqInclude.AUTHOR
            )
        } catch (ex: CruiserException) {
            Log.w(LOG_TAG, "Error when getting all show from cruiser.", ex)
            throw DataException(
                cause = ex
            )
        }
    }
}

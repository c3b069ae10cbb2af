/*
 * Fetches diffusions from a remote API client (`cruiser.api`): one diffusion by id, pages of
 * diffusions for one or several shows, diffusions after a given time, the latest diffusions for a
 * list of shows, and the most played diffusions in a time range. Every fetch method makes exactly
 * one API call with a fixed set of `ReqInclude` relations. Some also pass a `QueryFields` field
 * selection built once in the companion object. Every fetch method catches `CruiserException`,
 * logs a warning and rethrows it as a `DataException` that keeps the original as its cause. The
 * class keeps no mutable state, so calls may come in any order.
 */
package com.talviren.radio.franceinter.android.data.diffusion

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Personality
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.android.cruiserapi.publicapi.model.request.ReqSort
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import javax.inject.Inject

/**
 * Implements `DiffusionDatastore` by delegating to `PublicCruiser`. `RemoteConfigDatastore` is
 * used only for the timeshift setting.
 */
class CruiserDiffusionDatastore @Inject constructor(
    private val cruiser: PublicCruiser,
    private val remoteConfigDatastore: RemoteConfigDatastore
) : DiffusionDatastore {

    /**
     * Returns the remote config value unchanged, with no default or clamping applied here.
     */
    override fun getAodTimeshiftExtraSeconds(): Int = remoteConfigDatastore.aodTimeshiftExtraSeconds

    /**
     * @throws DataException if cruiser fails to return the diffusion
     */
    @Throws(DataException::class)
    override fun getDiffusion(diffusionId: String, stationSlug: String?): Diffusion {
        // Requests a wide include set of ten relations, so callers get the show with its themes,
        // tags and podcast, plus producers, authors and steps. `stationSlug` is passed on even
        // when it is null.
        return try {
            cruiser.api.getDiffusion(
                diffusionId,
                stationSlug,
                ReqInclude.SHOW,
                ReqInclude.PRODUCER,
                ReqInclude.MANIFESTATION,
                ReqInclude.STEP,
                ReqInclude.THEME,
                ReqInclude.TAG,
                ReqInclude.SHOW_THEME,
                ReqInclude.SHOW_TAG,
                ReqInclude.SHOW_PODCAST,
                ReqInclude.AUTHOR
            )
        } catch (cruiserException: CruiserException) {
            // Only `CruiserException` is caught; any other exception reaches the caller unwrapped
            // and unlogged.
            Log.w(LOG_TAG, "Error when getting diffusion $diffusionId from cruiser.", cruiserException)
            throw DataException(cause = cruiserException)
        }
    }

    /**
     * Unlike `getDiffusion`, no station slug is sent (the argument is null). The include set
     * differs too: it adds series, station and guests but drops producer, step, tag, author and
     * the show's sub-relations.
     */
    @Throws(DataException::class)
    override fun getDiffusionById(diffusionId: String): Diffusion {
        return try {
            cruiser.api.getDiffusion(
                diffusionId,
                null,
                ReqInclude.SHOW,
                ReqInclude.SERIES,
                ReqInclude.MANIFESTATION,
                ReqInclude.STATION,
                ReqInclude.THEME,
                ReqInclude.GUESTS
            )
        } catch (cruiserException: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting diffusion with id: $diffusionId from cruiser.",
                cruiserException
            )
            throw DataException(cause = cruiserException)
        }
    }

    /**
     * This overload sends no field selection and no sort. `pageSize` and `page` are forwarded as
     * given, including null.
     */
    @Throws(DataException::class)
    override fun getDiffusionsByShow(
        showId: String,
        pageSize: Int?,
        page: Int?
    ): List<Diffusion> {
        return try {
            cruiser.api.getDiffusionsByShow(
                showId,
                pageSize,
                page,
                ReqInclude.MANIFESTATION,
                ReqInclude.SHOW,
                ReqInclude.AUTHOR
            )
        } catch (cruiserException: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting diffusions by show $showId from cruiser.",
                cruiserException
            )
            throw DataException(cause = cruiserException)
        }
    }

    /**
     * Calls the sorted endpoint with null in the fourth position, forwards `hasOnlyManifestation`,
     * and limits the response to `QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOW`.
     */
    @Throws(DataException::class)
    override fun getDiffusionsByShow(
        showId: String,
        pageSize: Int?,
        page: Int?,
        hasOnlyManifestation: Boolean?
    ): List<Diffusion> {
        return try {
            cruiser.api.getDiffusionsByShowSorted(
                showId,
                pageSize,
                page,
                null,
                hasOnlyManifestation,
                QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOW,
                ReqInclude.MANIFESTATION,
                ReqInclude.SHOW,
                ReqInclude.AUTHOR
            )
        } catch (cruiserException: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting diffusions (that have manifestations) by show " +
                    "$showId from cruiser.",
                cruiserException
            )
            throw DataException(cause = cruiserException)
        }
    }

    /**
     * Diffusions are always requested for the station with id "1".
     */
    @Throws(DataException::class)
    override fun getDiffusionsByShows(
        showIds: List<String>,
        pageSize: Int?,
        page: Int?,
        hasOnlyManifestation: Boolean?
    ): List<Diffusion> {
        return try {
            // The station id is a literal, so neither the caller nor remote config can change it.
            cruiser.api.getDiffusionsByStationAndShows(
                "1",
                showIds,
                pageSize,
                page,
                hasOnlyManifestation,
                QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOWS,
                ReqInclude.SHOW,
                ReqInclude.MANIFESTATION,
                ReqInclude.PRODUCER,
                ReqInclude.AUTHOR
            )
        } catch (cruiserException: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting diffusions by shows from cruiser.",
                cruiserException
            )
            throw DataException(cause = cruiserException)
        }
    }

    /**
     * Results are requested with `START_TIME_DESC` and only the show relation is included.
     * `stationId` may be null and `dateTimeOfDay` is forwarded without conversion.
     */
    override suspend fun getDiffusionsByShowsAfterDate(
        stationId: String?,
        pageSize: Int?,
        hasOnlyManifestation: Boolean?,
        dateTimeOfDay: Long
    ): List<Diffusion> {
        return try {
            // Shares `QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOWS` with `getDiffusionsByShows`, so
            // changing that selection affects both methods.
            cruiser.api.getDiffusionsByShowAfterDateSuspend(
                stationId,
                pageSize,
                ReqSort.START_TIME_DESC,
                hasOnlyManifestation,
                QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOWS,
                dateTimeOfDay,
                ReqInclude.SHOW
            )
        } catch (cruiserException: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting diffusions by shows after date from cruiser.",
                cruiserException
            )
            throw DataException(cause = cruiserException)
        }
    }

    @Throws(DataException::class)
    override suspend fun getLatestDiffusionsByShowIds(
        showIds: List<String>,
        pageSize: Int
    ): List<Diffusion> {
        return try {
            // The offset is always `DEFAULT_OFFSET`, so the call only ever reads the first page;
            // `pageSize` alone sets how many diffusions come back. The `true` and `null` arguments
            // are fixed for every call.
            cruiser.api.getLatestDiffusionsByShowsWithGetMethodSuspend(
                showIds,
                pageSize,
                DEFAULT_OFFSET,
                true,
                null,
                QUERY_FIELDS_FOR_DIFFUSIONS,
                ReqInclude.MANIFESTATION,
                ReqInclude.SHOW,
                ReqInclude.THEME,
                ReqInclude.STATION
            )
        } catch (cruiserException: CruiserException) {
            Log.w(LOG_TAG, "Error when getting latest diffusions by shows from cruiser.", cruiserException)
            throw DataException(cause = cruiserException)
        }
    }

    @Throws(DataException::class)
    override suspend fun getTopDiffusionsPlayed(
        stationId: String?,
        pageSize: Int,
        startDate: Long,
        endDate: Long
    ): List<Diffusion> {
        return try {
            // A null `stationId` is turned into an empty string before the call, because the API
            // parameter is taken as a non-null value here.
            cruiser.api.getTopPlayedDiffusions(
                stationId.orEmpty(),
                pageSize,
                startDate,
                endDate,
                ReqInclude.STATION,
                ReqInclude.THEME,
                ReqInclude.SHOW,
                ReqInclude.MANIFESTATION
            )
        } catch (cruiserException: CruiserException) {
            Log.w(LOG_TAG, "Error when getting diffusions by top media play from cruiser.", cruiserException)
            throw DataException(cause = cruiserException)
        }
    }

    companion object {
        /**
         * Derived from the class name, so renaming the class also changes the log tag.
         */
        private val LOG_TAG = CruiserDiffusionDatastore::class.java.simpleName

        /**
         * Used only by `getLatestDiffusionsByShowIds`.
         */
        private const val DEFAULT_OFFSET = 0
        /**
         * Field names are plain strings matched against the API's field names.
         * `FIELD_DIFFUSION_TYPE` and `FIELD_SHOW_TYPE` are both "type"; they are told apart only
         * by the class they are added under.
         */
        private const val FIELD_DIFFUSION_TITLE = "title"
        private const val FIELD_DIFFUSION_START_TIME = "startTime"
        private const val FIELD_DIFFUSION_CREATED_TIME = "createdTime"
        private const val FIELD_DIFFUSION_END_TIME = "endTime"
        private const val FIELD_DIFFUSION_TYPE = "type"
        private const val FIELD_DIFFUSION_PRODUCERS = "producers"
        private const val FIELD_DIFFUSION_STAND_FIRST = "standFirst"
        private const val FIELD_DIFFUSION_MAIN_IMAGE = "mainImage"
        private const val FIELD_SHOW_TYPE = "type"
        private const val FIELD_SHOW_TITLE = "title"
        private const val FIELD_SHOW_KIND = "kind"
        private const val FIELD_SHOW_BUSINESS_REFERENCE = "businessReference"
        private const val FIELD_SHOW_VISUALS = "visuals"
        private const val FIELD_PERSONALITY_NAME = "name"

        /**
         * Public, unlike the other selections, so code outside this class can reuse it. It is the
         * only selection that asks for the diffusion's `createdTime`, and it omits end time,
         * producers and diffusion type.
         */
        val QUERY_FIELDS_FOR_DIFFUSIONS: QueryFields = QueryFields.get()
            .add(
                Diffusion::class.java,
                *arrayOf(
                    FIELD_DIFFUSION_TITLE,
                    FIELD_DIFFUSION_START_TIME,
                    FIELD_DIFFUSION_CREATED_TIME,
                    FIELD_DIFFUSION_MAIN_IMAGE,
                    FIELD_DIFFUSION_STAND_FIRST
                )
            )
            .add(
                Show::class.java,
                *arrayOf(
                    FIELD_SHOW_TITLE,
                    FIELD_SHOW_TYPE,
                    FIELD_SHOW_BUSINESS_REFERENCE,
                    FIELD_SHOW_VISUALS
                )
            )

        /**
         * Used by the sorted `getDiffusionsByShow`. Compared with `QUERY_FIELDS_FOR_DIFFUSIONS`,
         * it adds the diffusion's end time, producers and type, plus the show's kind, and leaves
         * out `createdTime`.
         */
        private val QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOW = QueryFields.get()
            .add(
                Diffusion::class.java,
                *arrayOf(
                    FIELD_DIFFUSION_TITLE,
                    FIELD_DIFFUSION_START_TIME,
                    FIELD_DIFFUSION_MAIN_IMAGE,
                    FIELD_DIFFUSION_END_TIME,
                    FIELD_DIFFUSION_STAND_FIRST,
                    FIELD_DIFFUSION_PRODUCERS,
                    FIELD_DIFFUSION_TYPE
                )
            )
            .add(
                Show::class.java,
                *arrayOf(
                    FIELD_SHOW_TITLE,
                    FIELD_SHOW_BUSINESS_REFERENCE,
                    FIELD_SHOW_VISUALS,
                    FIELD_SHOW_TYPE,
                    FIELD_SHOW_KIND
                )
            )

        /**
         * The only selection that names a `Personality` field. It asks for just the show's title,
         * business reference and visuals, without the show's type or kind.
         */
        private val QUERY_FIELDS_GET_DIFFUSIONS_BY_SHOWS = QueryFields.get()
            .add(
                Diffusion::class.java,
                *arrayOf(
                    FIELD_DIFFUSION_TITLE,
                    FIELD_DIFFUSION_START_TIME,
                    FIELD_DIFFUSION_END_TIME,
                    FIELD_DIFFUSION_MAIN_IMAGE,
                    FIELD_DIFFUSION_PRODUCERS,
                    FIELD_DIFFUSION_TYPE,
                    FIELD_DIFFUSION_STAND_FIRST
                )
            )
            .add(
                Personality::class.java,
                *arrayOf(
                    FIELD_PERSONALITY_NAME
                )
            )
            .add(
                Show::class.java,
                *arrayOf(
                    FIELD_SHOW_TITLE,
                    FIELD_SHOW_BUSINESS_REFERENCE,
                    FIELD_SHOW_VISUALS
                )
            )
    }
}

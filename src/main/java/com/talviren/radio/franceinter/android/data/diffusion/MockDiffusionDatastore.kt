/*
 * Answers diffusion queries from JSON files bundled with the app and implements
 * DiffusionDatastore. Single lookups load one file, put the requested id into it and unwrap the
 * parsed item through buildFromResponse. List queries parse a list file into a DiffusionList built
 * from its data and included sections. Show ids, limits and dates are ignored, so each list call
 * returns the file's whole content. The injected Context, Gson and Helper are only read.
 */
package com.talviren.radio.franceinter.android.data.diffusion

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserDiffusion
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseItem
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.list.DiffusionList
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper

import javax.inject.Inject

class MockDiffusionDatastore @Inject constructor(
    val context: Context,
    val gson: Gson,
    val helper: Helper,
) : DiffusionDatastore {

    /**
     * This fixed value is returned as is; nothing here derives it.
     */
    override fun getAodTimeshiftExtraSeconds() = -1

    override fun getDiffusion(
        diffusionId: String,
        parameters: String?,
    ): Diffusion = getDiffusion(MOCK_DIFFUSION_AOD_JSON_PATH, diffusionId, parameters)

    /**
     * This public overload lets another bundled file go through the same id substitution and
     * unwrapping. If the helper yields no text, json is null and Gson returns null.
     * buildFromResponse then throws CruiserDataException.
     */
    fun getDiffusion(
        path: String,
        diffusionId: String,
        parameters: String?,
    ): Diffusion {
        // The mock JSON carries a fixed diffusion id that is swapped for the requested one
        val json = helper.loadJSONFromResources(path, context)?.replace(
            oldValue = JSON_DIFF_ID,
            newValue = diffusionId,
        )
        val cruiserResponse = gson.fromJson(json, CruiserResponseItem::class.java)
        return buildFromResponse(cruiserResponse)
    }

    /**
     * This ignores diffusionId, so the result keeps its default id, unlike getDiffusion, which
     * puts the requested id in.
     */
    override fun getDiffusionById(diffusionId: String): Diffusion = MockDiffusion()

    override fun getDiffusionsByShow(
        showId: String,
        aodTimeshiftExtraSeconds: Int?,
        sites: Int?,
    ): List<Diffusion> {
        return getDiffusionsByShow()
    }

    override fun getDiffusionsByShow(
        showId: String,
        aodTimeshiftExtraSeconds: Int?,
        sites: Int?,
        showPreview: Boolean?,
    ): List<Diffusion> {
        return getDiffusionsByShow()
    }

    override fun getDiffusionsByShows(
        showIds: List<String>,
        aodTimeshiftExtraSeconds: Int?,
        sites: Int?,
        showPreview: Boolean?,
    ): List<Diffusion> {
        return getDiffusionsByShow()
    }

    /**
     * All the show-based overloads and getDiffusionsByShowsAfterDate share this, so they all read
     * the same file. Only JsonSyntaxException is wrapped in DataException; other failures
     * propagate unchanged.
     */
    private fun getDiffusionsByShow(): List<Diffusion> {
        try {
            val cruiser = helper.getResponseFromJsonFile(
                gson,
                MOCK_DIFFUSIONS_SHOWS_JSON_PATH,
                CruiserResponseList::class.java,
                context,
            )
            return DiffusionList(cruiser.data, cruiser.included)
        } catch (e: JsonSyntaxException) {
            throw DataException("Json Syntax Error : getDiffusionsByShow", e)
        }
    }

    override suspend fun getLatestDiffusionsByShowIds(
        showIds: List<String>,
        limit: Int,
    ): List<Diffusion> {
        // Parsing works as in getDiffusionsByShow, but from this method's own file. limit is not
        // applied, so the list holds whatever the file holds.
        return try {
            val cruiser = helper.getResponseFromJsonFile(
                gson,
                MOCK_LATEST_DIFFUSIONS_JSON_PATH,
                CruiserResponseList::class.java,
                context,
            )
            DiffusionList(cruiser.data, cruiser.included)
        } catch (e: JsonSyntaxException) {
            throw DataException("Json Syntax Error : getLatestDiffusionsByShowIds", e)
        }
    }

    override suspend fun getTopDiffusionsPlayed(
        showId: String?,
        limit: Int,
        dateStart: Long,
        dateEnd: Long,
    ): List<Diffusion> {
        // showId and the date range are unused, and the top-played file is returned as it is.
        return try {
            val cruiser = helper.getResponseFromJsonFile(
                gson,
                MOCK_TOP_DIFFUSIONS_PLAYED_JSON_PATH,
                CruiserResponseList::class.java,
                context,
            )
            DiffusionList(cruiser.data, cruiser.included)
        } catch (e: JsonSyntaxException) {
            throw DataException("Json Syntax Error : getTopDiffusionsPlayed", e)
        }
    }

    override suspend fun getDiffusionsByShowsAfterDate(
        show: String?,
        aodTimeshiftExtraSeconds: Int?,
        showPreview: Boolean?,
        date: Long,
    ): List<Diffusion> = getDiffusionsByShow()

    /**
     * This throws CruiserDataException when the response, its data or its diffusions is null, so
     * callers never receive a null diffusion.
     */
    fun buildFromResponse(cruiserResponseItem: CruiserResponseItem?): CruiserDiffusion {
        val cruiserDiffusion = cruiserResponseItem?.data?.diffusions
        if (cruiserDiffusion == null) {
            throw CruiserDataException("CruiserDiffusion buildFromResponse error")
        }
        return cruiserDiffusion
    }

    companion object {
        const val MOCK_DIFFUSION_AOD_JSON_PATH = "mock/diffusion.json"
        private const val MOCK_DIFFUSIONS_SHOWS_JSON_PATH = "mock/diffusions_shows.json"
        private const val MOCK_LATEST_DIFFUSIONS_JSON_PATH = "mock/latest_diffusions.json"
        private const val MOCK_TOP_DIFFUSIONS_PLAYED_JSON_PATH = "mock/top_diffusions_played.json"
        /**
         * This text must match the id in the diffusion file exactly. Otherwise replace changes
         * nothing and the file's own id is returned.
         */
        private const val JSON_DIFF_ID = "6321322d-c2f2-41dd-8b3f-637c8d4dac68"
    }
}

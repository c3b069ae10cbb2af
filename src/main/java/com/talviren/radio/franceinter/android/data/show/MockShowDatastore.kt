/*
 * Serves shows from bundled JSON files instead of the network, wherever a ShowDatastore is
 * injected. Each call has Helper parse a file with Gson into a Cruiser response. A list response
 * becomes a ShowList built from its data and included parts, and an item response becomes a show
 * through CruiserShow.buildFromResponse. Every argument is ignored, so results never depend on
 * ids, station, offset or limit.
 */
package com.talviren.radio.franceinter.android.data.show

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseItem
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserShow
import com.talviren.android.cruiserapi.publicapi.model.result.list.ShowList
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper

import javax.inject.Inject

class MockShowDatastore @Inject constructor(
    val context: Context,
    val gson: Gson,
    val helper: Helper
) : ShowDatastore {

    companion object {
        private const val MOCK_SHOWS_JSON_PATH = "mock/shows.json"

        private const val MOCK_SHOW_JSON_PATH = "mock/show.json"
    }

    override fun getAllShow(
        offset: Int,
        limit: Int
    ): List<Show> {
        try {
            val response = helper.getResponseFromJsonFile(
                gson,
                MOCK_SHOWS_JSON_PATH,
                CruiserResponseList::class.java,
                context
            )
            // Only JsonSyntaxException is wrapped in DataException, and any other exception from
            // reading the file propagates unwrapped.
            return ShowList(response.data, response.included)
        } catch (e: JsonSyntaxException) {
            throw DataException(
                "Json Syntax Error : getAllShow",
                e
            )
        }
    }

    /**
     * Always returns the single show in show.json, whatever showId or stationId is requested.
     */
    override fun getShow(showId: String, stationId: String?): Show {
        try {
            val response = helper.getResponseFromJsonFile(
                gson,
                MOCK_SHOW_JSON_PATH,
                CruiserResponseItem::class.java,
                context
            )
            return CruiserShow.buildFromResponse(response)
        } catch (e: JsonSyntaxException) {
            throw DataException(
                "Json Syntax Error : getShow",
                e
            )
        }
    }

    /**
     * Reads the same shows.json as getAllShow, so it returns that full list rather than just the
     * requested ids.
     */
    override fun getShows(
        showIds: List<String>,
        offset: Int,
        limit: Int
    ): List<Show> {
        try {
            val response = helper.getResponseFromJsonFile(
                gson,
                MOCK_SHOWS_JSON_PATH,
                CruiserResponseList::class.java,
                context
            )
            return ShowList(response.data, response.included)
        } catch (e: JsonSyntaxException) {
            throw DataException(
                "Json Syntax Error : getShows",
                e
            )
        }
    }
}

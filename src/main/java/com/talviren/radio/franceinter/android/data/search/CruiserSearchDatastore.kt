/*
 * Fetches search results from the remote API through PublicCruiser and keeps the latest search
 * suggestions string both in memory and in shared preferences. The two search methods build the
 * same field restriction on ResultItem and differ only in which related resources they ask the API
 * to include. Both log any CruiserException and rethrow it as a DataException. Storing suggestions
 * sets the in-memory field first and then persists it. getSearchSuggestionsAsString falls back to
 * the preference when the field is null, while searchSuggestionsAsString reads only the field.
 */
package com.talviren.radio.franceinter.android.data.search

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.android.cruiserapi.publicapi.model.request.QueryFields
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

class CruiserSearchDatastore @Inject constructor(
    private val cruiser: PublicCruiser,
    private val sharedPreferencesManager: SharedPreferencesManager
) : SearchDatastore {

    companion object {
        private const val LOG_TAG = "SearchDatastore"
        private const val PREF_SEARCH_KEY = "key_suggestions"
        private const val SEARCH_FIELD_ID = "id"
        private const val SEARCH_FIELD_MODEL = "model"
    }

    /**
     * Null until storeNewSearchSuggestionsAsString runs on this instance; it is not loaded from
     * preferences at construction.
     */
    private var suggestionsAsString: String? = null

    @Throws(DataException::class)
    override fun getSearchResult(key: String, limit: Int): List<ResultItem> {
        try {
            // Limits each returned ResultItem to its id and model fields.
            val queryFieldsSearchResult = QueryFields.get()
                .add(
                    ResultItem::class.java,
                    SEARCH_FIELD_ID, SEARCH_FIELD_MODEL
                )
            // Includes show, show producer, diffusion, diffusion show, diffusion producers and
            // manifestation resources with the results, then copies the returned list into a
            // mutable list.
            return cruiser.api.search(
                "1",
                key,
                limit,
                queryFieldsSearchResult,
                ReqInclude.SHOW,
                ReqInclude.SHOW_PRODUCER,
                ReqInclude.DIFFUSION_SHOW,
                ReqInclude.DIFFUSION_PRODUCERS,
                ReqInclude.DIFFUSION,
                ReqInclude.DIFFUSION_MANIFESTATION
            ).toMutableList()
        } catch (exception: CruiserException) {
            Log.w(LOG_TAG, "Error when getting filtered shows by search key from cruiser.", exception)
            // Callers only see DataException for API failures; other exception types are not
            // caught here and propagate unchanged.
            throw DataException(cause = exception)
        }
    }

    @Throws(DataException::class)
    override fun getSearchShowResult(key: String, limit: Int): List<ResultItem> {
        try {
            val queryFieldsSearchResult = QueryFields.get()
                .add(
                    ResultItem::class.java,
                    SEARCH_FIELD_ID, SEARCH_FIELD_MODEL
                )
            // Same request as getSearchResult, but only the show and its producer are included, so
            // diffusion data is absent from these results.
            return cruiser.api.search(
                "1",
                key,
                limit,
                queryFieldsSearchResult,
                ReqInclude.SHOW,
                ReqInclude.SHOW_PRODUCER
            ).toMutableList()
        } catch (exception: CruiserException) {
            Log.w(LOG_TAG, "Error when getting filtered shows by search key from cruiser.", exception)
            throw DataException(cause = exception)
        }
    }

    fun getSearchSuggestionsAsString(): String? {
        // The in-memory value wins; on a fresh instance this returns whatever an earlier store
        // persisted under the same key.
        return suggestionsAsString ?: sharedPreferencesManager.getString(PREF_SEARCH_KEY)
    }

    override fun searchSuggestionsAsString(): String? {
        // Returns null on a fresh instance even if the preference holds a value, because only the
        // field is read.
        return suggestionsAsString
    }

    override fun storeNewSearchSuggestionsAsString(suggestionsAsString: String): Boolean {
        this.suggestionsAsString = suggestionsAsString
        // The field is updated even when persisting fails; the Boolean returned is the preference
        // store's result.
        return sharedPreferencesManager.storeString(PREF_SEARCH_KEY, suggestionsAsString)
    }
}

/*
 * Serves canned search results from a bundled JSON file instead of the remote API, behind the same
 * SearchDatastore interface. Each search call parses the file again through Helper and wraps the
 * response's data and included parts in a ResultItemList. Suggestions follow the real datastore's
 * write path: they are kept in memory and persisted under the same preference key, but they are
 * read back only from memory.
 */
package com.talviren.radio.franceinter.android.data.search

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseList
import com.talviren.android.cruiserapi.publicapi.model.result.list.ResultItemList
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper
import javax.inject.Inject

class MockSearchDatastore @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val sharedPreferencesManager: SharedPreferencesManager
) : SearchDatastore {

    companion object {
        private const val MOCK_SEARCH_JSON_PATH = "mock/search.json"
        private const val PREF_SEARCH_KEY = "key_suggestions"
    }

    /**
     * Null until a store happens on this instance.
     */
    private var suggestionsAsString: String? = null

    @Throws(DataException::class)
    private fun getSearchResults(): List<ResultItem> {
        try {
            // Only a JsonSyntaxException is turned into a DataException; any other failure while
            // reading the file propagates as is.
            val response = Helper().getResponseFromJsonFile(
                gson,
                MOCK_SEARCH_JSON_PATH,
                CruiserResponseList::class.java,
                context
            )
            return ResultItemList(response.data, response.included)
        } catch (exception: JsonSyntaxException) {
            throw DataException(message = "Json Syntax Error : getSearchResults", cause = exception)
        }
    }

    @Throws(DataException::class)
    override fun getSearchResult(key: String, limit: Int): List<ResultItem> {
        // key and limit are ignored; every query returns the whole mock list.
        return getSearchResults()
    }

    @Throws(DataException::class)
    override fun getSearchShowResult(key: String, limit: Int): List<ResultItem> {
        // Returns the same full list as getSearchResult, because both methods read the one mock
        // file.
        return getSearchResults()
    }

    override fun searchSuggestionsAsString(): String? {
        return suggestionsAsString
    }

    override fun storeNewSearchSuggestionsAsString(suggestionsAsString: String): Boolean {
        this.suggestionsAsString = suggestionsAsString
        return sharedPreferencesManager.storeString(PREF_SEARCH_KEY, suggestionsAsString)
    }
}

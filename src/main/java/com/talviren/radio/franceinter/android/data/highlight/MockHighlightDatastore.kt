/*
 * Serves highlights from bundled JSON mock files instead of the network, under the same
 * HighlightDatastore contract as the cruiser-backed datastore. The highlight id picks the file,
 * Gson parses it into a cruiser response item, and CruiserHighlight builds the Highlight from it.
 */
package com.talviren.radio.franceinter.android.data.highlight

import android.content.Context
import com.google.gson.Gson
import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.publicapi.model.Highlight
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserHighlight
import com.talviren.android.cruiserapi.publicapi.model.result.CruiserResponseItem
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper
import javax.inject.Inject

/**
 * Mocked highlight implementation for development.
 */
class MockHighlightDatastore @Inject constructor(
    private val context: Context,
    private val gson: Gson,
) : HighlightDatastore {

    /**
     * Get highlight from json.
     */
    override fun getHighlight(highlightId: String): Highlight {
        return try {
            // For id "42" the path is "mock/mock_highlight_42.json"; the id is concatenated as
            // given, with no checks.
            CruiserHighlight.buildFromResponse(
                Helper().getResponseFromJsonFile(
                    gson,
                    "mock/" + MOCK_FILE_NAME_BASE + highlightId + MOCK_FILE_NAME_END,
                    CruiserResponseItem::class.java,
                    context,
                ),
            )
        } catch (cruiserException: CruiserDataException) {
            // Only CruiserDataException is wrapped into DataException; other exception types
            // propagate unchanged.
            throw DataException(cause = cruiserException)
        }
    }

    companion object {
        private const val MOCK_FILE_NAME_BASE = "mock_highlight_"
        private const val MOCK_FILE_NAME_END = ".json"
    }
}

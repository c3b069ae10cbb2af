package com.talviren.radio.franceinter.android.domain.searchhistory

import com.talviren.radio.franceinter.android.data.search.SearchDatastore
import com.talviren.radio.franceinter.android.domain.search.utils.SuggestionListUtils
import javax.inject.Inject

/**
 * Keeps the most recent searches first, at most MAX_HISTORY_SIZE of them, stored as one string in
 * the datastore.
 */
class SearchHistoryUseCase @Inject constructor(
    private val searchDatastore: SearchDatastore
) {
    companion object {
        private const val MAX_HISTORY_SIZE = 4
    }

    suspend fun saveSearchHistory(searchKey: String) {
        // Get suggestions
        val list =
            SuggestionListUtils.convertSuggestionsStringToList(searchDatastore.searchSuggestionsAsString())
                .toMutableList()

        if (!SuggestionListUtils.isNewSuggestion(list, searchKey)) {
            // It is an existing item, move it to the beginning of the list
            list.removeAll { it == searchKey }
            // Existing entries move to the front without growing the list, so no trimming is
            // needed on this path.
            list.add(0, searchKey)
        } else {
            // New item, we add a new item at the beginning of the list
            list.add(0, searchKey)
            // The suggestions list has been updated, we can remove one item if necessary
            if (list.size > MAX_HISTORY_SIZE) {
                // Only one item is dropped, so a stored list already over the limit is not
                // shortened further.
                list.removeAt(list.size - 1)
            }
        }

        // Save suggestions list
        searchDatastore.storeNewSearchSuggestionsAsString(
            SuggestionListUtils.convertSuggestionsListToString(list)
        )
    }
}

/*
 * Pulls either the diffusions or the shows out of a nullable list of search result items and
 * returns an empty list when the input is null. Diffusions without manifestations are dropped, and
 * the rest are sorted by start time with the latest first.
 */
package com.talviren.radio.franceinter.android.domain.search.utils

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.ResultItem
import com.talviren.android.cruiserapi.publicapi.model.Show

object SearchUtils {
    @JvmStatic
    fun filterDiffusionsInSearchResults(searchResults: List<ResultItem>?): List<Diffusion> {
        return searchResults?.mapNotNull { it.diffusion }
            ?.filter { !it.manifestations.isNullOrEmpty() }
            // Most recent diffusions first
            ?.sortedWith { showA, showB ->
                val diffA = showA.startTime ?: 0L
                val diffB = showB.startTime ?: 0L
                // Equal start times compare as equal.
                if (diffA < diffB) {
                    1
                } else if (diffA > diffB) {
                    -1
                } else {
                    0
                }
            }
            ?: emptyList()
    }

    @JvmStatic
    fun filterShowsInSearchResults(searchResults: List<ResultItem>?): List<Show> {
        return searchResults?.mapNotNull { it.show } ?: emptyList()
    }
}

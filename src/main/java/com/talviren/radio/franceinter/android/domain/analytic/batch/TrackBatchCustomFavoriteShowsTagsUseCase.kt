/*
 * Sends the user's favourite shows to the batch repository as a list of title slugs, in the order
 * the favourite show repository returns them for the external API endpoint.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch

import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository
import javax.inject.Inject

class TrackBatchCustomFavoriteShowsTagsUseCase @Inject constructor(
    private val favouriteShowRepository: FavouriteShowRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val batchRepository: BatchRepository,
) {
    fun sendCustomFavoriteShowsTags() {
        val baseUrl = buildConfigRepository.getExternalApiEndPoint()
        // The request is bounded by 0 and LIMIT_GET_FAVOURITE_SHOWS (100). Nothing here catches a
        // failure, so a repository exception propagates to the caller.
        val favoriteShowsSlug = favouriteShowRepository
            .getFavoriteShows(
                0,
                LIMIT_GET_FAVOURITE_SHOWS,
                baseUrl
            )
            .map { AnalyticUtils.slugify(it.title) }
        batchRepository.sendCustomFavoriteShowsTags(favoriteShowsSlug)
    }

    companion object {
        private const val LIMIT_GET_FAVOURITE_SHOWS = 100
    }
}

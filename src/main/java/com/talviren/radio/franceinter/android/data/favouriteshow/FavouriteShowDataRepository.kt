/*
 * Builds a page of favourite show DTOs by taking the locally stored favourite ids, fetching
 * matching show details from the show datastore, and mapping them through the injected mapper.
 */
package com.talviren.radio.franceinter.android.data.favouriteshow

import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowRepository
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject

/**
 * Data repository for favourite show.
 */
class FavouriteShowDataRepository @Inject constructor(
    private val favouriteShowDatastore: FavouriteShowDatastore,
    private val showDatastore: ShowDatastore,
    private val showDtoMapper: ShowDto.Mapper
) : FavouriteShowRepository {

    /**
     * Returns an empty list when no favourites are stored; otherwise the offset becomes a page
     * index, e.g. offset 40 with limit 20 gives page 2.
     */
    override fun getFavoriteShows(offset: Int, limit: Int, externalApiBaseUrl: String): List<ShowDto> =
        favouriteShowDatastore.getFavouriteShowIds().takeIf { it.isNotEmpty() }?.let { favouriteIds ->
            val pageIndex = offset / limit
            // The result is reordered below by walking favouriteIds, so ids without a fetched show
            // are dropped.
            val showFromCruiser: List<Show> = showDatastore.getShows(favouriteIds, limit, pageIndex)
            // Keep the order of the favourite ids
            val showList = favouriteIds.mapNotNull { id -> showFromCruiser.firstOrNull { it.id == id } }
            // externalApiBaseUrl is only used by the mapper.
            showDtoMapper.fromShowList(showList, externalApiBaseUrl)
        } ?: emptyList()
}

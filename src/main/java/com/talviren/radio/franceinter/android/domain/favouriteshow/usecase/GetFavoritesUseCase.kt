/*
 * Loads favourite shows as ShowDto objects: ids come from FavouriteShowDatastore and one page of
 * shows from ShowDatastore, which are reordered to the stored id order and then mapped;
 * DataException becomes DomainException.
 */
package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase

import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject

/** Class to get favourites shows.  */
class GetFavoritesUseCase @Inject constructor() {

    /**
     * Field-injected, like showDatastore; both must be set before getFavorites runs.
     */
    @Inject
    lateinit var favouriteShowDatastore: FavouriteShowDatastore

    @Inject
    lateinit var showDatastore: ShowDatastore

    /** Maps API shows to ShowDto.  */
    private val showDtoMapper: ShowDto.Mapper = ShowDto.Mapper()

    @Throws(DomainException::class)
    fun getFavorites(): List<ShowDto> {
        return getFavorites(ONE_PAGE_START_OFFSET, LIMIT_GET_FAVOURITE_SHOWS)
    }

    @Throws(DomainException::class)
    private fun getFavorites(currentSize: Int, pageSize: Int): List<ShowDto> {
        try {
            val favouriteIds = favouriteShowDatastore.getFavouriteShowIds()
            var showIds = favouriteIds.takeIf { !it.isNullOrEmpty() }

            showIds?.let {
                // The page index is currentSize / pageSize, so the public call's 0 and 100 request
                // page 0.
                val cruiserShows = showDatastore.getShows(it, pageSize, currentSize / pageSize)

                val cruiserShowsSorted: MutableList<Show> = mutableListOf()
                // Walks the stored ids, not the response, so output keeps favourite order; ids
                // without a returned show are skipped, and duplicate ids repeat their show.
                for (showId in it) {
                    val show = cruiserShows.find { show -> show.id == showId }
                    show?.let {
                        cruiserShowsSorted.add(show)
                    }
                }

                val shows = showDtoMapper.fromShowList(cruiserShowsSorted)
                shows?.let {
                    return it
                }
            }

            // Null or empty ids, or a null mapped list, give an empty list.
            return emptyList()
        } catch (e: DataException) {
            // Only DataException is wrapped; other exceptions pass through unchanged.
            throw DomainException(e)
        }
    }

    companion object {
        private const val LIMIT_GET_FAVOURITE_SHOWS = 100
        private const val ONE_PAGE_START_OFFSET = 0
    }
}

package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase

import android.text.TextUtils
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject

/**
 * Encapsule l'utilisation externe du domaine des favoris.
 */
class FavoritesUseCase
// Constructor
@Inject constructor() {

    //region body only attributes

    @Inject
    lateinit var showDatastore: ShowDatastore

    @Inject
    lateinit var buildConfigRepository: BuildConfigRepository

    @Inject
    lateinit var favouriteShowDatastore: FavouriteShowDatastore

    @Inject
    lateinit var showDtoMapper: ShowDto.Mapper

    //endregion


    //region FAVOURITE SHOWS
    //--------------------------------------------------------------------------------

    // Récupération de la liste des émissions favorites
    @Throws(DomainException::class)
    private fun getFavorites(startOffset: Int, limit: Int): List<ShowDto?> {
        // DataException from the datastores is wrapped so callers only have to handle
        // DomainException.
        try {
            return buildConfigRepository
                    .externalApiEndPoint
                    .let { externalApiEndPoint ->
                        getFavouriteShowIds().takeIf { it.isNotEmpty() }
                                ?.let {
                                    // Page index is offset divided by limit; with offset 0 and
                                    // limit 100 this requests page 0.
                                    showDatastore.getShows(it, limit, startOffset / limit)
                                            .run {
                                                // Conserve l'ordre des identifiants favoris
                                                it.mapNotNull { id -> find { show: Show -> show.id == id } }
                                            }
                                }
                                ?.let { showDtoMapper.fromShowList(it, externalApiEndPoint) }
                    }
                    ?: emptyList()
        } catch (e: DataException) {
            throw DomainException(null, e)
        }

    }

    // Récupération de la liste des émissions favorites
    @Throws(DomainException::class)
    fun getFavorites(): List<ShowDto?> {
        // Only the first page is fetched, so at most LIMIT_GET_FAVOURITE_SHOWS favourites are
        // returned.
        return getFavorites(ONE_PAGE_START_OFFSET, LIMIT_GET_FAVOURITE_SHOWS)
    }

    //endregion

    //region FAVOURITE SHOWS IDS
    //--------------------------------------------------------------------------------

    // Récupérer les identifiants des émissions favorites
    fun getFavouriteShowIds(): List<String?> {
        return favouriteShowDatastore.getFavouriteShowIds()
    }

    // Récupérer le type de l'émission favorite / Adapte la vue en conséquence
    fun getFavouriteShowType(showId: String?): FavouriteShowType? {
        // 1. Pas de showId => pas de favoris
        if (TextUtils.isEmpty(showId)) {
            // A missing or empty id means the favourite control cannot be offered, which differs
            // from OFF.
            return FavouriteShowType.UNAVAILABLE
        }
        // 2. Récupérer le type de l'émission favorite
        return if (favouriteShowDatastore.isShowFavourite(showId))
            FavouriteShowType.ON
        else
            FavouriteShowType.OFF
    }

    // Met à jour le statut favorite d'une émission
    fun updateFavouriteShow(showId: String, isFavourite: Boolean): List<String> {
        // Synchronous write, unlike UpdateFavouriteShowUseCase, and no success, tracking or rating
        // events are posted.
        return favouriteShowDatastore.updateFavouriteShow(showId, isFavourite)
    }

    // Met à jour les identifiants de la liste des émissions favorites
    fun updateFavouriteShowIds(favouritesIds: List<String>) {
        favouriteShowDatastore.setFavouriteShowIds(favouritesIds)
    }

    //endregion

    //region STATIC CONSTANTS
    //--------------------------------------------------------------------------------

    companion object {
        private const val LIMIT_GET_FAVOURITE_SHOWS = 100
        private const val ONE_PAGE_START_OFFSET = 0
    }

    //endregion
}

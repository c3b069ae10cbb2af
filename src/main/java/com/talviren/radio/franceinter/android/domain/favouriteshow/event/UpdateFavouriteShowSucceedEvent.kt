package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Un évènement après mise à jour complète de l'émission favorite.
 */
class UpdateFavouriteShowSucceedEvent(
        val showItemPosition: Int,
        val favouriteShow: FavouriteShow, // l'émission favorite mise à jour
        val isFavourite: Boolean, // est favorite ?
        val newFavouriteIds: List<String>) : AbstractBaseEvent() // liste des nouveaux favoris

package com.talviren.radio.franceinter.android.domain.favouriteshow.event

import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent

/**
 * Un évènement d'appel de mise à jour de favori.
 */
class UpdateFavouriteShowCallEvent(
        val favouriteShow: FavouriteShow,  // l'émission favorite à mettre à jour
        val isFavourite: Boolean,  // est favorite ?
        val isCancelable: Boolean,
        val showItemPosition: Int, val screenIdentifier: ScreenIdentifier) : AbstractBaseEvent()

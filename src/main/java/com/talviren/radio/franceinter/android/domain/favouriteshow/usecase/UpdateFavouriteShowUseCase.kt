package com.talviren.radio.franceinter.android.domain.favouriteshow.usecase

import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.analytic.enums.ScreenIdentifier
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowCallEvent
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Définit le comportement pour mettre à jour le statut favoris d'une émission.
 */
class UpdateFavouriteShowUseCase
// Constructor
@Inject constructor(val favouriteShowDomain: FavouriteShowDomain,  // Gère les émissions favorites
                    p_eventBus: EventBus) : AbstractUseCase(p_eventBus) {

    fun exec(p_screenIdentifier: ScreenIdentifier, showDto: ShowDto?, p_isFavourite: Boolean,
             p_isCancelable: Boolean, p_showItemPosition: Int) {
        // A null showDto gives a null id and title, so the request is silently dropped by the
        // final overload.
        exec(p_screenIdentifier, showDto?.id, showDto?.title, p_isFavourite, p_isCancelable, p_showItemPosition)
    }

    // Demande de mise à jour, puis le retour est reçu dans le bus d'événements
    fun exec(p_screenIdentifier: ScreenIdentifier, p_idShow: String?, p_title: String?,
             p_isFavourite: Boolean, p_isCancelable: Boolean) {
        // Used when the update is not tied to a list row.
        exec(p_screenIdentifier, p_idShow, p_title, p_isFavourite, p_isCancelable, NO_FAVOURITE_SHOW_ITEM_POSITION)
    }

    // Demande de mise à jour, puis le retour est reçu dans le bus d'événements
    fun exec(p_screenIdentifier: ScreenIdentifier, p_idShow: String?, p_title: String?,
             p_isFavourite: Boolean, p_isCancelable: Boolean, p_showItemPosition: Int) {
        // 1. Poster une demande de mise à jour du statut favoris d'une émissions
        if (p_idShow != null && p_title != null) {
            // Nothing is posted if id or title is null, so callers then receive no success event.
            post(
                    UpdateFavouriteShowCallEvent(FavouriteShow(p_idShow, p_title), p_isFavourite, p_isCancelable, p_showItemPosition, p_screenIdentifier))
        }
    }

    companion object {
        // Position utilisée quand aucun item de la vue n'est concerné
        const val NO_FAVOURITE_SHOW_ITEM_POSITION = -1
    }
}

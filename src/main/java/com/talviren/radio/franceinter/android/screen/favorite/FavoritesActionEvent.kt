/*
 * Declares the payload-free actions the favorites screen can emit, each a singleton object because
 * no action carries data.
 */
package com.talviren.radio.franceinter.android.screen.favorite

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class FavoritesActionEvent : MVIActionEvent {

    object OpenEditMode : FavoritesActionEvent()

    object CloseEditMode : FavoritesActionEvent()

    object OpenOnBoardingFavorite : FavoritesActionEvent()
}

/*
 * Sealed hierarchy of player actions, so a `when` over it can cover both cases without an `else`
 * branch.
 */
package com.talviren.radio.franceinter.android.service.player.provider.action

import android.os.Bundle

import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType

/**
 * List of custom actions available for player
 */
sealed class PlayerCustomAction {
    /**
     * Identifies the item only by its diffusion id.
     */
    data class ShowPlayerMore(val diffusionId: String) : PlayerCustomAction()
    /**
     * `showName` and `extras` may be null, so handlers must cope without them.
     */
    data class FavoriteShowAddRemove(
        val showId: String,
        val showName: String?,
        val favouriteShowType: FavouriteShowType,
        val extras: Bundle?
    ) : PlayerCustomAction()
}

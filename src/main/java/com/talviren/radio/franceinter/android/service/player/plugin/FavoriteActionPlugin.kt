/*
 * Offers one player action that adds the current show to favourites or removes it, and passes
 * clicks on it to the onClick callback. getActions reads PlayerMetadata from the PlayableItem and
 * picks the label and icon from the show's favourite state. onCustomAction reads the metadata
 * again when the user clicks and passes on the show id, name, state and extras. The two methods
 * are linked only by CUSTOM_ACTION_FAVOURITE, which names the built action and is matched in the
 * handler.
 */
package com.talviren.radio.franceinter.android.service.player.plugin

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.R
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerCollapsed
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedFeatures
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnStandardNotification
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata

/**
 * Plugin that displays a CustomAction to add or remove the current show from favorites.
 *
 * @param resources the resources of the plugin, to use when retrieving the labels
 * @param onClick callback when the user clicks on the Action, containing the showId, the showName,
 * the current favourite state and the action extras
 */
class FavoriteActionPlugin(
    private val resources: Resources,
    private val onClick: (showId: String, showName: String, favouriteShowType: FavouriteShowType, extras: Bundle?) -> Unit
) : CustomActionPlugin() {
    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): List<PlaybackStateCompat.CustomAction> {
        val metadata = PlayerMetadata(playableItem)
        val favouriteShowType = metadata.favouriteShowType
        // The label names what a click will do: a show that is already a favourite (ON) gets the
        // "remove" text and the "on" icon, and OFF gets "add".
        val action = when (favouriteShowType) {
            FavouriteShowType.ON -> {
                PlaybackStateCompat.CustomAction.Builder(
                    CUSTOM_ACTION_FAVOURITE,
                    resources.getString(R.string.action_favorite_remove),
                    R.drawable.pv_vd_action_favorite_on
                )
            }
            FavouriteShowType.OFF -> {
                PlaybackStateCompat.CustomAction.Builder(
                    CUSTOM_ACTION_FAVOURITE,
                    resources.getString(R.string.action_favorite_add),
                    R.drawable.pv_vd_action_favorite_off
                )
            }
            // Returning early leaves the player with no favourite action, so nothing can be
            // clicked for this item.
            FavouriteShowType.UNAVAILABLE -> return emptyList()
        }
        // Both states get the same visibility extras; only the label and icon differ.
        return listOf(action.setExtras(buildExtras()).build())
    }

    override fun onCustomAction(
        action: String,
        extra1: String?,
        extra2: String?,
        extras: Bundle?,
        playableItem: PlayableItem
    ) {
        // Any other action name is ignored here.
        if (action == CUSTOM_ACTION_FAVOURITE) {
            val metadata = PlayerMetadata(playableItem)
            val showId = metadata.showId
            val showName = metadata.showName
            // This state is read when the user clicks, not taken from when the action was built,
            // so the callback sees the item's current metadata.
            val favouriteShowType = metadata.favouriteShowType
            // If the show id or name is missing, the click does nothing and no error is raised.
            if (showId != null && showName != null) {
                onClick(showId, showName, favouriteShowType, extras)
            }
        }
    }

    /**
     * Hides the action in the standard notification and in the collapsed player, and shows it only
     * in the expanded player's features. Each call builds a new Bundle.
     */
    private fun buildExtras(): Bundle {
        val resultBundle = Bundle()
        resultBundle.putShowActionOnStandardNotification(false)
        resultBundle.putShowActionOnPlayerExpandedFeatures(true)
        resultBundle.putShowActionOnPlayerCollapsed(false)
        return resultBundle
    }

    companion object {
        /**
         * getActions and onCustomAction must use the same string, or clicks will not reach the
         * callback.
         */
        const val CUSTOM_ACTION_FAVOURITE = "com.talviren.echoes.player.action.CUSTOM_ACTION_FAVOURITE"
    }
}

/*
 * Offers a single add/remove favorite toggle for the current item and hands presses to a
 * caller-supplied callback. getActions reads two boolean flags from the item's extras. If the item
 * is marked available, it emits one action whose id, label and icon match the current favorite
 * state, tagged with placement extras. Otherwise it emits nothing. onCustomAction maps the pressed
 * id to the requested state, and the button only flips once the item's extras change.
 */
package com.talviren.player.action.plugins.favorite

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.R
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnAndroidAutoSlot3
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerCollapsed
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedFeatures
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnStandardNotification
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * The three flags are copied into every emitted action's extras; onClick gets the item and the
 * requested state, which this class only ever passes as true or false.
 */
class FavoriteCustomActionPlugin(
    private val resources: Resources,
    private val showOnStandardNotification: Boolean = false,
    private val showInPlayerCollapsed: Boolean = false,
    private val showInPlayerExpandedFeatures: Boolean = true,
    private val onClick: (PlayableItem, Boolean?) -> Unit,
) : CustomActionPlugin() {

    companion object {
        /**
         * getActions emits one of these ids and onCustomAction matches on them, so both sides must
         * use the same constants.
         */
        const val CUSTOM_ACTION_ADD_FAVORITE =
            "com.talviren.player.action.plugins.favorite.CUSTOM_ACTION_ADD_FAVORITE"
        const val CUSTOM_ACTION_REMOVE_FAVORITE =
            "com.talviren.player.action.plugins.favorite.CUSTOM_ACTION_REMOVE_FAVORITE"

        /**
         * Keys read from PlayableItem.extras; a missing key reads as false.
         */
        const val PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY =
            "com.talviren.player.action.plugins.favorite.PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY"
        const val PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY =
            "com.talviren.player.action.plugins.favorite.PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY"
    }

    /**
     * A fresh Bundle per call keeps actions from sharing extras; the Android Auto slot 3 flag is
     * always set, unlike the three configurable placements.
     */
    private fun buildExtras() = Bundle().apply {
        putShowActionOnStandardNotification(showOnStandardNotification)
        putShowActionOnPlayerExpandedFeatures(showInPlayerExpandedFeatures)
        putShowActionOnPlayerCollapsed(showInPlayerCollapsed)
        putShowActionOnAndroidAutoSlot3()
    }

    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData,
    ): List<PlaybackStateCompat.CustomAction> {
        // No button unless extras exist and the availability flag is true; e.g. extras without
        // that key give an empty list.
        return if (playableItem.extras != null && isActionFavoriteAvailable(playableItem.extras)) {
            // A current favorite gets the remove id with the filled icon; otherwise the add id
            // with the empty icon.
            listOf(
                if (isActionFavoriteIsFavorite(playableItem.extras)) {
                    PlaybackStateCompat.CustomAction.Builder(
                        CUSTOM_ACTION_REMOVE_FAVORITE,
                        resources.getString(R.string.action_favorite_remove),
                        R.drawable.pv_vd_action_favorite_on,
                    )
                } else {
                    PlaybackStateCompat.CustomAction.Builder(
                        CUSTOM_ACTION_ADD_FAVORITE,
                        resources.getString(R.string.action_favorite_add),
                        R.drawable.pv_vd_action_favorite_off,
                    )
                }
                    .setExtras(buildExtras()).build(),
            )
        } else {
            listOf()
        }
    }

    override fun onCustomAction(
        action: String,
        arg1: String?,
        arg2: String?,
        bundle: Bundle?,
        playableItem: PlayableItem,
    ) {
        // Ids from other plugins fall through silently; bundle and args are ignored.
        when (action) {
            CUSTOM_ACTION_ADD_FAVORITE -> this.onClick.invoke(playableItem, true)
            CUSTOM_ACTION_REMOVE_FAVORITE -> this.onClick.invoke(playableItem, false)
        }
    }
}

private fun isActionFavoriteAvailable(extras: Bundle?): Boolean {
    // The ?. call with == true turns a null bundle into false, and getBoolean returns false for an
    // absent key.
    return extras?.getBoolean(FavoriteCustomActionPlugin.PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY) == true
}

private fun isActionFavoriteIsFavorite(extras: Bundle?): Boolean {
    return extras?.getBoolean(FavoriteCustomActionPlugin.PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY) == true
}

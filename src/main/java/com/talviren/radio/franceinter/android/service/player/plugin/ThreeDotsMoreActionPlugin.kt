/*
 * Offers a "more options" player action and passes the current item's diffusionId to the onClick
 * callback when the user clicks it. Whether the action appears depends on the external
 * isAvailableAction flag, which getActions checks each time it builds actions. The click handler
 * matches on CUSTOM_ACTION_THREE_DOTS_MORE and reads PlayerMetadata when the user clicks.
 */
package com.talviren.radio.franceinter.android.service.player.plugin

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerCollapsed
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedFeatures
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnStandardNotification
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata

/**
 * Plugin that displays a CustomAction to display the more options.
 *
 * @param resources the resources of the plugin, to use when retrieving the label
 * @param onClick callback when the user clicks on the Action, containing the episodeId
 */
class ThreeDotsMoreActionPlugin(
    private val resources: Resources,
    private val onClick: (episodeId: String) -> Unit
) : CustomActionPlugin() {

    /**
     * Set from outside and false by default, so no action is shown until a caller sets it to true.
     * A change shows up only on the next getActions call.
     */
    var isAvailableAction = false

    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): List<PlaybackStateCompat.CustomAction> {
        if (!isAvailableAction) return emptyList()
        val action = PlaybackStateCompat.CustomAction.Builder(
            CUSTOM_ACTION_THREE_DOTS_MORE,
            resources.getString(R.string.pv_accessibility_expanded_more_action),
            R.drawable.pv_ic_action_more
        )
        // Uses the same visibility flags as the favourite action: shown only in the expanded
        // player's features.
        val resultBundle = Bundle().apply {
            putShowActionOnStandardNotification(false)
            putShowActionOnPlayerExpandedFeatures(true)
            putShowActionOnPlayerCollapsed(false)
        }
        return listOf(action.setExtras(resultBundle).build())
    }

    override fun onCustomAction(
        action: String,
        extra1: String?,
        extra2: String?,
        extras: Bundle?,
        playableItem: PlayableItem
    ) {
        // Any other action name is ignored here.
        if (action == CUSTOM_ACTION_THREE_DOTS_MORE) {
            val metadata = PlayerMetadata(playableItem)
            // The metadata's diffusionId is passed as the episode id. If it is null, the click is
            // dropped.
            val episodeId = metadata.diffusionId
            if (episodeId != null) {
                onClick(episodeId)
            }
        }
    }

    companion object {
        /**
         * Must match in getActions and onCustomAction for clicks to be handled.
         */
        const val CUSTOM_ACTION_THREE_DOTS_MORE = "com.talviren.echoes.player.action.CUSTOM_ACTION_THREE_DOTS_MORE"
    }
}

/*
 * Offers a "more" custom action to the player and, when it is triggered, passes the current item's
 * diffusion id to onClick. The player calls getAction to ask whether to show the action and calls
 * onCustomAction when any custom action fires. The action's extras limit it to the expanded
 * player's feature area. The isAvailableAction flag decides whether the action is offered at all.
 */
package com.talviren.radio.franceinter.android.service.player.pluging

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

class ThreeDotsMoreActionPlugin(
    private val resources: Resources,
    private val onClick: (String) -> Unit
) : CustomActionPlugin() {

    companion object {
        const val CUSTOM_ACTION_THREE_DOTS_MORE =
            "com.talviren.echoes.player.action.CUSTOM_ACTION_THREE_DOTS_MORE"
    }

    /**
     * The flag is read on each getAction call, so changing it takes effect the next time the
     * player requests its actions.
     */
    var isAvailableAction: Boolean = false

    override fun getAction(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): PlaybackStateCompat.CustomAction? {
        return if (isAvailableAction) {
            PlaybackStateCompat.CustomAction.Builder(
                CUSTOM_ACTION_THREE_DOTS_MORE,
                resources.getString(R.string.pv_accessibility_expanded_more_action),
                R.drawable.pv_ic_action_more
            )
                .apply {
                    // These extras show the button in the expanded player only, and hide it in the
                    // standard notification and the collapsed player.
                    setExtras(Bundle().apply {
                        putShowActionOnStandardNotification(false)
                        putShowActionOnPlayerExpandedFeatures(true)
                        putShowActionOnPlayerCollapsed(false)
                    })
                }.build()
        } else {
            // Returning null means the player gets no action from this plugin for this item.
            null
        }
    }

    override fun onCustomAction(
        action: String,
        mediaId: String?,
        mediaBrowserId: String?,
        extras: Bundle?,
        playableItem: PlayableItem
    ) {
        // Any other action string falls through and does nothing, so this plugin only handles its
        // own action.
        when (action) {
            CUSTOM_ACTION_THREE_DOTS_MORE -> {
                val metadata = PlayerMetadata(playableItem)
                // If the metadata has no diffusion id, the click is dropped silently and onClick
                // is not called.
                metadata.diffusionId?.let {
                    onClick(it)
                }
            }
        }
    }
}

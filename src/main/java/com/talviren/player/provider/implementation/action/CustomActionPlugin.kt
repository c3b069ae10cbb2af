/*
 * Contract for plugging custom playback actions in: one call lists the actions for an item, and
 * the other handles the one that was chosen.
 */
package com.talviren.player.provider.implementation.action

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData
import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * A plugin of [StandardMediaCustomActionProvider]: the custom actions it offers for an item, and
 * their handling.
 */
abstract class CustomActionPlugin {
    abstract fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData,
    ): List<PlaybackStateCompat.CustomAction>

    /**
     * Receives the chosen action string, two optional arguments and optional extras.
     */
    abstract fun onCustomAction(
        action: String,
        arg1: String?,
        arg2: String?,
        bundle: Bundle?,
        playableItem: PlayableItem,
    )
}

package com.talviren.player.provider.action

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData

/**
 * Provides support for custom actions in the Talviren Player.
 *
 * By default, no custom actions are offered in the player. Override [getCustomActions] to provide
 * a list of custom actions for the current media.
 * Then, override [onCustomAction] to handle the custom actions triggered in the media session.
 *
 * @see PlayerActionData
 * @see PlaybackStateCompat.CustomAction
 */
open class MediaCustomActionProvider {
    /**
     * Returns a list of custom actions for the current media state.
     *
     * @param data the current media state
     * @return custom actions for the current media state
     *
     * @see PlaybackStateCompat.CustomAction
     */
    open fun getCustomActions(data: PlayerActionData): List<PlaybackStateCompat.CustomAction> {
        // An empty list means no custom actions are offered for the current media, which is the
        // default until a subclass overrides this.
        return emptyList()
    }

    /**
     * Handles a custom action triggered in the media session.
     *
     * @param action the ID of the custom action
     * @param customActionTitle the title of the custom action
     * @param customActionIconName the icon name of the custom action
     * @param extras optional extras sent by the media controller
     */
    open fun onCustomAction(
        action: String,
        customActionTitle: String?,
        customActionIconName: String?,
        extras: Bundle?,
    ) = Unit
}

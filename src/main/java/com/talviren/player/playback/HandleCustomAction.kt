/*
 * Routes a custom media-session action, letting onAction claim it first and otherwise handing it
 * to the media provider only when the extras hold both required ids; every rejection is just
 * logged.
 */
package com.talviren.player.playback

import android.os.Bundle

internal suspend fun PlayerManager.handleCustomAction(action: String?, extra: Bundle?) {
    // A null action skips every check and reaches only the final log.
    action?.let { customAction ->
        when {
            // An action onAction accepts never reaches the media provider, even with complete
            // extras.
            onAction(customAction, extra) -> logger.d(
                PlayerManager.TAG,
                "Action is intercept by PlaybackManager as a standard action $customAction"
            )
            extra == null -> logger.d(
                PlayerManager.TAG,
                "Error on custom action, extras is null $customAction"
            )
            !(extra.containsCustomAction()) -> logger.d(
                PlayerManager.TAG,
                "Error on custom action, mediaId not found in extras $customAction"
            )
            !(extra.containsCustomActionMediaBrowserId()) -> logger.d(
                PlayerManager.TAG,
                "Error on custom action, mediaBrowserId not found in extras $customAction"
            )
            else -> mediaProvider.onCustomAction(
                customAction,
                extra.getString("playback.custom.action.extra.media.id"),
                extra.getString("playback.custom.action.extra.media.browser.id"), extra
            )
        }
    } ?: logger.d(PlayerManager.TAG, "Action is null and intercept by PlaybackManager as a standard action")
}

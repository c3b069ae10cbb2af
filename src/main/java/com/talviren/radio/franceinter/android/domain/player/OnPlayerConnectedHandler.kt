/*
 * Handles a successful connection. It runs the optional success action, notifies the connector
 * callback, attaches the controller callback, then initialises the live item with a logging
 * action.
 */
package com.talviren.radio.franceinter.android.domain.player

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

internal class OnPlayerConnectedHandler(private val onSucceed: (() -> Unit)?, private val domain: PlayerDomain) : (MediaBrowserCompat, MediaControllerCompat) -> Unit {
    override fun invoke(mediaBrowser: MediaBrowserCompat, mediaController: MediaControllerCompat) {
        onSucceed?.invoke()
        domain.playerConnectorCallback.onConnectSucceed(mediaBrowser, mediaController)
        // Unregistering first keeps repeated connections from registering the same callback twice
        // on this controller.
        mediaController.unregisterCallback(domain.mediaControllerCompatCallback)
        mediaController.registerCallback(domain.mediaControllerCompatCallback)
        domain.initLiveItem(LogInitLiveItemAction)
    }
}

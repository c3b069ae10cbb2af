/*
 * Handles a failed player connection. It first forwards the message and exception to the domain's
 * connector callback. It then detaches the controller callback when a controller exists, and
 * disconnects the connector.
 */
package com.talviren.radio.franceinter.android.domain.player

import com.talviren.player.PlayerConnector

internal class OnPlayerConnectFailedHandler(private val domain: PlayerDomain) : (String, PlayerConnector.PlayerConnectorException) -> Unit {
    override fun invoke(message: String, onError: PlayerConnector.PlayerConnectorException) {
        domain.playerConnectorCallback.onConnectFailed(message, onError)
        domain.mediaController?.unregisterCallback(domain.mediaControllerCompatCallback)
        domain.playerConnector.disconnect()
    }
}

/*
 * Starts embed playback with a media id made of the callback's diffusionId followed by the embed
 * playable id derived from the event's embedId. When there is no media controller or transport
 * controls, nothing happens.
 */
package com.talviren.radio.franceinter.android.domain.player

import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchEmbedEvent
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper

internal class PlayEmbedAction(private val domain: PlayerDomain, private val event: PlayerLaunchEmbedEvent) : (Boolean, String?) -> Unit {
    override fun invoke(firstRequest: Boolean, diffusionId: String?) {
        domain.mediaController?.transportControls?.playFromMediaId("$diffusionId${MediaIdHelper.aodEmbedPlayableIdFrom(event.embedId)}", null)
    }
}

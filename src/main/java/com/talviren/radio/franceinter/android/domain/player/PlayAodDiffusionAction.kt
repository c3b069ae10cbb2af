/*
 * Starts on-demand playback with a media id made of the given diffusionId followed by the AOD
 * playable id derived from the selected diffusion. Without a media controller, nothing is played.
 */
package com.talviren.radio.franceinter.android.domain.player

import com.talviren.radio.franceinter.android.service.player.MediaIdHelper

internal class PlayAodDiffusionAction(private val domain: PlayerDomain, private val selectedDiffusionId: String) : (Boolean, String?) -> Unit {
    override fun invoke(firstRequest: Boolean, diffusionId: String?) {
        domain.mediaController?.transportControls?.playFromMediaId("$diffusionId${MediaIdHelper.aodPlayableIdFrom(selectedDiffusionId)}", null)
    }
}

/*
 * Turns taps inside rendered markdown into events on the EventBus. An audio embed is looked up by
 * id in the supplied map and sent with the diffusion. Links are sent as either a custom-tab event
 * or an external-URI event. Image and bounce embed taps are dropped.
 */
package com.talviren.radio.franceinter.android.ui.utils

import android.net.Uri
import android.webkit.URLUtil
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.android.markdown.bridge.WebAppInterface
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchEmbedEvent
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class BodyMarkdownInterface(
    eventBus: EventBus,
    audioEmbeds: Map<String, MarkdownEmbedAudio>,
    val diffusion: DiffusionDto?,
) : WebAppInterface() {

    /**
     * Held weakly, so once the bus or the embed map is collected elsewhere, the callbacks below
     * return without doing anything instead of keeping them alive.
     */
    private val eventBusRef = WeakReference(eventBus)
    private val audioEmbedsRef = WeakReference(audioEmbeds)

    override fun openImageEmbed(id: String) {
        // ignore
    }

    override fun openAudioEmbed(audioEmbedId: String) {
        val eventBus = eventBusRef.get() ?: return
        val audioEmbeds = audioEmbedsRef.get() ?: return
        // An id that is missing from the map posts nothing.
        audioEmbeds[audioEmbedId]
            ?.let { PlayerLaunchEmbedEvent(audioEmbedId, it, diffusion) }
            ?.let { event -> eventBus.post(event) }
    }

    override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
        // ignore
    }

    override fun openUri(uri: String) {
        val eventBus = eventBusRef.get() ?: return
        // Only http and https URLs open in a custom tab; any other scheme, such as mailto, goes to
        // the external-URI handler.
        if (URLUtil.isNetworkUrl(uri)) {
            eventBus.post(MainActivity.OpenCustomTabEvent(uri))
        } else {
            eventBus.post(MainActivity.OpenExternalUriEvent(Uri.parse(uri)))
        }
    }
}

/*
 * Turns callbacks from a markdown WebView into event bus posts: link taps become custom-tab or
 * external-URI events, refresh requests become a refresh event, and audio embed taps become a
 * player launch event. The bus and the audio embed map are held only through weak references, so
 * each callback first resolves them and does nothing if either has been collected. Image embeds,
 * bounce embeds and page-finished callbacks are accepted and ignored.
 */
package com.talviren.radio.franceinter.android.ui.bodymarkdown

import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.android.markdown.bridge.WebAppInterface
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.common.OpenCustomTabEvent
import com.talviren.radio.franceinter.android.domain.common.OpenExternalUriEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchEmbedEvent
import com.talviren.radio.franceinter.android.screen.event.RefreshWebViewEvent
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class BodyMarkdownInterface(
    eventBus: EventBus,
    audioEmbeds: Map<String, MarkdownEmbedAudio>?,
    val diffusion: DiffusionDto?
) : WebAppInterface() {
    /**
     * Weak, so this bridge never keeps the bus alive by itself; both references are filled in the
     * init block below.
     */
    private val eventBusRef: WeakReference<EventBus>
    private val audioEmbedsRef: WeakReference<Map<String, MarkdownEmbedAudio>?>
    override fun onPageFinished(view: WebView, url: String) {
    }

    override fun openUri(uri: String) {
        // Returns without posting anything once the bus has been collected.
        val eventBus = eventBusRef.get() ?: return
        // Web links open in a custom tab, any other scheme is handed to the system
        val event: AbstractBaseEvent = if (URLUtil.isNetworkUrl(uri)) {
            OpenCustomTabEvent(uri)
        } else {
            // Reached for non-http(s) strings, such as a "mailto:" link, which the system is left
            // to resolve.
            val uri1 = Uri.parse(uri)
            OpenExternalUriEvent(uri1)
        }
        eventBus.post(event)
    }

    override fun refreshScreen() {
        val eventBus = eventBusRef.get() ?: return
        eventBus.post(RefreshWebViewEvent())
    }

    override fun openImageEmbed(id: String) {}
    override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {}
    override fun openAudioEmbed(audioEmbedId: String) {
        val eventBus = eventBusRef.get() ?: return
        // A null map, whether passed in as null or collected, means no embed can be launched.
        val audioEmbeds = audioEmbedsRef.get() ?: return
        // An id that is not a key of the map posts nothing; a known id posts the embed with the
        // diffusion given at construction.
        audioEmbeds[audioEmbedId]?.let {
            eventBus.post(
                PlayerLaunchEmbedEvent(
                    audioEmbedId, it,
                    diffusion
                )
            )
        }
    }

    init {
        eventBusRef = WeakReference(eventBus)
        audioEmbedsRef = WeakReference(audioEmbeds)
    }
}

/*
 * Event payload for launching an embed: its id, its MarkdownEmbedAudio block from body markdown,
 * and a diffusion that may be null.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

class PlayerLaunchEmbedEvent(
    val embedId: String,
    val embedAudio: MarkdownEmbedAudio,
    val diffusion: DiffusionDto?
) : AbstractBaseEvent()

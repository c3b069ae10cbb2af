package com.talviren.radio.franceinter.android.screen.diffusion

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

/**
 * Data to display diffusion body : html and the audio markdown embeds.
 */
data class DiffusionBodyMardownUi(
    val html: String,
    val audioMarkdownEmbeds: Map<String, MarkdownEmbedAudio>? = null,
    val diffusion: DiffusionDto,
)

/*
 * Carries a successful diffusion body result: the diffusion, its optional markdown body, and an
 * optional audio-embed map whose keys may be null.
 */
package com.talviren.radio.franceinter.android.domain.diffusion.event

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

class GetDiffusionBodySucceedEvent(
    val diffusion: DiffusionDto,
    val bodyMarkdown: String?,
    val audioEmbeds: Map<String?, MarkdownEmbedAudio>?
) : AbstractBaseEvent()

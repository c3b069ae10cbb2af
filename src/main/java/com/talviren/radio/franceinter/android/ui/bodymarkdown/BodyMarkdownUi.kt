/*
 * Carries a markdown body's path, HTML and optional audio embeds keyed by embed id.
 */
package com.talviren.radio.franceinter.android.ui.bodymarkdown

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio

data class BodyMarkdownUi(
    val path: String?,
    val html: String,
    val audioMarkdownEmbeds: Map<String, MarkdownEmbedAudio>? = null
)

/*
 * Immutable audio embed holding id, url and title, compared by value.
 */
package com.talviren.android.markdown.model

import com.talviren.android.markdown.model.base.MarkdownEmbed

data class MarkdownAudioEmbed(
        val id: String,
        val url: String,
        val title: String
) : MarkdownEmbed

/*
 * Value-compared embed holding id, station id, title and bounce label strings.
 */
package com.talviren.android.markdown.model

import com.talviren.android.markdown.model.base.MarkdownEmbed

data class MarkdownBounceEmbed(
    val id: String,
    val stationId: String,
    val title: String,
    val bounceLabel: String
) : MarkdownEmbed

/*
 * Web embed value needing html and query type; url and the two remaining strings may be null.
 */
package com.talviren.android.markdown.model

import com.talviren.android.markdown.model.base.MarkdownEmbed

data class MarkdownWebEmbed(
        val id: String,
        val url: String?,
        val html: String,
        val didomiVendorId: String? = null,
        val didomiPurposes: String? = null,
        val queryType: String
) : MarkdownEmbed

package com.talviren.android.markdown.model

import com.talviren.android.markdown.model.base.MarkdownEmbed

data class MarkdownImageEmbed(
        val id: String,
        val url: String,
        val title: String,
        val author: String?,
        val copyright: String?
) : MarkdownEmbed {

    // A copyright containing this marker is treated as no copyright at all
    private val KEY_NO_COPYRIGHT = "aucun"

    val credit: String
        get() {
            val builder = StringBuilder()

            val hasCopyright = !copyright.isNullOrEmpty() && !copyright.lowercase().contains(KEY_NO_COPYRIGHT)
            val hasAuthor = !author.isNullOrEmpty()

            if (title.isNotEmpty()) {
                builder.append(title)
            }

            if (hasAuthor || hasCopyright) {
                // A leading space is added only when the title was written, so an empty title with
                // author Bo gives "© Bo".
                builder.append(if (builder.toString().isNotEmpty()) " © " else "© ")

                if (hasCopyright) {
                    builder.append(copyright)
                    if (hasAuthor) {
                        builder.append(" / ")
                    }
                }

                if (hasAuthor) {
                    builder.append(author)
                }
            }
            return builder.toString()
        }
}

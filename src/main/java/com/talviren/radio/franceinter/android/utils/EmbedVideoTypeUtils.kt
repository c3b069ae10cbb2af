/*
 * Returns the first FullSizeEmbedVideoType whose queryType equals the given string, or null when
 * none matches.
 */
package com.talviren.radio.franceinter.android.utils

import com.talviren.android.markdown.model.FullSizeEmbedVideoType

object EmbedVideoTypeUtils {
    fun getEmbedVideoFullSizeType(queryType: String): FullSizeEmbedVideoType? {
        return FullSizeEmbedVideoType.values()
            .firstOrNull {
                it.queryType == queryType
            }
    }
}

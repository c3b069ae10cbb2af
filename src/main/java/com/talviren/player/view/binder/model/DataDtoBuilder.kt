/*
 * Collects the values for a DataDto in mutable properties and copies them into the immutable
 * object in one build call. Every property starts null except title, which starts empty because
 * DataDto does not accept null there, and the line alpha, which starts at 1.0f.
 */
package com.talviren.player.view.binder.model

import androidx.annotation.DrawableRes

class DataDtoBuilder {

    var itemUUid: String? = null
    var mediaId: String? = null
    var title: CharSequence = ""
    var subtitle: CharSequence? = null
    var artUri: String? = null
    var artLargeUri: String? = null
    @DrawableRes
    var artPlaceHolderResId: Int? = null
    @DrawableRes
    var artErrorResId: Int? = null
    var expandedToolbarTitle: CharSequence? = null
    @DrawableRes
    var expandedToolbarTitleDecoratorResId: Int? = null
    var expandedToolbarCastLabel: CharSequence? = null
    var expandedContentFirstLine: CharSequence? = null
    var expandedContentSecondLine: CharSequence? = null
    var expandedContentLineAlpha: Float = 1.0f
    var expandedContentFirstLineValueOnClick: Any? = null
    var expandedContentSecondLineValueOnClick: Any? = null
    /**
     * Passed to DataDto as persistedQueueItemCount, so the name differs between builder and
     * result.
     */
    var queueNumber: Int? = null

    /**
     * Internal, so code outside this module reaches it only through data { }, which applies the
     * lambda and then calls this once.
     */
    internal fun build() = DataDto(
        itemUUid = itemUUid,
        mediaId = mediaId,
        title = title,
        subtitle = subtitle,
        artUri = artUri,
        artLargeUri = artLargeUri,
        artPlaceHolderResId = artPlaceHolderResId,
        artErrorResId = artErrorResId,
        expandedToolbarTitle = expandedToolbarTitle,
        expandedToolbarTitleDecoratorResId = expandedToolbarTitleDecoratorResId,
        expandedToolbarCastLabel = expandedToolbarCastLabel,
        expandedContentFirstLine = expandedContentFirstLine,
        expandedContentSecondLine = expandedContentSecondLine,
        expandedContentLineAlpha = expandedContentLineAlpha,
        expandedContentFirstLineValueOnClick = expandedContentFirstLineValueOnClick,
        expandedContentSecondLineValueOnClick = expandedContentSecondLineValueOnClick,
        persistedQueueItemCount = queueNumber
    )
}
